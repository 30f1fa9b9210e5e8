/*
 * A read-only view of one stored entry. It covers the entry's type, target, reason, server,
 * operator, start and end times, and removal details, plus flags for silent, IP and active.
 */
package welsara.api;

public interface Entry {
    long getDuration();

    String getType();

    String getUuid();

    String getTarget();

    String getReason();

    String getServer();

    String getOperator();

    String getScope();

    String getNote();

    long getStart();

    long getEnd();

    boolean isSilent();

    boolean isIpBan();

    boolean isActive();

    String getRemovedBy();

    String getRemovalReason();
}
