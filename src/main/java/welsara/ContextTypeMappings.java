package welsara;

final class ContextTypeMappings {
    static final int[] TYPES = new int[ContextType.values().length];

    static {
        TYPES[ContextType.ADD.ordinal()] = 1;
        TYPES[ContextType.REMOVE.ordinal()] = 2;
    }

    private ContextTypeMappings() {
    }
}
