package welsara;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import standin.BukkitServer;

/** The stand-in server's or proxy's console on its own thread, fed lines as a user types them; closing it types stop. */
final class StandInConsole implements AutoCloseable {
    /** What reads the console lines: BukkitServer.console or BungeeProxy.console. */
    interface Host {
        void console(InputStream in) throws Exception;
    }

    private final PipedOutputStream lines = new PipedOutputStream();
    private final Thread thread;

    StandInConsole(BukkitServer server) throws IOException {
        this(server::console);
    }

    StandInConsole(Host server) throws IOException {
        PipedInputStream in = new PipedInputStream(lines);
        thread = new Thread(() -> {
            try {
                server.console(in);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        thread.start();
    }

    void type(String text) throws IOException {
        lines.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        lines.flush();
    }

    @Override
    public void close() throws Exception {
        type("stop");
        lines.close();
        thread.join();
    }
}
