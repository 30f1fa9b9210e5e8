/*
 * An immutable player snapshot of name, uuid and address as strings; PluginListener2 builds one at
 * login from the connection's name, uuid text and host address.
 */
package welsara;

public final class PlayerInfo {
    private final String name;
    private final String uuid;
    private final String address;

    public PlayerInfo(String name, String uuid, String address) {
        this.name = name;
        this.uuid = uuid;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAddress() {
        return address;
    }
}
