// Stand-in for a BungeeCord proxy: loads the plug-in named in bungee.yml, enables it and disables it on "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;
import org.yaml.snakeyaml.Yaml;

public class BungeeProxy extends ProxyServer {
    private final PrintStream out;
    private final Logger logger = Logger.getLogger("BungeeProxy");
    private PluginManager pluginManager;
    private File pluginsFolder;
    private Plugin plugin;

    public BungeeProxy(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        BungeeProxy proxy = new BungeeProxy(System.out);
        proxy.start(new File(args.length > 0 ? args[0] : "run/plugins/Backend"));
        proxy.console(System.in);
    }

    /** Loads the main class of bungee.yml with the data folder given, and enables it. */
    public Plugin start(File dataFolder) throws Exception {
        ProxyServer.setInstance(this);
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
            out.println("[proxy] unknown line: " + line);
        }
        stop();
    }

    @Override
    public void stop() {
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
        return name;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Collection<ProxiedPlayer> getPlayers() {
        return Collections.emptyList();
    }

    @Override
    public ProxiedPlayer getPlayer(String name) {
        return null;
    }

    @Override
    public ProxiedPlayer getPlayer(UUID uuid) {
        return null;
    }

    @Override
    public Map<String, ServerInfo> getServers() {
        return Collections.emptyMap();
    }

    @Override
    public ServerInfo getServerInfo(String name) {
        return null;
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
        return null;
    }

    @Override
    public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) {
        return null;
    }

    @Override
    public CommandSender getConsole() {
        return null;
    }

    @Override
    public File getPluginsFolder() {
        return pluginsFolder;
    }

    @Override
    public TaskScheduler getScheduler() {
        return null;
    }

    @Override
    public int getOnlineCount() {
        return 0;
    }

    @Override
    public void broadcast(String message) {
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
        return null;
    }

    @Override
    public Collection<ProxiedPlayer> matchPlayer(String name) {
        return Collections.emptyList();
    }

    @Override
    public Title createTitle() {
        return null;
    }

    @Override
    public Unsafe unsafe() {
        return null;
    }
}
