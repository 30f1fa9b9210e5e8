/*
 * Finds the classes of the welsara package that sit beside an anchor class and builds instances of
 * them reflectively. classes lists the class files in the jar or directory that holds the anchor,
 * loads each one without initializing it and caches the list. createInstances walks that list and
 * keeps the concrete subtypes of a base type that declare a given constructor. platformOf reads
 * the int element of a known marker annotation on a type, and falls back to its superclass and
 * then its interfaces.
 */
package welsara;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class InstanceFactory {
    /**
     * Simple names of the annotations that platformOf reads; an annotation also has to live in the
     * welsara package to count.
     */
    private static final Set<String> PLATFORM_MARKERS = Set.of("ClassMarker", "ClassMetadata", "ConfigType", "KindMarker",
            "Marker", "ProviderType", "Registration", "Revision", "ServiceOrder");
    private static final String PACKAGE = "welsara";

    private final Class<?> anchor;
    /**
     * Loaded classes, null until the first call to classes fills them in under that method's lock.
     */
    private List<Class<?>> classes;

    public InstanceFactory(Class<?> anchor) {
        this.anchor = anchor;
    }

    /**
     * Returns one new instance for each concrete subtype of base, base included, that declares a
     * constructor with exactly these parameter types; types without one are skipped, while a
     * constructor that throws aborts the whole call.
     */
    public <T> List<T> createInstances(Class<T> base, Class<?>[] parameterTypes, Object[] args) {
        List<T> result = new ArrayList<>();
        for (Class<?> type : classes()) {
            if (!base.isAssignableFrom(type) || type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
                continue;
            }
            Constructor<?> constructor;
            try {
                // getDeclaredConstructor needs an exact match of parameter types, not assignable
                // ones; LinkageError covers classes whose dependencies cannot be resolved.
                constructor = type.getDeclaredConstructor(parameterTypes);
            } catch (NoSuchMethodException | LinkageError e) {
                continue;
            }
            try {
                // setAccessible lets private and package-private constructors be invoked too.
                constructor.setAccessible(true);
                result.add(base.cast(constructor.newInstance(args)));
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the cause reported is the exception the
                // constructor itself threw.
                throw new IllegalStateException("cannot create " + type.getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
        }
        return result;
    }

    public <T> List<T> getAll(Class<T> base, Class<?>[] parameterTypes, Object[] args) {
        return createInstances(base, parameterTypes, args);
    }

    public synchronized List<Class<?>> classes() {
        if (classes == null) {
            List<Class<?>> found = new ArrayList<>();
            for (String name : classNames()) {
                try {
                    // With initialize set to false, static initializers do not run here; they run
                    // when createInstances first constructs the class.
                    found.add(Class.forName(name, false, anchor.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    // a class that cannot be loaded cannot be created either
                }
            }
            classes = found;
        }
        return classes;
    }

    private Set<String> classNames() {
        // TreeSet drops duplicates and sorts names, so classes, and hence created instances, come
        // in alphabetical name order.
        Set<String> names = new TreeSet<>();
        // Locates the anchor's own class file to learn whether the classes lie in a jar or a
        // directory; a null resource means neither can be listed.
        URL url = anchor.getResource(anchor.getSimpleName() + ".class");
        if (url == null) {
            throw new IllegalStateException("cannot find the classes of " + anchor.getName());
        }
        try {
            if (url.getProtocol().equals("jar")) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                // With caches off, the connection yields a JarFile of its own, so closing it below
                // touches no shared cached copy.
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        addName(names, entries.nextElement().getName());
                    }
                }
            } else {
                // Outside a jar, only the anchor's own directory is listed, and each file name is
                // prefixed with the package; subdirectories lack .class and addName drops them.
                File[] files = new File(url.toURI()).getParentFile().listFiles();
                if (files != null) {
                    for (File file : files) {
                        addName(names, PACKAGE + "/" + file.getName());
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot list the classes of " + anchor.getName(), e);
        }
        return names;
    }

    private static void addName(Set<String> names, String path) {
        String prefix = PACKAGE + "/";
        // Keeps class files that lie directly in the package: welsara/Foo.class becomes
        // welsara.Foo, and nested welsara/Foo$Bar.class passes too, while welsara/sub/Bar.class
        // and non-class resources are dropped.
        if (path.startsWith(prefix) && path.endsWith(".class") && path.indexOf('/', prefix.length()) < 0) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    /**
     * Returns -1 for null or Object, which ends the recursion; an interface's getSuperclass is
     * null, so its search goes straight to its own interfaces.
     */
    public static int platformOf(Class<?> type) {
        if (type == null || type == Object.class) {
            return -1;
        }
        for (Annotation annotation : type.getDeclaredAnnotations()) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            if (!annotationType.getName().startsWith(PACKAGE + ".") || !PLATFORM_MARKERS.contains(annotationType.getSimpleName())) {
                continue;
            }
            for (Method element : annotationType.getDeclaredMethods()) {
                // The first int element with no parameters is the one read; with several such
                // elements, which one comes first is not specified.
                if (element.getReturnType() == int.class && element.getParameterCount() == 0) {
                    try {
                        element.setAccessible(true);
                        return (Integer) element.invoke(annotation);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        int platform = platformOf(type.getSuperclass());
        for (Class<?> parent : type.getInterfaces()) {
            // Interfaces are searched only while nothing has been found, so an answer from the
            // superclass chain takes precedence.
            if (platform >= 0) {
                break;
            }
            platform = platformOf(parent);
        }
        return platform;
    }
}
