/*
 * isAvailable checks whether Player declares spigot. send reaches that method only through
 * reflection and wraps any lookup or call failure in IllegalStateException, so callers test
 * isAvailable first.
 */
package welsara;

import java.lang.reflect.Method;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.entity.Player;

/** Sends JSON chat components to players through the Spigot chat API, where the server has it. */
final class MessageRelay {
    private MessageRelay() {
    }

    static boolean isAvailable() {
        try {
            Player.class.getMethod("spigot");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    static void send(Player player, String json) {
        try {
            // Looks up spigot on the player's runtime class, then sendMessage on the returned
            // object's class, afresh for every message.
            Object spigot = player.getClass().getMethod("spigot").invoke(player);
            Method sendMessage = spigot.getClass().getMethod("sendMessage", BaseComponent[].class);
            // The cast to Object passes the parsed component array as a single argument instead of
            // spreading it as varargs.
            sendMessage.invoke(spigot, (Object) ComponentSerializer.parse(json));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
