package welsara;

import java.util.UUID;

/** The chat prefix or suffix of the player with the given uuid, through the chat service. */
final class LabelResolver {
    static final LabelResolver INSTANCE = new LabelResolver(false);
    private final boolean prefix;

    LabelResolver(boolean prefix) {
        this.prefix = prefix;
    }

    String resolve(String id) {
        try {
            UUID uuid = UUID.fromString(id);
            return prefix ? RuntimeGuard.INSTANCE.getPrefix(uuid) : RuntimeGuard.INSTANCE.getSuffix(uuid);
        } catch (IllegalArgumentException | NullPointerException e) {
            return "";
        }
    }
}
