package welsara;

import java.lang.reflect.Method;

/** Calls a method that is named at run time: the static method of a class, by name and argument count. */
final class Core {
    static final Core dispatcher = new Core();

    private Core() {
    }

    /** owner: the class; name: the method; descriptor: its parameter types, which the argument count stands for here. */
    Object dispatch(String owner, String name, String descriptor, Object[] args) {
        try {
            for (Method method : Class.forName(owner).getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(owner + "." + name + descriptor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
