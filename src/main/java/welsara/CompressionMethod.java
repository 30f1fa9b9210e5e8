/*
 * Compression methods, each tied to its numeric method code, with a lookup from a code back to its
 * constant.
 */
package welsara;

public enum CompressionMethod {
    STORED(0),
    UNSHRINKING(1),
    EXPANDING_LEVEL_1(2),
    EXPANDING_LEVEL_2(3),
    EXPANDING_LEVEL_3(4),
    EXPANDING_LEVEL_4(5),
    IMPLODING(6),
    DEFLATED(8),
    ENHANCED_DEFLATED(9),
    BZIP2(12),
    LZMA(14),
    XZ(95),
    PPMD(98);

    private final int code;

    CompressionMethod(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan over values(); an unlisted code such as 7 gives null, so callers must check the
     * result.
     */
    public static CompressionMethod fromCode(int code) {
        for (CompressionMethod method : values()) {
            if (method.code == code) {
                return method;
            }
        }
        return null;
    }
}
