package com.belreno.pak;

/**
 * Asset tables: one file name per image id, and the packs that hold ranges of ids.
 */
public interface PAK_ASSETS {
	/** File name of each image id. */
	public static final String[] imageNameStr = {
			"about.png", "about_text.png", "more_games.png", "help_text.png", "help.png", "mask.png",
			"shop.png", "close.png", "sound_on.png", "sound_off.png", "start.png", "menu_bg.png",
			"num0_0.png", "num0_1.png", "num0_2.png", "num0_3.png", "num0_4.png", "num0_5.png",
			"num0_6.png", "num0_7.png", "num0_8.png", "num0_9.png", "num1_0.png", "num1_1.png",
			"num1_2.png", "num1_3.png", "num1_4.png", "num1_5.png", "num1_6.png", "num1_7.png",
			"num1_8.png", "num1_9.png", "num2_0.png", "num2_1.png", "num2_2.png", "num2_3.png",
			"num2_4.png", "num2_5.png", "num2_6.png", "num2_7.png", "num2_8.png", "num2_9.png",
			"num3_0.png", "num3_1.png", "num3_2.png", "num3_3.png", "num3_4.png", "num3_5.png",
			"num3_6.png", "num3_7.png", "num3_8.png", "num3_9.png", "num4_0.png", "num4_1.png",
			"num4_2.png", "num4_3.png", "num4_4.png", "num4_5.png", "num4_6.png", "num4_7.png",
			"num4_8.png", "num4_9.png", "back_menu.png", "buy.png", "potion.png", "fail_bg.png",
			"branch_big.png", "branch_small.png", "continue.png", "gift_box.png", "gift.png", "crown.png",
			"fail_mask.png", "pause.png", "top_bar.png", "shop_panel.png", "tree.png", "potion_title.png",
			"distance_frame.png", "heart_full.png", "heart_lost.png", "game_bg.png", "unused.png", "pause_panel.png",
			"role0.png", "role1.png", "role2.png", "role3.png",
	};
	/** Rows {first id, end id exclusive, pack}: imageAll/<pack>/<name>; other ids load from imageOther/. */
	public static final String[][] packNameStr = {
			{ "0", "12", "menu" },
			{ "12", "62", "num" },
			{ "62", "84", "game" },
	};
	/** The game ships no tile maps. */
	public static final String[] DATAMAP_NAME = {};
	/** The game ships no particle files. */
	public static final String[] DATAPARTICAL_NAME = {};
}
