/*
 * An immutable record of a name, unique id, address and date; getIdentifier returns the same value
 * as getUniqueId. The Date object is kept as passed in and handed out as is.
 */
package welsara;

import java.util.Date;

final class Permission {
    private final String name;
    private final String uniqueId;
    private final String address;
    private final Date date;

    Permission(String name, String uniqueId, String address, Date date) {
        this.name = name;
        this.uniqueId = uniqueId;
        this.address = address;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getIdentifier() {
        return uniqueId;
    }

    public String getAddress() {
        return address;
    }

    public Date getDate() {
        return date;
    }
}
