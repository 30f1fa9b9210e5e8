/*
 * Sends a PING plugin message from Alice with six fields separated by " | " and checks that the
 * reply through Alice is TARGET. The reply carries port 25565 and the server name lobby from
 * config.yml and keeps the last field 42. The message is handled synchronously through
 * server.handle, so the output is read after stop without polling.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class MessageBusTest {
    @Test
    void aPingThatComesInOnTheChannelIsAnsweredThroughAPlayerWithThisServersTarget(@TempDir Path dataFolder) throws Exception {
        // Sets the name that the reply must carry in place of the sender's survival.
        Files.writeString(dataFolder.resolve("config.yml"), "server-name: lobby\n");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        server.start(dataFolder.toFile());
        server.handle("join Alice 10.0.0.1");
        server.handle("message Alice '' | 25566 | survival | H2 database | PING | 42");
        server.stop();

        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[plugin message from Alice on channel '']  | 25565 | lobby | H2 database | TARGET | 42"), printed);
    }
}
