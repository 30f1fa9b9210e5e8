package welsara;

import java.util.UUID;

interface CommandSender2 {
    CommandSender2[] EMPTY = new CommandSender2[0];
    UUID EMPTY_UUID = new UUID(0L, 0L);

    String getUuidString();

    UUID getUuid();

    String getName();

    String getDisplayName2();

    void sendMessage(String message);

    void sendFormattedMessage(String message);

    boolean hasPermission(String permission);

    boolean isOnline();

    void kickPlayer(String reason);

    boolean isConsole();

    void sendPluginMessage2(String channel, byte[] data);

    boolean isPlayer();

    String getMessagePrefix();

    void dispatchCommand2(String command);

    Object getSender();

    String getAddress();

    default String getId() {
        return getUuidString();
    }

    default String getUniqueId() {
        return getUuidString();
    }

    default String getIdentifier() {
        return getUuidString();
    }

    default String getDisplayName() {
        return getDisplayName2();
    }

    default boolean isPrivileged() {
        return isConsole();
    }

    default void send(String message) {
        sendMessage(message);
    }

    /** Whether this sender is shown the other one; a platform that hides players answers for its own. */
    default boolean canSee(CommandSender2 other) {
        return true;
    }
}
