package welsara;

public final class LiteException extends RuntimeException {}
