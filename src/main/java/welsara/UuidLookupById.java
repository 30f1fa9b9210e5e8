package welsara;

import java.util.UUID;

/** The chat suffix of a player, for a placeholder. */
final class UuidLookupById extends BaseSource implements Supplier {
    private final UUID uuid;

    UuidLookupById(UUID uuid) {
        super(0);
        this.uuid = uuid;
    }

    @Override
    public Object get() {
        return RuntimeGuard.INSTANCE.getSuffix(uuid);
    }
}
