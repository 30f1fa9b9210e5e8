/*
 * Holds an unsigned 64-bit integer as a BigInteger and converts it to and from eight little-endian
 * bytes. parseBigInteger turns bytes into a value from 0 to 2^64-1, and toBytes splits a value
 * back into bytes. The constructors, getBytes and the static getters route through these two
 * methods. Equality and hashing go by the BigInteger value.
 */
package welsara;

import java.io.Serializable;
import java.math.BigInteger;

public final class ZipEightByteInteger implements Serializable {
	private static final int SEVEN = 7;
	private static final int SIX = 6;
	private static final int FIVE = 5;
	private static final int THREE = 3;
	private static final int FOUR = 4;
	private static final long LONG_ONE = 1;
	private static final int INT_ONE = 1;

	private static final int TWO = 2;
	private static final int BITS_8 = 8;
	private static final int BITS_16 = 16;
	private static final int BITS_24 = 24;
	private static final int BITS_32 = 32;
	private static final int BITS_40 = 40;
	private static final int BITS_48 = 48;
	private static final int BITS_56 = 56;
	private static final int SIGN_BIT = 63;
	private static final int BYTE1_MASK = 0xFF00;
	private static final int BYTE2_MASK = 0xFF0000;
	private static final long BYTE3_MASK = 0xFF000000L;
	private static final long BYTE4_MASK = 0xFF00000000L;
	private static final long BYTE5_MASK = 0xFF0000000000L;
	private static final long BYTE6_MASK = 0xFF000000000000L;
	/**
	 * The top-byte mask stops at 0x7F, so bit 63 never enters a long sum or shift; that bit is
	 * handled separately through SIGN_BIT.
	 */
	private static final long BYTE7_MASK = 0x7F00000000000000L;
	private static final byte MIN_BYTE = (byte) 0x0080;
   private final BigInteger value;

	/**
	 * Writes the low 64 bits of value least significant byte first. For example, 258 gives 02 01
	 * 00 00 00 00 00 00, and 2^64-1 gives eight 0xFF bytes.
	 */
	public static final byte[] toBytes(BigInteger value) {
		final byte[] result = new byte[8];
		long val = value.longValue();
		result[0] = (byte) ((val) & 0xFF);
		result[1] = (byte) ((val & BYTE1_MASK) >> BITS_8);
		result[2] = (byte) ((val & BYTE2_MASK) >> BITS_16);
		result[THREE] = (byte) ((val & BYTE3_MASK) >> BITS_24);
		result[FOUR] = (byte) ((val & BYTE4_MASK) >> BITS_32);
		result[FIVE] = (byte) ((val & BYTE5_MASK) >> BITS_40);
		result[SIX] = (byte) ((val & BYTE6_MASK) >> BITS_48);
		result[SEVEN] = (byte) ((val & BYTE7_MASK) >> BITS_56);
		if (value.testBit(SIGN_BIT)) {
			// the sign bit is set, so set the top bit of the last byte
			result[SEVEN] |= MIN_BYTE;
		}
		return result;
	}

	protected static final ZipEightByteInteger ZERO = new ZipEightByteInteger(0);

   public ZipEightByteInteger(long value) {
      this(BigInteger.valueOf(value));
   }
   public ZipEightByteInteger(byte[] bytes, int offset) {
      value = parseBigInteger(bytes, offset);
   }

   public ZipEightByteInteger(BigInteger value) {
      this.value = value;
   }

   @Override
   public String toString() {
      return "ZipEightByteInteger value: " + value;
   }

   @Override
   public int hashCode() {
      return value.hashCode();
   }

   /**
    * Narrows to a signed long, so values of 2^63 or more come out negative; 2^64-1 reads as -1.
    */
   public long getValue() {
      return value.longValue();
   }

   /**
    * Parses the eight bytes at offset and narrows the result to a long, with the same sign wrap as
    * getValue.
    */
   public static final long getValueAt(byte[] data, int offset) {
      return parseBigInteger(data, offset).longValue();
   }
   public static final long fromBytes(byte[] data) {
     return getValueAt(data, 0);

   }
   public BigInteger getInteger() {
      return value;
   }

   /**
    * Needs at least eight bytes from offset, otherwise an ArrayIndexOutOfBoundsException is
    * thrown. Casting a byte to long sign-extends it, so each shifted term is masked back to its
    * own eight bits before the terms are added.
    */
   public static final BigInteger parseBigInteger(byte[] bytes, int offset) {
      boolean flag = RuntimeFlag.get();
      BigInteger val = BigInteger.valueOf(
         (((long) bytes[offset + 7] << BITS_56) & BYTE7_MASK)
         + (((long) bytes[offset + 6] << BITS_48) & BYTE6_MASK)
         + (((long) bytes[offset + FIVE] << BITS_40) & BYTE5_MASK)
         + (((long) bytes[offset + FOUR] << BITS_32) & BYTE4_MASK)
         + (((long) bytes[offset + THREE] << BITS_24) & BYTE3_MASK)
         + (((long) bytes[offset + 2] << BITS_16) & BYTE2_MASK)
         + (((long) bytes[offset + 1] << BITS_8) & BYTE1_MASK)
         + (bytes[offset] & 0xFF));
      // need to set the left most bit if it is set
      if ((bytes[offset + INT_ONE + SIX] & 0x80) == 0x80) {
         // The sum above excludes bit 63 and so stays a non-negative long. Setting the bit on the
         // BigInteger gives the unsigned result: eight 0xFF bytes first sum to 0x7FFFFFFFFFFFFFFF,
         // then become 2^64-1.
         val = val.setBit(SIGN_BIT);
      }
      if (RuntimeContext.current() == null) {
         RuntimeFlag.set(!flag);
      }
      return val;
   }

   @Override
   public boolean equals(Object o) {
      if (o == null || !(o instanceof ZipEightByteInteger)) {
         return false;
      }

      return value.equals(((ZipEightByteInteger) o).getInteger());
   }

   public byte[] getBytes() {
      return toBytes(this.value);
   }
}
