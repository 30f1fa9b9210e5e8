/*
 * Keeps a static array of AbstractService components and builds a filtered set of services for a
 * plugin. The static initializer puts a four-slot array in place when none is set and then loads
 * the string table. collectComponents returns null when the component array is null or disabled is
 * set. Otherwise it asks the plugin's instance factory for AbstractService instances, giving
 * Plugin2.class as the parameter type and the plugin as the argument, and keeps only those that
 * plugin.accepts approves.
 */
package welsara;

import java.util.Iterator;
import java.util.List;

abstract class ComponentRegistry implements Plugin2
{
    private static String[] strings;
    protected static int mode;
    protected static boolean disabled;
    private static AbstractService[] components;
    
    public static AbstractService[] collectComponents(final Plugin2 plugin) {
        if (getComponents() == null || ComponentRegistry.disabled) {
            return null;
        }
        // The mode is read once, so every range check in this call sees the same value.
        final int mode = ComponentRegistry.mode;
        if (mode >= 1 && mode <= 11) {
            // modes 1 to 11 never return
            while (true) {
            }
        }
        final List list = plugin.getInstanceFactory().createInstances(AbstractService.class, new Class[] { Plugin2.class }, new Object[] { plugin });
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!plugin.accepts((AbstractService) iterator.next())) {
                // Removing through the iterator rather than through the list keeps the ongoing
                // iteration valid.
                iterator.remove();
            }
        }
        // Sizing the array to the filtered list returns exactly the accepted services, in factory
        // order.
        return (AbstractService[]) list.toArray(new AbstractService[list.size()]);
    }
    
    private static final void initStrings() {
        if (!ComponentRegistry.disabled) {
            ComponentRegistry.strings = new String[] { StringDecoder.decode("", -1055085578), StringDecoder.decode("", -360398603),
                    StringDecoder.decode("", -1122425561), StringDecoder.decode("", -42904654) };
        }
    }
    
    public static void setComponents(final AbstractService[] components) {
        ComponentRegistry.components = components;
    }
    
    public static AbstractService[] getComponents() {
        return ComponentRegistry.components;
    }
    
    static {
        // This runs before initStrings, so a class that has just loaded never reports null
        // components.
        if (getComponents() == null) {
            setComponents(new AbstractService[4]);
        }
        initStrings();
    }
}
