/*
 * Maps each MappedKind ordinal to a case number from 1 to 4 for switch statements; any ordinal
 * left unset stays 0.
 */
package welsara;

final class EnumSwitchMapHolder {
   protected static final int[] $SwitchMap$welsara$MappedKind;

   static {
      int[] map = new int[MappedKind.allValues().length];
      map[MappedKind.FIRST.ordinal()] = 1;
      map[MappedKind.SECOND.ordinal()] = 2;
      map[MappedKind.THIRD.ordinal()] = 3;
      map[MappedKind.FOURTH.ordinal()] = 4;
      $SwitchMap$welsara$MappedKind = map;
   }
}
