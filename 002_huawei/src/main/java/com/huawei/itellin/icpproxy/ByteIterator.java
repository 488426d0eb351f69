package com.huawei.itellin.icpproxy;

/**
 * @Class Name  : ByteIterator
 * @Description :
 * 			reads the ints of the ICP messages (4 bytes, big-endian)
 */

public class ByteIterator {

	private ByteIterator(){
	}

	// throws ArrayIndexOutOfBoundsException (callers catch it) when the buffer holds no 4 bytes at off
	public static int concoctInt(byte[] buf, int off){
		return ((buf[off] & 0xff) << 24) | ((buf[off + 1] & 0xff) << 16)
			| ((buf[off + 2] & 0xff) << 8) | (buf[off + 3] & 0xff);
	}
}
