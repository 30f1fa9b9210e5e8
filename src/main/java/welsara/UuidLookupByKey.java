package welsara;

import java.util.UUID;

/** The chat prefix of a player, for a placeholder. */
final class UuidLookupByKey extends BaseSource implements Supplier {
    private final UUID uuid;

    UuidLookupByKey(UUID uuid) {
        super(0);
        this.uuid = uuid;
    }

    @Override
    public Object get() {
        return RuntimeGuard.INSTANCE.getPrefix(uuid);
    }
}
