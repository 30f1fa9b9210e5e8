package welsara;

public final class FloatSyntax {

    /**
     * Accepts optional surrounding control or space characters, a sign, then NaN, Infinity, a
     * decimal with an optional exponent, or a hex form with a required p exponent, then an
     * optional f or d suffix.
     */
    public static final RegexPattern PATTERN = new RegexPattern(
            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)"
            + "|(0[xX](\\p{XDigit}+\\.?\\p{XDigit}*|\\.\\p{XDigit}+)[pP][+-]?\\d+))[fFdD]?[\\x00-\\x20]*");

    private FloatSyntax() {
    }
}
