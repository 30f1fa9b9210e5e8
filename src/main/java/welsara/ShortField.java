/*
 * Holds an immutable two-byte little-endian integer and converts it to and from byte arrays
 * through LittleEndian. The static helpers getShort, putShort and toBytes work on raw arrays.
 * Instances wrap a single value and compare and hash by that value.
 */
package welsara;

import java.io.Serializable;

public final class ShortField implements Cloneable, Serializable {

    public byte[] getBytes()
    {
        byte bytes[] = new byte[2];
        LittleEndian.write(bytes, value, 0, 2);
        return bytes;
    }

    public String toString()
    {
        return (new StringBuilder()).append("ZipShort value: ").append(value).toString();
    }

    public ShortField(byte bytes[], int offset)
    {
        value = getShort(bytes, offset);
    }

    /**
     * Two instances are equal exactly when their stored ints match, which keeps equals consistent
     * with hashCode returning that same int.
     */
    public boolean equals(Object obj)
    {
        if (obj != null && obj instanceof ShortField)
        {
            if (value == ((ShortField)obj).getValue())
                return true;
            return false;
        }
        return false;
    }

    public ShortField(int i)
    {
        value = i;
    }

    /**
     * Because the class implements Cloneable, super.clone() does not throw here; the catch only
     * satisfies the checked exception.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public int getValue()
    {
        return value;
    }

    public int hashCode()
    {
        return value;
    }

    /**
     * Example: toBytes(0x1234) writes the low byte first, giving {0x34, 0x12}, which getShort
     * reads back as 0x1234.
     */
    public static final byte[] toBytes(int value)
    {
        byte bytes[] = new byte[2];
        putShort(value, bytes, 0);
        return bytes;
    }

    /**
     * For bytes 0x34 0x12 at offset the result is 0x1234; reads need two bytes from offset.
     */
    public static final int getShort(byte bytes[], int offset)
    {
        return (int)LittleEndian.read(bytes, offset, 2);
    }

    public static final void putShort(int value, byte bytes[], int offset)
    {
        LittleEndian.write(bytes, value, offset, 2);
    }

    private final int value;
    private static final long serialVersionUID = 1L;
    protected static final ShortField ZERO = new ShortField(0);

}
