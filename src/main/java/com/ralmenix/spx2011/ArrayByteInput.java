/*
 * Holds a whole file's bytes in memory and reads big-endian values and length-prefixed strings
 * from it through one cursor, count, that every read moves forward. Each typed read first calls
 * checkAvailable, so a buffer that is too short raises IOException and not an array index error.
 * readUTF decodes the layout written by java.io.DataOutput.writeUTF.
 */
package com.ralmenix.spx2011;

import com.badlogic.gdx.Gdx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

public class ArrayByteInput {
	private byte[] data;
	/**
	 * Cursor into data; bytes before it have already been read.
	 */
	private int count;

	public ArrayByteInput(String filename) throws IOException {
		data = Gdx.files.internal(filename).readBytes();
	}

	private final int available() {
		return data.length-count;
	}

	private final void checkAvailable(int count) throws IOException {
		if (available()<count)
			throw new IOException("Lack of available sizes");
	}

	/**
	 * Drains the stream in 8192-byte chunks until read returns -1. It returns null for a null
	 * stream or a read IOException, and the finally block closes the stream in every case.
	 */
	private static final byte[] getDataSource(InputStream input) throws IOException {
		if (input==null)
			return null;
		ByteArrayOutputStream output=null;
		try {
			output=new ByteArrayOutputStream();

			byte[] buffer=new byte[8192];

			for (int count=0;(count=input.read(buffer))>=0;) {
				output.write(buffer,0,count);
			}

			return output.toByteArray();
		} catch (IOException exception) {
			return null;
		} finally {
			if (output!=null)
				output.flush();
			if (input!=null)
				input.close();
		}
	}

	private static final InputStream openResource(String filename) throws IOException {
		return (filename==null)?null:filename.getClass().getResourceAsStream(filename);
	}

	/**
	 * Drops the buffer and rewinds the cursor, so no reads can follow on this object.
	 */
	public final void close() {
		data=null;
		count=0;

		System.gc();
	}

	public final byte[] getData() {
		return data;
	}

	public final InputStream getInputStream() {
		return new ByteArrayInputStream(data);
	}

	public final int read(byte[] b) throws IOException {
		return read(b,0,b.length);
	}

	/**
	 * Copies exactly len bytes or none: when fewer than len remain it throws and never returns a
	 * short count. A len of 0 returns 0 without any check.
	 */
	public final int read(byte[] b,int off,int len) throws IOException {
		if (len==0)
			len=0;
		else {
			checkAvailable(len);
			System.arraycopy(data,count,b,off,len);

			count+=len;
		}
		return len;
	}

	public void read(OutputStream output) throws IOException {
		// Writes every unread byte in one call, then moves the cursor to the end so nothing is
		// left to read.
		output.write(data,count,data.length-count);

		count=data.length;
	}

	public final boolean readBoolean() throws IOException {
		return readByte()!=0;
	}

	public final byte readByte() throws IOException {
		checkAvailable(1);

		return data[count++];
	}

	public final int readInt() throws IOException {
		checkAvailable(4);

		// Bytes 01 02 03 04 give 0x01020304; masking with 0xFF stops negative bytes from filling
		// the upper bits.
		return
		((data[count++]&0xFF)<<24)|
		((data[count++]&0xFF)<<16)|
		((data[count++]&0xFF)<<8 )|
		((data[count++]&0xFF)    );
	}

	public void readIntArray(int[] destination,int offset,int count) throws IOException {
		for (int i=0;i<count;++i)
			destination[offset+i]=readInt();
	}

	public final long readLong() throws IOException {
		// Checks all 8 bytes first, so a short buffer fails before the high half is consumed.
		checkAvailable(8);

		// Without the 0xFFFFFFFFL mask, a negative low int would set all 32 upper bits.
		return
		((readInt()&0xFFFFFFFFL)<<32)|
		((readInt()&0xFFFFFFFFL));
	}

	public final short readShort() throws IOException {
		checkAvailable(2);

		return (short)(
		((data[count++]&0xFF)<<8)|
		((data[count++]&0xFF)   ));
	}

	public void readShortArray(short[] destination,int offset,int count) throws IOException {
		for (int i=0;i<count;++i)
			destination[offset+i]=readShort();
	}

	public final int readUByte() throws IOException {
		checkAvailable(1);

		return data[count++]&0xFF;
	}

	public final int readUShort() throws IOException {
		checkAvailable(2);

		return
		((data[count++]&0xFF)<<8)|
		((data[count++]&0xFF)   );
	}

	public final String readUTF() throws IOException,UTFDataFormatException {
		checkAvailable(2);
		// The prefix is an unsigned byte count, not a character count, so the string holds at most
		// 65535 encoded bytes.
		int length =readShort()&0xFFFF;		checkAvailable(length);
		int end=count+length;

		StringBuffer buffer=new StringBuffer(length);
		for (int c,cc,ccc;count<end;) {
			// A byte of the form 0xxxxxxx is one character; any other lead byte must be followed
			// by a 10xxxxxx continuation byte.
			switch ((c=readByte()&0xFF)&0x80) {
			case 0x00:
				buffer.append((char)c);
				break;
			default:
				if (((cc=readByte()&0xFF)&0xC0)!=0x80)
					throw new UTFDataFormatException();

				switch (c&0xE0) {
				case 0xC0:
					// Bytes C3 A9 give (0x03<<6)|0x29 = 0xE9.
					buffer.append((char)(((c&0x1F)<<6)|(cc&0x3F)));
					break;
				case 0xE0:
					// only 1110xxxx lead bytes start a three-byte sequence
					if ((c&0xF0)!=0xE0)
						throw new UTFDataFormatException();
					if (((ccc=readByte()&0xFF)&0xC0)!=0x80)
						throw new UTFDataFormatException();

					buffer.append((char)(((c&0xF)<<12)|((cc&0x3F)<<6)|(ccc&0x3F)));
					break;
				default:
					throw new UTFDataFormatException();
				}
				break;
			}
		}
		return buffer.toString();
	}
}
