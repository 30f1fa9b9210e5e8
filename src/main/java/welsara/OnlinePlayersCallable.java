package welsara;

import java.util.concurrent.Callable;

/** Fetches the online players; OnlinePlayerCache runs it on the server's main thread when it is asked from another. */
final class OnlinePlayersCallable implements Callable {
    @Override
    public Object call() {
        return OnlinePlayerCache.fetchOnlinePlayers();
    }
}
