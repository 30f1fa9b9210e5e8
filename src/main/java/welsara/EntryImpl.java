/*
 * Immutable Entry implementation that stores one punishment record as given and returns each value
 * unchanged.
 */
package welsara;

import welsara.api.Entry;

final class EntryImpl implements Entry {
    /**
     * Kept as passed; nothing here derives it from start and end or checks that they agree.
     */
    private final long duration;
    private final String type;
    private final String uuid;
    private final String target;
    private final String reason;
    private final String server;
    private final String operator;
    private final String scope;
    private final String note;
    private final long start;
    private final long end;
    private final boolean silent;
    /**
     * ipBan, silent and active are independent flags, stored without cross-checks.
     */
    private final boolean ipBan;
    private final boolean active;
    /**
     * removedBy and removalReason are returned as passed, including null.
     */
    private final String removedBy;
    private final String removalReason;

    /**
     * Sixteen positional arguments, many of them adjacent Strings such as reason, server,
     * operator, scope and note, so swapping two compiles without error and only shows up as wrong
     * values from the getters.
     */
    EntryImpl(long duration, String type, String uuid, String target, String reason, String server, String operator,
            String scope, String note, long start, long end, boolean silent, boolean ipBan, boolean active,
            String removedBy, String removalReason) {
        this.duration = duration;
        this.type = type;
        this.uuid = uuid;
        this.target = target;
        this.reason = reason;
        this.server = server;
        this.operator = operator;
        this.scope = scope;
        this.note = note;
        this.start = start;
        this.end = end;
        this.silent = silent;
        this.ipBan = ipBan;
        this.active = active;
        this.removedBy = removedBy;
        this.removalReason = removalReason;
    }

    /**
     * Each getter returns its field with no copy or conversion; the fields are final, so a record
     * never changes after construction.
     */
    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public String getServer() {
        return server;
    }

    @Override
    public String getOperator() {
        return operator;
    }

    @Override
    public String getScope() {
        return scope;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public long getStart() {
        return start;
    }

    @Override
    public long getEnd() {
        return end;
    }

    @Override
    public boolean isSilent() {
        return silent;
    }

    @Override
    public boolean isIpBan() {
        return ipBan;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String getRemovedBy() {
        return removedBy;
    }

    @Override
    public String getRemovalReason() {
        return removalReason;
    }
}
