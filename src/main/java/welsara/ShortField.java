package welsara;

import java.io.Serializable;

/**
 * Holds an int read or written as two little-endian bytes.
 */
public final class ShortField implements Cloneable, Serializable {

    public byte[] getBytes()
    {
        byte abyte0[] = new byte[2];
        // Only the low two bytes are kept, so values beyond 65535 lose their high bits.
        LittleEndian.write(abyte0, value, 0, 2);
        return abyte0;
    }

    public String toString()
    {
        return (new StringBuilder()).append("ZipShort value: ").append(value).toString();
    }

    public ShortField(byte abyte0[], int i)
    {
        value = getShort(abyte0, i);
    }

    /**
     * Equality and hashCode both depend only on value, keeping them consistent.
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

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            // Cannot occur because the class implements Cloneable; wrapped to avoid a checked
            // exception.
            throw new RuntimeException(clonenotsupportedexception);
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

    public static final byte[] toBytes(int i)
    {
        byte abyte0[] = new byte[2];
        putShort(i, abyte0, 0);
        return abyte0;
    }

    /**
     * For bytes 0x34 0x12 at offset i the result is 0x1234; reads need two bytes from i.
     */
    public static final int getShort(byte abyte0[], int i)
    {
        return (int)LittleEndian.read(abyte0, i, 2);
    }

    public static final void putShort(int i, byte abyte0[], int j)
    {
        LittleEndian.write(abyte0, i, j, 2);
    }

    private final int value;
    private static final long serialVersionUID = 1L;
    /**
     * Shared zero instance; safe to share because value is final.
     */
    protected static final ShortField ZERO = new ShortField(0);

}
