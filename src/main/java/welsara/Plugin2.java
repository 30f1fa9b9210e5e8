package welsara;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public interface Plugin2 {
    AtomicReference<Plugin2> instance = new AtomicReference<>();

    PluginServices services();

    byte getPlatformType();

    Logger getLogger();

    File getDataFolder();

    void registerListeners(Listenable[] listeners);

    void unregisterListeners(Listenable[] listeners);

    default byte getMode() {
        return getPlatformType();
    }

    default byte getPhase() {
        return getPlatformType();
    }

    default byte getType() {
        return getPlatformType();
    }

    default byte getKind() {
        return getPlatformType();
    }

    default Config3 getConfig() {
        return getService(Config2.class).getConfig();
    }

    /** The plug-in's sender for a platform player or console; each platform plug-in gives its own. */
    default CommandSender2 getSender(Object sender) {
        throw new UnsupportedOperationException("no sender adapter on " + getClass().getSimpleName());
    }

    default CommandSender2 toSender(Object player) {
        return getSender(player);
    }

    default CommandSender2 wrapPlayer(Object player) {
        return getSender(player);
    }

    /** A player has left: a platform plug-in that keeps a sender per player drops it. */
    default void removePlayer(Object player) {
    }

    /**
     * The players online on this server or proxy, as the plug-in's senders: those of the player source that hooked
     * itself in (on BungeeCord DisconnectListener, a PlayerCounter); BukkitPlugin asks its server.
     */
    default CommandSender2[] getOnlinePlayers() {
        return services().players().listPlayers();
    }

    /** The plug-in's name on its host; each platform plug-in gives its own. */
    default String getName() {
        throw new UnsupportedOperationException("no name on " + getClass().getSimpleName());
    }

    default CommandSender2[] getSenders() {
        return getOnlinePlayers();
    }

    /** The console as the plug-in's sender. */
    default CommandSender2 getSender() {
        throw new UnsupportedOperationException("no console on " + getClass().getSimpleName());
    }

    /** The command registry. */
    default AbstractCommandRegistry getRegistry() {
        return getService(AbstractCommandRegistry.class);
    }

    default AbstractCommandRegistry getCommands() {
        return getRegistry();
    }

    default Config3 settings() {
        return getConfig();
    }

    default Settings getSettings() {
        return getService(Config2.class).getSettings();
    }

    default <T> T getService(Class<T> type) {
        return services().get(type);
    }

    default <T> T get(Class<T> type) {
        return services().get(type);
    }

    default <T> T getComponent(Class<T> type) {
        return services().get(type);
    }

    default <T> T find(Class<T> type) {
        return services().get(type);
    }

    default boolean accepts(AbstractService service) {
        int platform = InstanceFactory.platformOf(service.getClass());
        return platform < 0 || platform == getPlatformType();
    }

    default InstanceFactory getInstanceFactory() {
        return services().getFactory();
    }

    default InstanceFactory getClassScanner() {
        return services().getFactory();
    }

    default InstanceFactory getServices() {
        return services().getFactory();
    }

    default void execute(Runnable task) {
        services().execute(task);
    }

    default void schedule(Runnable task, long delayTicks) {
        services().schedule(task, delayTicks);
    }

    default void submit(Object action) {
        services().submit(action);
    }

    default void dispatch(Object action) {
        services().submit(action);
    }

    default void schedule(Object action) {
        services().submit(action);
    }

    default boolean isRunning() {
        return services().isRunning();
    }

    default void attach(Object listener) {
        services().attach(listener);
    }

    default void shutdown() {
        services().shutdown();
    }
}
