package welsara;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.ArrayList;
import java.util.List;

/** The folder where driver jars live (libraries/ in the plug-in's data folder); nothing is downloaded. */
public final class DriverRepository {
    static final String FOLDER = "libraries";
    private final File folder;

    public DriverRepository(File dataFolder) {
        this.folder = new File(dataFolder, FOLDER);
    }

    public File getFolder() {
        return folder;
    }

    /** The driver jars present in the folder. */
    public List<File> list() {
        List<File> jars = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (files != null) {
            for (File file : files) {
                jars.add(file);
            }
        }
        jars.sort(null);
        return jars;
    }

    /** The driver class from the plug-in's class path, or else from the first jar in the folder that has it. */
    static Driver findDriver(String className, File dataFolder) throws ReflectiveOperationException {
        try {
            return (Driver) Class.forName(className, true, DriverRepository.class.getClassLoader()).getConstructor().newInstance();
        } catch (ClassNotFoundException missing) {
            for (File jar : new DriverRepository(dataFolder).list()) {
                Driver driver = load(className, jar);
                if (driver != null) {
                    return driver;
                }
            }
            throw missing;
        }
    }

    static Driver load(String className, File jar) throws ReflectiveOperationException {
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Driver.class.getClassLoader());
            return (Driver) loader.loadClass(className).getConstructor().newInstance();
        } catch (ClassNotFoundException | java.net.MalformedURLException e) {
            return null;
        }
    }
}
