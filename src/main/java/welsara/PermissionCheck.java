package welsara;

// Implementors override accept or isAllowed; each reaches the other.
public interface PermissionCheck {
    default boolean accept(CommandInfo info, CommandType type, String value) {
        return isAllowed(info, type, value);
    }

    default boolean isAllowed(CommandInfo info, CommandType type, String value) {
        return accept(info, type, value);
    }
}
