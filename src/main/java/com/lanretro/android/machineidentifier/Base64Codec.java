package com.lanretro.android.machineidentifier;

/*
 * base64 encode/decode code.
 * Each group of three bytes is packed with the first byte in the lowest bits.
 */
class Base64Codec {

	public static final int[] shiftTable
	= { 5, 11, 17, 23, 29, 31, 31, 31, 31, 31 };

	public static final long[] maskTable
	= { 63, 4095, 262143, 16777215, 1073741823, 4294967295L,
		4294967295L, 4294967295L, 4294967295L, 4294967295L };

	/**
	 * Decodes up to 'bytes' base64 characters into their bits, the first
	 * character ending up in the highest bits. Decoding stops at the first
	 * character that is not a base64 character.
	 *
	 * @param cbuf
	 *            a byte array containing the input data
	 * @param off
	 *            the start offset in the byte array
	 * @param bytes
	 *            the number of characters to be decoded
	 * @return the extracted bits
	 */
	public static int decodeGroup(byte[] cbuf, int off, int bytes) {
		long acc = 0;
		int len = cbuf.length;
		int max = len > off + bytes ? off + bytes : len;

		for (; off < max; off++) {
			int newVal = -1;
			int v = cbuf[off];

			if (v >= '+' && v <= 'z') {
				if (v < 'A') {
					if (v <= '9') {
						if (v < '0') {
							if (v == '+' || v == '.') {
								newVal = 62;
							} else if (v == '/') {
								newVal = 63;
							} else break; //newVal < 0
						} else {
							// char '0'- '9' 0x30-0x39 0060 - 0071
							newVal = v - 48 + 52;
						}
					}
				} else if (v <= 'Z') {
					// char 'A'-'Z' 0x41-0x5a 0101 - 0132
					newVal = v - 65;
				} else if (v >= 'a') {
					// char 'a'-'z' 0x61-0x7a 0141 - 0172
					newVal = v - 97 + 26;
				}
			}

			if (newVal >= 0) {
				acc <<= 6;
				acc += newVal;
			} else break;// newVal <0
		}
		return (int) acc;
	}

	/**
	 * Encodes the low bits of accum into 'bytes' base64 characters, written
	 * backwards from the last position so that the lowest 6 bits come last.
	 * The calling function is responsible for guaranteeing that the output
	 * buffer will be big enough.
	 *
	 * @param out
	 *            a byte array used store the result.
	 * @param offset
	 *            offset in 'out' buffer, starting at 'offset', encoded data
	 *            will be written to.
	 * @param bytes
	 *            number of characters written into 'out' buffer
	 * @param accum
	 *            Binary data to be encoded.
	 * @return the 'out' buffer.
	 */
	public static byte[] writeGroup(byte[] out, int offset, int bytes, int accum) {
		int remaining = bytes - 1;
		int index = offset + remaining;
		while (true) {
			int charIndex = accum & 0x3f;
			if (charIndex < 26) {
				charIndex += 'A';
			} else if (charIndex < 52) {
				charIndex = charIndex - 26 + 'a';
			} else if (charIndex < 62) {
				charIndex = charIndex - 52 + '0';
			} else if (charIndex == 62) {
				charIndex = '+';
			} else {
				charIndex = '/';
			}
			out[index] = (byte) charIndex;
			accum >>>= 6;
			if (remaining-- <= 0) {
				return out;
			}
			index--;
		}
	}


	/**
	 * Encodes the given bytes.
	 *
	 * @param src
	 *            a byte array to be encoded.
	 * @return encoded byte array.
	 */
	public static byte[] encode(byte[] src) {

		if (src == null) {
			throw new IllegalArgumentException(
					"src must not be null");
		}
		int srclen = src.length;
		int outLen = ((srclen + 2) / 3) * 4;
		byte[] dst = new byte[outLen];
		int outIndex = 0;
		int intAccum = 0;
		int bytes = 0;
		int endIndex = srclen - 3;

		for (int i = 0; i < srclen; i = i + 3) {
			if (!(outIndex < outLen && i <= endIndex))
				break;
			intAccum = (src[i] & 0xff) + ((src[i + 1] & 0xff) << 8)
			+ ((src[i + 2] & 0xff) << 16);
			bytes = 4;
			writeGroup(dst, outIndex, bytes, intAccum);
			outIndex = outIndex + 4;
		}

		int modulus = srclen%3;

		switch(modulus) {
		case 0 :// do nothing
			break;
		case 1:
			intAccum = src[srclen-modulus] & 0xff;
			bytes = 2;
			writeGroup(dst, outIndex, bytes, intAccum);
			outIndex+=2;
			if (outIndex < outLen)
				dst[outIndex++] = (byte) '=';
			if (outIndex < outLen)
				dst[outIndex++] = (byte) '=';
			break;
		case 2:
			intAccum = (src[srclen-modulus] & 0xff)
			+ ((src[srclen-modulus + 1] & 0xff) << 8);
			bytes = 3;
			writeGroup(dst, outIndex, bytes, intAccum);
			outIndex+=3;
			if (outIndex < outLen)
				dst[outIndex++] = (byte) '=';
			break;
		default:
			// do nothing
			break;
		}

		return dst;
	}


	/**
	 * Decodes the given base64 bytes; input ends at the first '='.
	 *
	 * @param src
	 *            a byte array to be decoded.
	 * @return decoded byte array.
	 */
	public static byte[] decode(byte[] src)  {
		int srclen = 0;
		boolean havePadding = false;
		int dstlen = 0;

		if (src == null) {
			throw new IllegalArgumentException(
					"src must not be null");
		}
		int modlen = src.length;
		int zhitw = 0;
		if (modlen != 0) {
			for (zhitw = 0; zhitw < modlen && src[zhitw] != '='; zhitw = zhitw + 1) {
			}
			srclen = zhitw;

			// padding only counts when an '=' was found
			if (zhitw < modlen) {
				switch (zhitw & 3) {
				case 2:
					if (zhitw < --modlen && src[zhitw + 1] == '='){
						havePadding = true;
						dstlen = ((zhitw + 2) * 3 >>> 2) - 2;
					}
					break;
				case 3:
					havePadding = true;
					dstlen = ((zhitw + 1) * 3 >>> 2) - 1;
					break;
				default:
					break;
				}
			}
			if (!havePadding) {
				dstlen = ((((zhitw) * 6) + 7) >>> 3);
			}
		}

		byte[] dst = new byte[dstlen];
		int srcIndex = 0, dstIndex = 0, accum;
		int endIndex = srclen - 4;
		while (srcIndex < srclen && dstIndex < dstlen && (srcIndex <= endIndex)) {
			accum = decodeGroup(src, srcIndex, 4);
			srcIndex = srcIndex + 4;
			dst[dstIndex++] = (byte) accum;
			accum = accum >> 8;
			dst[dstIndex++] = (byte) accum;
			accum = accum >> 8;
			dst[dstIndex++] = (byte) accum;
		}
		switch (srclen - srcIndex) {
		case 3:
			accum = decodeGroup(src, srcIndex, 3);
			dst[dstIndex++] = (byte) accum;
			accum = accum >> 8;
			dst[dstIndex++] = (byte) accum;
			if (!havePadding) {
				accum = accum >> 8;
				dst[dstIndex++] = (byte) accum;
			}
			break;
		case 2:
			accum = decodeGroup(src, srcIndex, 2);
			dst[dstIndex++] = (byte) accum;
			if (!havePadding) {
				accum = accum >> 8;
				dst[dstIndex++] = (byte) accum;
			}
			break;
		case 1:
			accum = decodeGroup(src, srcIndex, 1);
			dst[dstIndex++] = (byte) accum;
			break;
		default:
			// do nothing
			break;
		}

		return dst;
	}
}
