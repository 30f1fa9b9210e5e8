package welsara;

import com.comphenix.protocol.PacketType;

/** The packet type that ChatPacketListener listens to (a player's chat line, or command on older servers), or null where ProtocolLib cannot name it. */
final class HandlerFactory extends BaseSource implements Supplier {
    static final HandlerFactory INSTANCE = new HandlerFactory();

    private HandlerFactory() {
        super(0);
    }

    @Override
    public Object getValue() {
        try {
            return PacketType.Play.Client.CHAT;
        } catch (Throwable e) {
            return null;
        }
    }
}
