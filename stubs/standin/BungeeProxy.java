// Stand-in for a BungeeCord proxy: loads the plug-in named in bungee.yml, enables it, drives it from console lines
// (players joining the server "lobby", chatting, running commands and leaving; console commands) and disables it on "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;
import org.yaml.snakeyaml.Yaml;

public class BungeeProxy extends ProxyServer {
    private final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private PluginManager pluginManager;
    private File pluginsFolder;
    private Plugin plugin;
    private final Map<String, StandInProxiedPlayer> players = Collections.synchronizedMap(new LinkedHashMap<>());
    private final ServerInfo lobby = constructServerInfo("lobby", (SocketAddress) null, "", false);
    private final CommandSender console = implement(CommandSender.class, (self, method, args) -> switch (method.getName()) {
        case "getName" -> "CONSOLE";
        case "hasPermission" -> true;
        case "sendMessage", "sendMessages" -> {
            print("[console] " + StandInProxiedPlayer.text(args));
            yield null;
        }
        default -> throw new UnsupportedOperationException(method.getName());
    });

    public BungeeProxy(PrintStream out) {
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Throwable thrown = record.getThrown();
                print("[" + record.getLevel() + "] " + new SimpleFormatter().formatMessage(record) + (thrown == null ? ""
                        : ": " + thrown + (thrown.getCause() == null ? "" : " (" + thrown.getCause() + ")")));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** An object of the served interface whose calls the handler answers. */
    static <T> T implement(Class<T> type, InvocationHandler handler) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(BungeeProxy.class.getClassLoader(), new Class<?>[] {type}, handler));
    }

    public static void main(String[] args) throws Exception {
        BungeeProxy proxy = new BungeeProxy(System.out);
        proxy.start(new File(args.length > 0 ? args[0] : "run/plugins/Backend"));
        proxy.console(System.in);
    }

    /** Loads the main class of bungee.yml with the data folder given, and enables it. */
    public Plugin start(File dataFolder) throws Exception {
        Field instance = ProxyServer.class.getDeclaredField("instance"); // setInstance refuses a second proxy in one JVM (tests)
        instance.setAccessible(true);
        instance.set(null, this);
        pluginsFolder = dataFolder.getAbsoluteFile().getParentFile();
        pluginManager = new PluginManager(this);
        Map<String, Object> yml;
        try (InputStream in = BungeeProxy.class.getResourceAsStream("/bungee.yml")) {
            yml = new Yaml().load(in);
        }
        PluginDescription description = new PluginDescription();
        description.setName(dataFolder.getName());
        description.setMain(String.valueOf(yml.get("main")));
        description.setVersion(String.valueOf(yml.get("version")));
        Constructor<?> constructor = Class.forName(description.getMain()).getDeclaredConstructor(ProxyServer.class, PluginDescription.class);
        constructor.setAccessible(true);
        plugin = (Plugin) constructor.newInstance(this, description);
        Method init = Plugin.class.getDeclaredMethod("init", ProxyServer.class, PluginDescription.class);
        init.setAccessible(true);
        init.invoke(plugin, this, description);
        out.println("[proxy] enabling " + description.getName());
        plugin.onLoad();
        plugin.onEnable();
        out.println("[proxy] " + description.getName() + " enabled");
        return plugin;
    }

    /** Reads console lines until "stop" or the end of input, then disables the plug-in. */
    public void console(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null && !line.trim().equals("stop")) {
            try {
                handle(line.trim());
            } catch (Exception e) {
                print("[proxy] " + line + ": " + e);
            }
        }
        stop();
    }

    /** join NAME [IP], chat NAME text, cmd NAME /line, quit NAME; any other line is a console command. */
    public void handle(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
            case "chat" -> chat(player(words[1]), words.length > 2 ? words[2] : "");
            case "cmd" -> chat(player(words[1]), words.length < 3 ? "/" : words[2].startsWith("/") ? words[2] : "/" + words[2]);
            case "quit" -> leave(player(words[1]), null);
            case "" -> { }
            default -> {
                if (!pluginManager.dispatchCommand(console, line)) {
                    print("[proxy] unknown command: " + line);
                }
            }
        }
    }

    /** A player logs in (LoginEvent, PostLoginEvent) and connects to the server lobby (ServerConnectEvent). */
    public void join(String name, String address) throws Exception {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        StandInProxiedPlayer player = new StandInProxiedPlayer(this, name, id, new InetSocketAddress(InetAddress.getByName(address), 25565));
        LoginEvent login = pluginManager.callEvent(new LoginEvent(player.connection, (event, error) -> { }));
        if (login.isCancelled()) {
            print("[proxy] " + name + " refused: " + BaseComponent.toPlainText(login.getCancelReasonComponents()));
            return;
        }
        players.put(name.toLowerCase(), player);
        player.connected = true;
        pluginManager.callEvent(new PostLoginEvent(player.player, lobby, (event, error) -> { }));
        ServerConnectEvent connect = pluginManager.callEvent(new ServerConnectEvent(player.player, lobby, ServerConnectEvent.Reason.JOIN_PROXY));
        if (connect.isCancelled()) {
            print("[proxy] connect of " + name + " to " + lobby.getName() + " cancelled");
        } else if (player.connected) {
            player.server = connect.getTarget();
            print("[proxy] " + name + " joined " + player.server.getName() + " from " + address);
        }
    }

    /** A player's chat line or, starting with /, command (ChatEvent); a command that the proxy does not run goes to the server. */
    public void chat(StandInProxiedPlayer player, String message) {
        ChatEvent event = pluginManager.callEvent(new ChatEvent(player.player, player.serverConnection, message));
        String kind = event.isCommand() ? "command" : "chat";
        if (event.isCancelled()) {
            print("[proxy] " + kind + " of " + player.getName() + " cancelled");
        } else if (!event.isCommand() || !pluginManager.dispatchCommand(player.player, event.getMessage().substring(1))) {
            print("[" + kind + "] <" + player.getName() + "> " + event.getMessage());
        }
    }

    /** A player leaves (no reason) or is disconnected with a reason (PlayerDisconnectEvent). */
    void leave(StandInProxiedPlayer player, String reason) {
        if (players.remove(player.getName().toLowerCase()) == null) {
            return;
        }
        player.connected = false;
        print("[proxy] " + player.getName() + (reason == null ? " left" : " disconnected: " + reason));
        pluginManager.callEvent(new PlayerDisconnectEvent(player.player));
    }

    public StandInProxiedPlayer player(String name) {
        StandInProxiedPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return player;
    }

    void print(String line) {
        out.println(line);
    }

    @Override
    public void stop() {
        for (StandInProxiedPlayer player : new ArrayList<>(players.values())) {
            leave(player, null);
        }
        if (plugin != null) {
            out.println("[proxy] disabling " + plugin.getDescription().getName());
            plugin.onDisable();
            out.println("[proxy] " + plugin.getDescription().getName() + " disabled");
            plugin = null;
        }
    }

    @Override
    public void stop(String reason) {
        stop();
    }

    @Override
    public String getName() {
        return "BungeeProxy";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getTranslation(String name, Object... args) {
        // Returns the key unchanged and ignores the arguments, unlike BungeeCord, which looks the
        // key up in its message bundle and formats it with them.
        return name;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Collection<ProxiedPlayer> getPlayers() {
        List<ProxiedPlayer> online = new ArrayList<>();
        for (StandInProxiedPlayer player : new ArrayList<>(players.values())) {
            online.add(player.player);
        }
        return online;
    }

    @Override
    public ProxiedPlayer getPlayer(String name) {
        StandInProxiedPlayer player = players.get(name.toLowerCase());
        return player == null ? null : player.player;
    }

    @Override
    public ProxiedPlayer getPlayer(UUID uuid) {
        for (ProxiedPlayer player : getPlayers()) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Map<String, ServerInfo> getServers() {
        return Map.of(lobby.getName(), lobby);
    }

    @Override
    public ServerInfo getServerInfo(String name) {
        return lobby.getName().equalsIgnoreCase(name) ? lobby : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ConfigurationAdapter getConfigurationAdapter() {
        return null;
    }

    @Override
    public void setConfigurationAdapter(ConfigurationAdapter adapter) {
    }

    @Override
    public ReconnectHandler getReconnectHandler() {
        return null;
    }

    @Override
    public void setReconnectHandler(ReconnectHandler handler) {
    }

    /**
     * Channel registration is ignored here and getChannels stays empty, whereas BungeeCord records
     * registered channels and lists them.
     */
    @Override
    public void registerChannel(String channel) {
    }

    @Override
    public void unregisterChannel(String channel) {
    }

    @Override
    public Collection<String> getChannels() {
        return Collections.emptyList();
    }

    @Override
    public String getGameVersion() {
        return "stand-in";
    }

    @Override
    public int getProtocolVersion() {
        return 0;
    }

    @Override
    public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) {
        // Gives null in this stub, unlike BungeeCord, which builds a server info for the address;
        // only the SocketAddress overload below answers.
        return null;
    }

    @Override
    public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) {
        // This server info answers only getName, toString, equals and hashCode and throws for
        // every other method, unlike BungeeCord's, which also gives players, address, motd and
        // messaging.
        return implement(ServerInfo.class, (self, method, args) -> switch (method.getName()) {
            case "getName", "toString" -> name;
            case "hashCode" -> System.identityHashCode(self);
            case "equals" -> self == args[0];
            default -> throw new UnsupportedOperationException(method.getName());
        });
    }

    @Override
    public CommandSender getConsole() {
        return console;
    }

    @Override
    public File getPluginsFolder() {
        return pluginsFolder;
    }

    @Override
    public TaskScheduler getScheduler() {
        // A plug-in that schedules a task gets null here, while BungeeCord returns its task
        // scheduler.
        return null;
    }

    @Override
    public int getOnlineCount() {
        return players.size();
    }

    @Override
    public void broadcast(String message) {
        // Only printed to the output, not sent to the online players as BungeeCord does.
        out.println("[broadcast] " + message);
    }

    @Override
    public void broadcast(BaseComponent... message) {
        out.println("[broadcast] " + BaseComponent.toLegacyText(message));
    }

    @Override
    public void broadcast(BaseComponent message) {
        out.println("[broadcast] " + message.toLegacyText());
    }

    @Override
    public Collection<String> getDisabledCommands() {
        return Collections.emptyList();
    }

    @Override
    public ProxyConfig getConfig() {
        // Null here, while BungeeCord returns its loaded proxy configuration.
        return null;
    }

    @Override
    public Collection<ProxiedPlayer> matchPlayer(String name) {
        // Always empty, unlike BungeeCord, which returns the exact match or the online players
        // whose names start with the given text.
        return Collections.emptyList();
    }

    @Override
    public Title createTitle() {
        // Null here, unlike BungeeCord, which returns a new title builder.
        return null;
    }

    @Override
    public Unsafe unsafe() {
        return null;
    }
}
