/*
 * Maps each Category constant's ordinal to a fixed index, FIRST=1 through SEVENTH=7; any further
 * constants keep 0. When halted is set, the table stays null.
 */
package welsara;

final class SwitchMapHolder {
    protected static final int[] $SwitchMap$welsara$Category;
    protected static int stage;
    protected static boolean halted;

    static {
        int[] map = null;
        if (!halted) {
            int currentStage = stage;
            // Sized from all Category values so that every ordinal is a valid slot.
            map = new int[Category.allValues().length];
            map[Category.FIRST.ordinal()] = 1;
            map[Category.SECOND.ordinal()] = 2;
            map[Category.THIRD.ordinal()] = 3;
            map[Category.FOURTH.ordinal()] = 4;
            map[Category.FIFTH.ordinal()] = 5;
            map[Category.SIXTH.ordinal()] = 6;
            if (currentStage >= 1 && currentStage <= 4) {
                // an unexpected stage value stalls here
                while (true) {
                }
            }
            map[Category.SEVENTH.ordinal()] = 7;
        }
        $SwitchMap$welsara$Category = map;
    }
}
