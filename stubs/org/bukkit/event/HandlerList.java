// Stand-in for org.bukkit.event.HandlerList (Bukkit API): the registered event handlers, called in priority order.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import org.bukkit.plugin.Plugin;

public class HandlerList {
    private static final List<Handler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void register(Listener listener, Plugin plugin) {
        // Only public methods are scanned here; Bukkit also registers non-public handlers declared
        // in the listener's class.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                HANDLERS.add(new Handler(listener, plugin, method, annotation));
            }
        }
        HANDLERS.sort(Comparator.comparingInt(handler -> handler.annotation.priority().ordinal()));
    }

    public static void unregisterAll(Listener listener) {
        HANDLERS.removeIf(handler -> handler.listener == listener);
    }

    public static void unregisterAll(Plugin plugin) {
        HANDLERS.removeIf(handler -> handler.plugin == plugin);
    }

    public static void call(Event event, BiConsumer<Listener, Throwable> onError) {
        for (Handler handler : HANDLERS) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (handler.annotation.ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                onError.accept(handler.listener, e.getCause());
            } catch (IllegalAccessException e) {
                onError.accept(handler.listener, e);
            }
        }
    }

    private record Handler(Listener listener, Plugin plugin, Method method, EventHandler annotation) {
    }
}
