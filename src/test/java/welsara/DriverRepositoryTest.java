/*
 * Copies the H2 jar found on the test classpath into the folder of a DriverRepository and loads
 * the driver class from that copy. The loaded class must be a different class object from the
 * classpath's org.h2.Driver, while keeping the same class name. An unknown class name yields null,
 * and ConfigProvider lists the jar as a key with group name "h2" and loads its driver.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Driver;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DriverRepositoryTest {
    @Test
    void loadsTheDriverFromAJarInTheLibrariesFolder(@TempDir Path dataFolder) throws Exception {
        // Finds the jar holding org.h2.Driver through its code source.
        Path h2 = Path.of(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        DriverRepository repository = new DriverRepository(dataFolder.toFile());
        Files.createDirectories(repository.getFolder().toPath());
        File jar = repository.getFolder().toPath().resolve("h2-2.3.232.jar").toFile();
        Files.copy(h2, jar.toPath());

        assertEquals(1, repository.list().size());
        Driver driver = DriverRepository.load(ConfigProvider.DRIVER_CLASS, jar);
        assertNotNull(driver);
        // A different Class object than the classpath's, so the driver came from the copied jar.
        assertNotSame(org.h2.Driver.class, driver.getClass());
        // An unknown class name returns null rather than throwing.
        assertNull(DriverRepository.load("no.such.Driver", jar));

        ConfigProvider database = new ConfigProvider(new TestDatabasePlugin(dataFolder.toFile()));
        StorageKey key = database.getDrivers(repository).get(0);
        assertEquals("h2", key.getGroupName());
        // The driver loaded through the key has the expected class name but again is not the
        // classpath's class.
        Driver imported = database.loadDriver(key, true);
        assertEquals(ConfigProvider.DRIVER_CLASS, imported.getClass().getName());
        assertNotSame(org.h2.Driver.class, imported.getClass());
    }
}
