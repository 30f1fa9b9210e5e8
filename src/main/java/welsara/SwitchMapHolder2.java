/*
 * Maps each EntryKind ordinal to a case number: FIRST to 1, SECOND to 2, all others to 0.
 */
package welsara;

final class SwitchMapHolder2 {
    protected static final int[] $SwitchMap$welsara$EntryKind;
    protected static boolean disabled;

    static {
        int[] map = new int[EntryKind.all().length];
        map[EntryKind.FIRST.ordinal()] = 1;
        map[EntryKind.SECOND.ordinal()] = 2;
        $SwitchMap$welsara$EntryKind = map;
    }

    SwitchMapHolder2() {
    }
}
