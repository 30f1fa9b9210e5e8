/*
 * Builds the list of plugins that depend on the plugin named by source.services, choosing the
 * lookup by its kind byte. createValue forwards to createList, and both return null unless
 * Counter.getValues() is non-null and disabled is false.
 */
package welsara;

import java.util.List;

final class ListHolder extends BaseSource implements Supplier {

    protected final ConfigProvider source;
    protected static int mode;
    protected static boolean disabled;

    public final List createList()
    {
        if (Counter.getValues() == null | disabled) return null;
        int currentMode = mode;
        byte kind = source.services.getKind();
        // modes 1 and 2 never return
        if (currentMode == 1 || currentMode == 2)
        {
            while (true)
            {
            }
        }
        List list;
        // Kind 0 (Bukkit) looks up dependents by name in BukkitCompat, kind 1 (BungeeCord) in Counter3.
        if (kind == 0)
        {
            list = BukkitCompat.INSTANCE.getPluginsDependingOn(source.services.getName());
        } else
        {
            // An unknown kind is first reported through ErrorReporter and then ends in
            // UnexpectedTypeException, so no list is ever produced for it.
            if (kind != 1)
            {
                ErrorReporter.report();
                throw new UnexpectedTypeException();
            }
            list = Counter3.INSTANCE.getDependentPlugins(source.services.getName());
        }
        return list;
    }

    @Override
    public Object createValue()
    {
        if (Counter.getValues() == null | disabled) return null;
        return createList();
    }

    ListHolder(ConfigProvider database)
    {
        super(0);
        source = database;
    }
}
