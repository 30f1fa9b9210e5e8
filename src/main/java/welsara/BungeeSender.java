/*
 * Adapts a BungeeCord CommandSender to CommandSender2. Player-only operations branch on isPlayer,
 * that is, whether the wrapped sender is a ProxiedPlayer. For the console, the uuid is EMPTY_UUID,
 * the display name falls back to the name, kicks and plugin messages do nothing, isOnline is false
 * and the address is null. Text is sent either as legacy colour-coded text or as parsed JSON chat
 * components.
 */
package welsara;

import java.util.UUID;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.chat.ComponentSerializer;

/** The plug-in's sender for a BungeeCord player or the proxy console (SenderAdapter is the Bukkit one). */
final class BungeeSender implements CommandSender2 {
    private final ProxyServer proxy;
    private final CommandSender sender;

    BungeeSender(ProxyServer proxy, CommandSender sender) {
        this.proxy = proxy;
        this.sender = sender;
    }

    @Override
    public String getUuidString() {
        return getUuid().toString();
    }

    @Override
    public UUID getUuid() {
        return isPlayer() ? ((ProxiedPlayer) sender).getUniqueId() : EMPTY_UUID;
    }

    @Override
    public String getName() {
        return sender.getName();
    }

    @Override
    public String getDisplayName() {
        return isPlayer() ? ((ProxiedPlayer) sender).getDisplayName() : getName();
    }

    @Override
    public void sendMessage(String message) {
        // fromLegacyText turns colour-coded text into chat components before sending.
        sender.sendMessage(TextComponent.fromLegacyText(message));
    }

    @Override
    public void sendFormattedMessage(String message) {
        // The message must be a JSON chat component, which ComponentSerializer.parse converts into
        // components.
        sender.sendMessage(ComponentSerializer.parse(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        // A null permission counts as granted, so a command without one is open to every sender.
        return permission == null || sender.hasPermission(permission);
    }

    @Override
    public boolean isOnline() {
        // isConnected tells whether the player is still connected to the proxy, and the console
        // always reports false.
        return isPlayer() && ((ProxiedPlayer) sender).isConnected();
    }

    @Override
    public void kickPlayer(String reason) {
        if (isPlayer()) {
            ((ProxiedPlayer) sender).disconnect(TextComponent.fromLegacyText(reason));
        }
    }

    @Override
    public boolean isConsole() {
        return !isPlayer();
    }

    @Override
    public void sendPluginMessage(String channel, byte[] data) {
        if (isPlayer()) {
            ((ProxiedPlayer) sender).sendData(channel, data);
        }
    }

    @Override
    public boolean isPlayer() {
        return sender instanceof ProxiedPlayer;
    }

    @Override
    public String getMessagePrefix() {
        return null;
    }

    @Override
    public void dispatchCommand(String command) {
        // Runs the command line as this sender through the proxy's plugin manager.
        proxy.getPluginManager().dispatchCommand(sender, command);
    }

    @Override
    public Object getSender() {
        return sender;
    }

    @Override
    public String getAddress() {
        // The player's socket address gives the textual IP through getHostAddress, without the
        // port.
        return isPlayer() ? ((ProxiedPlayer) sender).getAddress().getAddress().getHostAddress() : null;
    }
}
