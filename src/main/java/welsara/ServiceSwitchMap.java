/*
 * Maps each ServiceConstants ordinal to a case number for a switch on that enum.
 */
package welsara;

final class ServiceSwitchMap {
    static final int[] $SwitchMap$welsara$ServiceConstants = new int[ServiceConstants.values().length];

    static {
        // DEFAULT gets case 1; an ordinal left unset would read 0, which matches no case.
        $SwitchMap$welsara$ServiceConstants[ServiceConstants.DEFAULT.ordinal()] = 1;
    }
}
