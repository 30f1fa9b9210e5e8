/*
 * Registers two API listeners through Events.get(), stores a ban for Alice, and has EventNotifier
 * report it as added and then removed. The first listener throws on removal, so the expected set
 * shows the second listener still receives the removal. The listeners are unregistered in the
 * finally block because Events keeps one registry for the whole JVM.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;
import welsara.api.Entry;
import welsara.api.Events;

class ApiEventsTest {
    @Test
    void aListenerRegisteredThroughEventsGetsTheAddedAndTheRemovedEntry(@TempDir Path dataFolder) throws Exception {
        BukkitServer server = new BukkitServer(new PrintStream(OutputStream.nullOutputStream()));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        // A concurrent set is used because the notices arrive off the test thread.
        Set<String> seen = ConcurrentHashMap.newKeySet();
        Events.Listener listener = new Events.Listener() {
            @Override
            public void entryAdded(Entry entry) {
                seen.add("added " + entry.getType() + " " + entry.getTarget() + " " + entry.getReason());
            }

            @Override
            public void entryRemoved(Entry entry) {
                throw new IllegalStateException("a listener's failure is logged and stops no other notice");
            }
        };
        Events.Listener second = new Events.Listener() {
            @Override
            public void entryRemoved(Entry entry) {
                seen.add("removed " + entry.getType() + " " + entry.getTarget());
            }
        };
        Events.get().register(listener);
        Events.get().register(second);
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            // No uuid is given here, so the lookup below finds the row by name.
            session.insertPunishment("BAN", null, "Alice", "cheating", "lobby", "Mod", "*", null, session.currentTime(), -1L, false, false, true);
            Punishment ban = session.findPunishment(null, "Alice", ContextType.BAN, null, false, false);
            EventNotifier.instance.notifyEntryAdded(plugin, ban);
            EventNotifier.instance.notifyEntryRemoved(plugin, ban);
            // Waits up to about 2 s for both notices to arrive before the session closes.
            for (int i = 0; i < 100 && seen.size() < 2; i++) {
                Thread.sleep(20);
            }
        } finally {
            Events.get().unregister(listener);
            Events.get().unregister(second);
            server.stop();
        }
        // The type is read back in lower case, "ban", although it was stored as "BAN".
        assertEquals(Set.of("added ban Alice cheating", "removed ban Alice"), seen);
    }
}
