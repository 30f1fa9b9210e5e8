// Stand-in for a Bukkit server: loads the plug-in named in plugin.yml and drives it from console lines.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class BukkitServer implements Server, PluginManager, BukkitScheduler, Messenger, ServicesManager {
    private final PrintStream out;
    private final ScheduledExecutorService mainThread;
    private final ScheduledExecutorService asyncPool;
    private final Map<Integer, StandInTask> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger nextTaskId = new AtomicInteger();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private volatile Thread primary;
    private final Map<String, StandInPlayer> players = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<UUID, StandInPlayer> known = new ConcurrentHashMap<>();
    private final List<Plugin> plugins = new CopyOnWriteArrayList<>();
    private final Set<String> channels = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, List<PluginMessageListener>> incoming = new ConcurrentHashMap<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new ConcurrentHashMap<>();
    private final ConsoleCommandSender console = new Console();
    private final StandInPermission permission = new StandInPermission(this);
    private final StandInChat chat = new StandInChat(permission);
    private JavaPlugin plugin;

    public BukkitServer(PrintStream out) {
        this.out = out;
        this.mainThread = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "Server thread");
            thread.setDaemon(true);
            primary = thread;
            return thread;
        });
        AtomicInteger asyncCount = new AtomicInteger();
        // The async pool is fixed at four threads, so a fifth long-running async task waits for a
        // free thread, whereas a Bukkit server runs async tasks on a pool that grows as needed.
        this.asyncPool = Executors.newScheduledThreadPool(4, task -> {
            Thread thread = new Thread(task, "Scheduler async " + asyncCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        register(Permission.class, permission, null, ServicePriority.Normal);
        register(Chat.class, chat, null, ServicePriority.Normal);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        BukkitServer server = new BukkitServer(System.out);
        server.start(args.length > 0 ? new File(args[0]) : null);
        server.console(System.in);
    }

    /** Loads the plug-in named in plugin.yml and enables it; the data folder defaults to ./run/plugins/NAME. */
    public JavaPlugin start(File dataFolder) throws Exception {
        Bukkit.setServer(this);
        Map<String, Object> yml;
        try (InputStream in = BukkitServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("plugin.yml not found on the class path");
            }
            yml = new Yaml().load(in);
        }
        String name = String.valueOf(yml.get("name"));
        PluginDescriptionFile description = new PluginDescriptionFile(name, String.valueOf(yml.get("version")), String.valueOf(yml.get("main")),
                list(yml.get("depend")), list(yml.get("softdepend")));
        File folder = dataFolder != null ? dataFolder : new File("run/plugins", name);
        folder.mkdirs();
        JavaPlugin loaded = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        loaded.init(this, description, folder);
        loaded.onLoad();
        plugins.add(loaded);
        plugin = loaded;
        sync(() -> {
            out.println("[server] enabling " + name + " (data folder " + folder.getPath() + ")");
            loaded.setEnabled(true);
            out.println("[server] " + name + " enabled");
            return null;
        });
        return loaded;
    }

    /** Reads console lines until "stop" or the end of input. */
    public void console(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("stop")) {
                break;
            }
            try {
                handle(line);
            } catch (Exception e) {
                out.println("[server] " + line + ": " + e);
            }
        }
        stop();
    }

    public void handle(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
            case "chat" -> chat(player(words[1]), words.length > 2 ? words[2] : "");
            case "cmd" -> command(player(words[1]), words.length > 2 ? words[2] : "/");
            case "quit" -> quit(player(words[1]));
            case "op" -> player(words[1]).op = true;
            case "vault" -> vault(words[1], words.length > 2 ? words[2] : "");
            case "message" -> message(player(words[1]), words.length > 2 ? words[2] : "");
            default -> sync(() -> dispatchCommand(console, line.startsWith("/") ? line.substring(1) : line));
        }
    }

    /** Console lines for the Vault stand-in: vault perm NAME NODE [true|false|unset], vault group NAME GROUP..., vault prefix|suffix NAME [TEXT], vault groupprefix|groupsuffix GROUP [TEXT]. */
    public void vault(String action, String rest) {
        String[] args = rest.split(" ", 2);
        String target = args[0];
        String value = args.length > 1 ? args[1] : "";
        switch (action) {
            case "perm" -> {
                String[] node = value.split(" ");
                StandInPlayer player = player(target);
                if (node.length > 1 && node[1].equals("unset")) {
                    player.permissions.remove(node[0].toLowerCase());
                } else {
                    player.permissions.put(node[0].toLowerCase(), node.length < 2 || Boolean.parseBoolean(node[1]));
                }
            }
            case "group" -> {
                StandInPlayer player = player(target);
                player.groups.clear();
                for (String group : value.split(" ")) {
                    if (!group.isEmpty()) {
                        player.groups.add(group);
                    }
                }
            }
            case "prefix" -> chat.setPlayerPrefix(null, player(target), value);
            case "suffix" -> chat.setPlayerSuffix(null, player(target), value);
            case "groupprefix" -> chat.setGroupPrefix(null, target, value);
            case "groupsuffix" -> chat.setGroupSuffix(null, target, value);
            default -> throw new IllegalArgumentException("unknown vault action " + action);
        }
        out.println("[server] vault " + action + " " + rest);
    }

    /** Another plug-in on the server, as if its jar were in the plug-ins folder (it is not enabled). */
    public void addPlugin(Plugin other) {
        plugins.add(other);
    }

    Collection<StandInPlayer> knownPlayers() {
        return List.copyOf(known.values());
    }

    public void stop() throws Exception {
        sync(() -> {
            for (Player player : getOnlinePlayers()) {
                quitNow((StandInPlayer) player);
            }
            if (plugin != null && plugin.isEnabled()) {
                out.println("[server] disabling " + plugin.getName());
                plugin.setEnabled(false);
                HandlerList.unregisterAll(plugin);
                cancelTasks(plugin);
                out.println("[server] " + plugin.getName() + " disabled");
            }
            return null;
        });
        mainThread.shutdown();
        asyncPool.shutdown();
    }

    public void join(String name, String address) throws Exception {
        InetAddress ip = InetAddress.getByName(address);
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        AsyncPlayerPreLoginEvent pre = new AsyncPlayerPreLoginEvent(name, ip, id);
        callEvent(pre);
        if (pre.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
            out.println("[server] " + name + " refused: " + pre.getKickMessage());
            return;
        }
        sync(() -> {
            StandInPlayer player = new StandInPlayer(this, name, id, new InetSocketAddress(ip, 25565));
            // The hostname is always "localhost" here, where a Bukkit server passes the address
            // the client used to connect.
            PlayerLoginEvent login = new PlayerLoginEvent(player, "localhost", ip);
            callEvent(login);
            if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
                out.println("[server] " + name + " refused: " + login.getKickMessage());
                return null;
            }
            players.put(name.toLowerCase(), player);
            known.put(id, player);
            player.online = true;
            out.println("[server] " + name + " joined from " + address);
            callEvent(new PlayerJoinEvent(player, name + " joined the game"));
            return null;
        });
    }

    /**
     * A plug-in message that comes in from the proxy through the player: 'CHANNEL' S1 | S2 | ..., the strings written
     * with writeUTF, as the stand-in player prints one that it sends. It reaches the listeners of the channel.
     */
    public void message(StandInPlayer player, String line) throws Exception {
        String[] parts = line.split(" ", 2);
        String channel = parts[0].replace("'", "");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        for (String part : (parts.length > 1 ? parts[1] : "").split("\\|", -1)) {
            data.writeUTF(part.trim());
        }
        sync(() -> {
            for (PluginMessageListener listener : incoming.getOrDefault(channel, List.of())) {
                listener.onPluginMessageReceived(channel, player, bytes.toByteArray());
            }
            return null;
        });
    }

    public void chat(StandInPlayer player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, new HashSet<Player>(getOnlinePlayers()));
        callEvent(event);
        if (event.isCancelled()) {
            out.println("[server] chat of " + player.getName() + " cancelled");
        } else {
            out.println("[chat] <" + player.getName() + "> " + event.getMessage());
        }
    }

    public void command(StandInPlayer player, String line) throws Exception {
        String text = line.startsWith("/") ? line : "/" + line;
        sync(() -> {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
            callEvent(event);
            if (event.isCancelled()) {
                out.println("[server] command of " + player.getName() + " cancelled");
            } else {
                dispatchCommand(player, event.getMessage().substring(1));
            }
            return null;
        });
    }

    public void quit(StandInPlayer player) throws Exception {
        sync(() -> {
            quitNow(player);
            return null;
        });
    }

    void quitNow(StandInPlayer player) {
        if (players.remove(player.getName().toLowerCase()) == null) {
            return;
        }
        player.online = false;
        callEvent(new PlayerQuitEvent(player, player.getName() + " left the game"));
        out.println("[server] " + player.getName() + " left");
    }

    /**
     * No PlayerKickEvent is fired before the quit here; on a Bukkit server a kick first fires
     * PlayerKickEvent and then the quit.
     */
    void kick(StandInPlayer player, String message) {
        out.println("[server] " + player.getName() + " kicked: " + message);
        quitNow(player);
    }

    void print(String line) {
        out.println(line);
    }

    public StandInPlayer player(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return player;
    }

    @Override
    public CommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public ConsoleCommandSender getConsole() {
        return console;
    }

    private <T> T sync(Callable<T> task) throws Exception {
        return callSyncMethod(plugin, task).get();
    }

    private static List<String> list(Object value) {
        List<String> result = new ArrayList<>();
        if (value instanceof Collection<?> values) {
            values.forEach(v -> result.add(String.valueOf(v)));
        }
        return result;
    }

    // Server

    @Override
    public Messenger getMessenger() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public boolean getOnlineMode() {
        // Always false here, unlike Bukkit, where it reports the server's online-mode setting.
        return false;
    }

    @Override
    public boolean isPrimaryThread() {
        return Thread.currentThread() == primary;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public int getPort() {
        // A fixed 25565 here; Bukkit returns the port the server is configured to bind.
        return 25565;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        StandInPlayer player = known.get(id);
        return player != null ? player : new StandInPlayer(this, null, id, null);
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        synchronized (players) {
            // A snapshot copy here; Bukkit returns a live read-only view that follows later joins
            // and quits.
            return List.copyOf(players.values());
        }
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        try {
            if (commandMap.dispatch(sender, commandLine)) {
                return true;
            }
        } catch (CommandException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            out.println("[server] command '" + commandLine + "' of " + sender.getName() + " failed: " + e.getMessage());
            (e.getCause() != null ? e.getCause() : e).printStackTrace(out);
            return false;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public String getVersion() {
        return "stand-in (MC: 1.21.1)";
    }

    // PluginManager

    @Override
    public Plugin getPlugin(String name) {
        for (Plugin candidate : plugins) {
            if (candidate.getName().equalsIgnoreCase(name)) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        HandlerList.register(listener, owner);
    }

    @Override
    public void callEvent(Event event) {
        // No thread check is made; Bukkit throws IllegalStateException when an asynchronous event
        // is called on the primary thread or a synchronous one off it.
        HandlerList.call(event, (listener, e) -> {
            out.println("[server] could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName() + ": " + e);
            e.printStackTrace(out);
        });
    }

    // BukkitScheduler

    @Override
    public <T> Future<T> callSyncMethod(Plugin owner, Callable<T> task) {
        return mainThread.submit(() -> {
            try {
                return task.call();
            } catch (Exception | Error e) {
                out.println("[server] task failed: " + e);
                e.printStackTrace(out);
                throw e;
            }
        });
    }

    @Override
    public BukkitTask runTask(Plugin owner, Runnable task) {
        return schedule(owner, task, true, 0, -1);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin owner, Runnable task) {
        return schedule(owner, task, false, 0, -1);
    }

    @Override
    public BukkitTask runTaskLater(Plugin owner, Runnable task, long delay) {
        return schedule(owner, task, true, delay, -1);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin owner, Runnable task, long delay) {
        return schedule(owner, task, false, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin owner, Runnable task, long delay, long period) {
        // A zero period becomes 1 as on a Bukkit server, but so does a negative one, which a
        // Bukkit server runs only once instead of every tick.
        return schedule(owner, task, true, delay, Math.max(1, period));
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin owner, Runnable task, long delay, long period) {
        return schedule(owner, task, false, delay, Math.max(1, period));
    }

    @Override
    public void cancelTask(int taskId) {
        StandInTask task = tasks.get(taskId);
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void cancelTasks(Plugin owner) {
        for (StandInTask task : List.copyOf(tasks.values())) {
            if (task.getOwner() == owner) {
                task.cancel();
            }
        }
    }

    /** Delay and period are ticks of 50 ms; a period below 1 runs the task once. */
    private BukkitTask schedule(Plugin owner, Runnable task, boolean sync, long delay, long period) {
        int id = nextTaskId.incrementAndGet();
        StandInTask handle = new StandInTask(id, owner, sync, () -> tasks.remove(id));
        tasks.put(id, handle);
        Runnable body = () -> {
            if (handle.isCancelled()) {
                return;
            }
            try {
                task.run();
            } catch (Throwable e) {
                out.println("[server] task " + id + " failed: " + e);
                e.printStackTrace(out);
            }
            if (period < 1) {
                tasks.remove(id);
            }
        };
        ScheduledExecutorService executor = sync ? mainThread : asyncPool;
        long delayMillis = Math.max(0, delay) * 50;
        ScheduledFuture<?> future = period < 1 ? executor.schedule(body, delayMillis, TimeUnit.MILLISECONDS)
                : executor.scheduleAtFixedRate(body, delayMillis, period * 50, TimeUnit.MILLISECONDS);
        handle.start(future);
        return handle;
    }

    // Messenger

    @Override
    public void registerOutgoingPluginChannel(Plugin owner, String channel) {
        // The owner is ignored, so once any plug-in registers a channel it counts as registered
        // for every plug-in, and names are not checked; Bukkit keeps channels per plug-in and
        // rejects invalid or reserved names.
        channels.add(channel);
    }

    @Override
    public boolean isOutgoingChannelRegistered(Plugin owner, String channel) {
        return channels.contains(channel);
    }

    @Override
    public void registerIncomingPluginChannel(Plugin owner, String channel, PluginMessageListener listener) {
        // Listeners are kept by channel with the owner dropped, so they stay after the plug-in is
        // disabled, while Bukkit drops a plug-in's channels when it disables it.
        incoming.computeIfAbsent(channel, name -> new CopyOnWriteArrayList<>()).add(listener);
    }

    // ServicesManager

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin owner, ServicePriority priority) {
        // Priority and owner are ignored and a later provider replaces the earlier one for the
        // same service; Bukkit keeps all providers and returns the one of highest priority.
        services.put(service, new RegisteredServiceProvider<>(service, provider));
    }

    private final class Console implements ConsoleCommandSender {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            // Every permission is granted here; Bukkit's console, though op, still lacks a defined
            // permission whose default is false.
            return true;
        }
    }
}
