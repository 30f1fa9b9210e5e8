/*
 * Extends java.util.zip.ZipEntry with its own compression-method field and a Flags value. The
 * method field holds -1 until setMethod is called, and setMethod rejects negative values, so -1
 * can only be that initial value. Flags.parse reads a 16-bit field at an offset and keeps only its
 * lowest bit as the encryption marker.
 */
package welsara;

public class ZipEntry extends java.util.zip.ZipEntry {

    private int method = -1;
    private Flags flags = new Flags(false);

    public ZipEntry(String name) {
        super(name);
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public void setMethod(int method) {
        if (method < 0) {
            throw new IllegalArgumentException("ZIP compression method can not be negative: " + method);
        }
        this.method = method;
    }

    public Flags getFlags() {
        return flags;
    }

    public void setFlags(Flags flags) {
        this.flags = flags;
    }

    public static final class Flags {

        private static final int ENCRYPTION_FLAG = 1;

        private final boolean encryption;

        public Flags(boolean encryption) {
            this.encryption = encryption;
        }

        public static Flags parse(byte[] bytes, int offset) {
            // For example, a field value of 0x0009 masks to 1, so encryption is on; 0x0008 masks
            // to 0, so it is off.
            return new Flags((ShortField.getShort(bytes, offset) & ENCRYPTION_FLAG) != 0);
        }

        public boolean usesEncryption() {
            return encryption;
        }
    }
}
