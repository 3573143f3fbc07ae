/*
 * Defines the byte codes that sprites use for facing direction, animation or behaviour status, and
 * unit type. These are three separate code spaces whose values overlap, so a byte means something
 * only through the field it is stored in.
 */
package com.belreno.GameSprites;

public interface GameSpriteType {
	/**
	 * The directions share values in pairs; for example, LEFT and LEFT_UP are both 0x00. A stored
	 * direction therefore cannot tell the two apart.
	 */
	byte DIR_LEFT = 0x00;
	byte DIR_LEFT_UP = 0x00;
	byte DIR_RIGHT = 0x01;
	byte DIR_RIGHT_UP = 0x01;
	byte DIR_UP = 0x02;
	byte DIR_LEFT_DOWN = 0x02;
	byte DIR_DOWN = 0x03;
	byte DIR_RIGHT_DOWN = 0x03;
	byte DIR_STOP = 0x04;
	byte DIR_ATTACK = 0X05;
	
	/**
	 * Status codes start at 0x04, which is the same value as DIR_STOP, so directions and statuses
	 * need separate fields.
	 */
	byte STATUS_SQUAT = 0x04;
	byte STATUS_SQUAT_ATT = 0x05;
	byte STATUS_JUMP_UP = 0X06; // 上跳
	byte STATUS_JUMP_DOWN = 0X07;// 下跳
	byte STATUS_DEAD = 0x08;// 死亡
	byte STATUS_STOP = 0x09;// 站立
	byte STATUS_ATTACK = 0x0a;
	byte STATUS_ATTACK_END = 0X0b;
	/**
	 * The skill codes do not follow their numbers: SKILL5 is 0x0e and SKILL4 is 0x14.
	 */
	byte STATUS_SKILL1 = 0X0c;
	byte STATUS_SKILL2 = 0X0d;
	byte STATUS_SKILL5 = 0X0e;
	byte STATUS_SKILL4 = 0X14;
	byte STATUS_DECLINE = 0X0f;//下降
	byte STATUS_INJURE = 0X11;//受到攻击
	byte STATUS_LEVEL_UP = 0X12;//升级
	byte STATUS_NULL = 0X13;//空闲
	byte STATUS_MOVE = 0X15;//移动
	byte STATUS_UP = 0X16;//上升
	byte STATUS_MOVESCREEN = 0X17;//随屏移动
	byte STATUS_READY_ATTACK = 0X18;//准备攻击
	byte STATUS_JUMP_ATTACK = 0X19;//跳跃攻击
	byte STATUS_JUMP_UP2 = 0X1c;//上跳
	byte STATUS_JUMP_DOWN2 = 0X1d;//下跳
	byte STATUS_RUNTOPOINT = 0X1e;//跑向指定地点
	byte STATUS_RUN = 0X1f;//跑
	byte STATUS_RUN_ATTACK = 0X20;//跑动攻击
	byte STATUS_DISAPPEAR = 0X23;//消失
	byte STATUS_APPEAR = 0X24;//出现
	byte STATUS_DEFEND_END = 0X25;
	byte STATUS_DEFEND = 0X26;
	byte STATUS_CUSHION = 0X27;//垫子
	byte STATUS_BACK = 0X28;//向后转身
	byte STATUS_WAIT = 0X2a;
	byte STATUS_FUKONG = 0X2b;
	byte STATUS_FUKONG_END = 0X2c;
	/**
	 * DAODI and WUDI are both 0x2d, and Java will not compile two case labels with the same value
	 * in one switch.
	 */
	byte STATUS_DAODI = 0X2d;
	byte STATUS_DAODI_END = 0X2e;
	byte STATUS_WUDI = 0X2d;
	byte STATUS_YUN = 0X39;
	byte STATUS_FREEZE = 0X38;
	byte STATUS_COOK = 0X37;
	byte STATUS_TUI = 0X36;
	byte STATUS_FLY = 0X35;
	byte STATUS_FAIL = 0X34;
	byte STATUS_WIN = 0X33;
	

	

	byte STATUS_ICE_END = 0X3B;
	byte STATUS_ICE = 0X3A;
	byte STATUS_ICE_FOR_BUTTLE = 0X3D;//战场中的冻结
	byte STATUS_DEFINESELF = 0X3E;
	byte STATUS_MOVE_ATTACK = 0X3C;
	/**
	 * MENU_SHOW has the same value as ICE_END (0x3B), and PENGZHUANG and KEJIAN below are both
	 * 0x3F.
	 */
	byte STATUS_MENU_SHOW = 0X3B;
	byte STATUS_PENGZHUANG = 0X3F;
	byte STATUS_KEJIAN = 0X3F;
	
	
	/**
	 * Turret type n has the value n, from 0x00 to 0x17.
	 */
	byte TYPE_PAOTAI_0 = 0x00;
	byte TYPE_PAOTAI_1 = 0x01;
	byte TYPE_PAOTAI_2 = 0x02;
	byte TYPE_PAOTAI_3 = 0x03;
	byte TYPE_PAOTAI_4 = 0x04;
	byte TYPE_PAOTAI_5 = 0x05;
	byte TYPE_PAOTAI_6 = 0x06;
	byte TYPE_PAOTAI_7 = 0x07;
	byte TYPE_PAOTAI_8 = 0x08;
	byte TYPE_PAOTAI_9 = 0x09;
	byte TYPE_PAOTAI_10 = 0x0a;
	byte TYPE_PAOTAI_11 = 0x0b;
	byte TYPE_PAOTAI_12 = 0x0c;
	byte TYPE_PAOTAI_13 = 0x0d;
	byte TYPE_PAOTAI_14 = 0x0e;
	byte TYPE_PAOTAI_15 = 0x0f;
	byte TYPE_PAOTAI_16 = 0x10;
	byte TYPE_PAOTAI_17 = 0x11;
	byte TYPE_PAOTAI_18 = 0x12;
	byte TYPE_PAOTAI_19 = 0x13;
	byte TYPE_PAOTAI_20 = 0x14;
	byte TYPE_PAOTAI_21 = 0x15;
	byte TYPE_PAOTAI_22 = 0x16;
	byte TYPE_PAOTAI_23 = 0x17;
	
	/**
	 * TYPE_ROLE is 0x01, the same value as TYPE_PAOTAI_1 and the first enemy variant.
	 */
	byte TYPE_ROLE= 0x01;
	/**
	 * The enemies come in 14 groups of three (a base type plus variants 1 and 2), which fill 0x00
	 * to 0x29. Five single types then take 0x2a to 0x2e.
	 */
	byte TYPE_ENEMY_绿僵尸= 0x00;
	byte TYPE_ENEMY_绿僵尸_1= 0x01;
	byte TYPE_ENEMY_绿僵尸_2 = 0x02;
	byte TYPE_ENEMY_蓝僵尸 = 0x03;
	byte TYPE_ENEMY_蓝僵尸1 = 0x04;
	byte TYPE_ENEMY_蓝僵尸2 = 0x05;
	byte TYPE_ENEMY_胖子 = 0x06;
	byte TYPE_ENEMY_胖子1 = 0x07;
	byte TYPE_ENEMY_胖子2 = 0x08;
	byte TYPE_ENEMY_狗 = 0x09;
	byte TYPE_ENEMY_狗1 = 0x0a;
	byte TYPE_ENEMY_狗2 = 0x0b;
	byte TYPE_ENEMY_护士 = 0x0c;
	byte TYPE_ENEMY_护士1 = 0x0d;
	byte TYPE_ENEMY_护士2 = 0x0e;
	byte TYPE_ENEMY_小丑 = 0x0f;
	byte TYPE_ENEMY_小丑1 = 0x10;
	byte TYPE_ENEMY_小丑2 = 0x11;
	byte TYPE_ENEMY_瞬移僵尸 = 0x12;
	byte TYPE_ENEMY_瞬移僵尸1 = 0x13;
	byte TYPE_ENEMY_瞬移僵尸2 = 0x14;
	byte TYPE_ENEMY_礼帽僵尸 = 0x15;
	byte TYPE_ENEMY_礼帽僵尸1 = 0x16;
	byte TYPE_ENEMY_礼帽僵尸2 = 0x17;
	byte TYPE_ENEMY_士兵僵尸 = 0x18;
	byte TYPE_ENEMY_士兵僵尸1 = 0x19;
	byte TYPE_ENEMY_士兵僵尸2 = 0x1a;
	byte TYPE_ENEMY_白发僵尸 = 0x1b;
	byte TYPE_ENEMY_白发僵尸1 = 0x1c;
	byte TYPE_ENEMY_白发僵尸2 = 0x1d;
	byte TYPE_ENEMY_蓝盔僵尸 = 0x1e;
	byte TYPE_ENEMY_蓝盔僵尸1 = 0x1f;
	byte TYPE_ENEMY_蓝盔僵尸2 = 0x20;
	byte TYPE_ENEMY_绿帽僵尸 = 0x21;
	byte TYPE_ENEMY_绿帽僵尸1 = 0x22;
	byte TYPE_ENEMY_绿帽僵尸2 = 0x23;
	byte TYPE_ENEMY_绿盔僵尸 = 0x24;
	byte TYPE_ENEMY_绿盔僵尸1 = 0x25;
	byte TYPE_ENEMY_绿盔僵尸2 = 0x26;
	byte TYPE_ENEMY_白盔僵尸 = 0x27;
	byte TYPE_ENEMY_白盔僵尸1 = 0x28;
	byte TYPE_ENEMY_白盔僵尸2 = 0x29;
	byte TYPE_ENEMY_沼泽气泡 = 0x2a;
	byte TYPE_ENEMY_飞船 = 0x2b;
	byte TYPE_ENEMY_飞行宝箱 = 0x2c;
	byte TYPE_ENEMY_飞行金币 = 0x2d;
	byte TYPE_ENEMY_飞行钻石 = 0x2e;
	
	/**
	 * The bosses continue straight on from 0x2f to 0x32.
	 */
	byte TYPE_BOSS_飞碟1 = 0x2f;
	byte TYPE_BOSS_蝎子 = 0x30;
	byte TYPE_BOSS_坦克 = 0x31;
	byte TYPE_BOSS_飞碟2 = 0x32;
	
	/**
	 * The 13 elite types fill 0x33 to 0x3f, but they are not declared in numeric order: 0x39
	 * appears after 0x3b.
	 */
	byte TYPE_ENEMY_绿僵尸精英 = 0x33;
	byte TYPE_ENEMY_蓝僵尸精英 = 0x34;
	byte TYPE_ENEMY_僵尸狗精英 = 0x35;
	byte TYPE_ENEMY_胖僵尸精英 = 0x36;
	byte TYPE_ENEMY_护士僵尸精英 = 0x37;
	byte TYPE_ENEMY_僵尸小丑精英 = 0x38;
	byte TYPE_ENEMY_士兵僵尸精英 = 0x3a;
	byte TYPE_ENEMY_白发僵尸精英 = 0x3b;
	byte TYPE_ENEMY_礼帽僵尸精英 = 0x39;
	byte TYPE_ENEMY_蓝盔僵尸精英 = 0x3c;
	byte TYPE_ENEMY_绿帽僵尸精英 = 0x3d;
	byte TYPE_ENEMY_绿盔僵尸精英 = 0x3e;
	byte TYPE_ENEMY_白盔僵尸精英 = 0x3f;
	
	/**
	 * This takes the next free value after the elites.
	 */
	byte TYPE_ENEMY_乌鸦 = 0x40;

}
