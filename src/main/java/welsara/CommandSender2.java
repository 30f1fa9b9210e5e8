package welsara;

import java.util.UUID;

interface CommandSender2 {
    CommandSender2[] EMPTY = new CommandSender2[0];
    UUID EMPTY_UUID = new UUID(0L, 0L);

    String getUuidString();

    UUID getUuid();

    String getName();

    String getDisplayName();

    void sendMessage(String message);

    void sendFormattedMessage(String message);

    boolean hasPermission(String permission);

    boolean isOnline();

    void kickPlayer(String reason);

    boolean isConsole();

    void sendPluginMessage(String channel, byte[] data);

    boolean isPlayer();

    String getMessagePrefix();

    void dispatchCommand(String command);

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

    default boolean isPrivileged() {
        return isConsole();
    }

    default void send(String message) {
        sendMessage(message);
    }

    /** Whether notices that the permission lets pass over pass this sender over: a player who holds it. */
    default boolean hasAccess(byte kind, String permission) {
        return isPlayer() && hasPermission(permission);
    }

    /** Sends the message to this sender and to every online player who holds the permission. */
    default void broadcast(String message, String permission) {
        Messaging.INSTANCE.send(this, message, permission);
    }

    /** Whether this sender is shown the other one; a platform that hides players answers for its own. */
    default boolean canSee(CommandSender2 other) {
        return true;
    }
}
