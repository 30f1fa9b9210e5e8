/*
 * Runs the plug-in's services and threads. enable publishes the plug-in in Plugin2.instance,
 * builds three daemon executors (a cached pool for async work, one timer thread, one database
 * thread), then loads every collected service and starts each in order; disable stops them in
 * reverse, clears them, takes out attached listeners and withdraws the plug-in. Database actions
 * go through submit: each runs on the database thread with a fresh session from the SessionSource
 * service, set as the thread's current session, and is called reflectively.
 */
package welsara;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

public final class PluginServices {
    /**
     * The database manager service: opens the session that the database executor hands to each action, and that is
     * the thread's current session (ConfigProvider.current) while the action runs.
     */
    public interface SessionSource {
        AutoCloseable openSession() throws Exception;
    }

    /**
     * One server tick is 50 ms (20 ticks a second), so a delay of 20 ticks waits 1000 ms on the
     * timer thread.
     */
    private static final long TICK_MILLIS = 50L;

    private final Plugin2 plugin;
    private final InstanceFactory factory;
    /**
     * A copy-on-write list lets get and the loops here iterate from any thread without locks; this
     * class changes it only in enable and disable.
     */
    private final List<AbstractService> services = new CopyOnWriteArrayList<>();
    private final List<Listenable> attached = new CopyOnWriteArrayList<>();
    /**
     * Written by attach and read by other threads through players(), so volatile makes the latest
     * source visible; it stays null until a PlayerSource is attached.
     */
    private volatile PlayerSource players;
    private ExecutorService async;
    private ScheduledExecutorService timer;
    private ExecutorService database;

    public PluginServices(Plugin2 plugin) {
        this.plugin = plugin;
        this.factory = new InstanceFactory(plugin.getClass());
    }

    public InstanceFactory getFactory() {
        return factory;
    }

    public void enable(String name) {
        // Set before any service is created, so anything they run that reads Plugin2.instance sees
        // this plug-in.
        Plugin2.instance.set(plugin);
        async = Executors.newCachedThreadPool(threads(name + " async"));
        timer = Executors.newSingleThreadScheduledExecutor(threads(name + " timer"));
        database = Executors.newSingleThreadExecutor(threads(name + " database"));
        AbstractService[] created = ComponentRegistry.collectComponents(plugin);
        services.addAll(List.of(created));
        // Every service is loaded before any is started, so start can rely on all the others
        // having run onLoad.
        for (AbstractService service : services) {
            service.onLoad();
        }
        List<String> names = new ArrayList<>();
        for (AbstractService service : services) {
            service.start();
            names.add(service.getClass().getSimpleName());
        }
        plugin.getLogger().info("services started: " + String.join(", ", names));
    }

    public void disable() {
        // The executors stop first, each given up to 10 seconds, so queued tasks finish or are cut
        // off before the services they use are stopped.
        shutdown(async);
        shutdown(timer);
        shutdown(database);
        List<AbstractService> reversed = new ArrayList<>(services);
        Collections.reverse(reversed);
        // Reverse start order; a RuntimeException from one service's stop is logged and the rest
        // still stop.
        for (AbstractService service : reversed) {
            try {
                service.stop();
            } catch (RuntimeException e) {
                plugin.getLogger().log(Level.SEVERE, "cannot stop " + service.getClass().getSimpleName(), e);
            }
        }
        for (AbstractService service : reversed) {
            service.clear();
        }
        if (!attached.isEmpty()) {
            plugin.unregisterListeners(attached.toArray(new Listenable[0]));
            attached.clear();
        }
        services.clear();
        shutdown();
        // compareAndSet leaves Plugin2.instance alone when another plug-in instance has taken it
        // since enable.
        Plugin2.instance.compareAndSet(plugin, null);
    }

    public void shutdown() {
        // Calling this again after disable does nothing, because each executor already reports
        // isShutdown.
        shutdown(database);
        shutdown(timer);
        shutdown(async);
    }

    public List<AbstractService> getAll() {
        return services;
    }

    /**
     * The first match in start order wins, so a type two services share gives the earlier one;
     * isInstance also matches interfaces, e.g. get(SessionSource.class) finds whichever service
     * implements it. Null when none does or after disable.
     */
    public <T> T get(Class<T> type) {
        for (AbstractService service : services) {
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }

    /** Keeps a listener that hooks itself in, to take it out at disable; a source of the online players is kept as such. */
    public void attach(Object listener) {
        // An object can be both a PlayerSource and a Listenable; a later PlayerSource replaces the
        // earlier one.
        if (listener instanceof PlayerSource) {
            players = (PlayerSource) listener;
        }
        if (listener instanceof Listenable) {
            attached.add((Listenable) listener);
        }
    }

    PlayerSource players() {
        return players;
    }

    public void execute(Runnable task) {
        async.execute(guarded(task));
    }

    public void schedule(Runnable task, long delayTicks) {
        // Ticks become milliseconds, e.g. 40 ticks is 2000 ms; all timed tasks share the one timer
        // thread, so a slow task delays the others.
        timer.schedule(guarded(task), delayTicks * TICK_MILLIS, TimeUnit.MILLISECONDS);
    }

    public void repeat(Runnable task, long delayTicks, long periodTicks) {
        // A fixed delay counts from the end of each run, so runs never overlap; guarded keeps a
        // throwing task repeating, because a scheduled executor cancels later runs of a task that
        // throws.
        timer.scheduleWithFixedDelay(guarded(task), delayTicks * TICK_MILLIS, periodTicks * TICK_MILLIS, TimeUnit.MILLISECONDS);
    }

    public boolean isRunning() {
        // False before enable and after disable, when the database executor is missing or shut
        // down.
        return database != null && !database.isShutdown();
    }

    public void submit(Object action) {
        // Actions offered while the executor is missing or shut down are logged and dropped rather
        // than handed to it.
        if (!isRunning()) {
            plugin.getLogger().warning("database executor stopped, dropped " + action.getClass().getSimpleName());
            return;
        }
        // The single database thread runs actions one at a time, in the order they were submitted.
        database.execute(() -> runAction(action));
    }

    private void runAction(Object action) {
        // The session service is looked up for each action, so a missing SessionSource costs only
        // a warning for that action.
        SessionSource source = get(SessionSource.class);
        if (source == null) {
            plugin.getLogger().warning("no database for " + action.getClass().getSimpleName());
            return;
        }
        // try-with-resources closes the session after the action even when it throws, and the
        // finally clears the thread's current session so the reused database thread never hands an
        // old one to the next action.
        try (AutoCloseable session = source.openSession()) {
            // The session must be a Storage; a failed cast happens inside the try and is logged
            // like any other failure.
            ConfigProvider.current().set((Storage) session);
            call(action, session);
        } catch (Throwable e) {
            plugin.getLogger().log(Level.SEVERE, "database task " + action.getClass().getSimpleName() + " failed", e);
        } finally {
            ConfigProvider.current().remove();
        }
    }

    static Object call(Object function, Object argument) throws Throwable {
        // Tries apply, handle, then invoke, each as a public method with one Object parameter,
        // inherited ones included; the first that exists is called, so a class with only
        // handle(Object) is called through handle.
        for (String name : new String[] {"apply", "handle", "invoke"}) {
            Method method;
            try {
                method = function.getClass().getMethod(name, Object.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            // setAccessible lets a public method be invoked even when it is declared in a class
            // that is not public, such as a package-private action class.
            method.setAccessible(true);
            try {
                return method.invoke(function, argument);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so runAction logs the action's own exception.
                throw e.getCause();
            }
        }
        // Reached only when none of the three names exists; runAction logs it.
        throw new IllegalArgumentException("not a function: " + function.getClass().getName());
    }

    private Runnable guarded(Runnable task) {
        // Each task is wrapped so a failure is logged under its class name instead of reaching the
        // executor.
        return () -> {
            try {
                task.run();
            } catch (Throwable e) {
                plugin.getLogger().log(Level.SEVERE, "task " + task.getClass().getSimpleName() + " failed", e);
            }
        };
    }

    private static ThreadFactory threads(String name) {
        AtomicInteger count = new AtomicInteger();
        // Threads are named after the pool with a running count, e.g. "X async 1", "X async 2";
        // daemon threads never keep the JVM running.
        return task -> {
            Thread thread = new Thread(task, name + " " + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    private static void shutdown(ExecutorService executor) {
        // A missing executor (before enable) or one already shut down returns at once.
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.shutdown();
        try {
            // Queued and running tasks get 10 seconds; after that shutdownNow interrupts them.
            if (!executor.awaitTermination(10, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            // Restores the interrupt flag that the InterruptedException cleared, so the caller
            // still sees the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
