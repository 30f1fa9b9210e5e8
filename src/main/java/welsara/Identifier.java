package welsara;

/** A parsed player key: kind 2 is the marker form, 1 a uuid, 0 a name (IdentifierUtils.parseIdentifier). */
final class Identifier {
    private final byte kind;
    private final String value;

    Identifier(byte kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
