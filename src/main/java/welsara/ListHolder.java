package welsara;

import java.util.List;

final class ListHolder extends BaseSource implements Supplier {

    protected final ConfigProvider source;
    protected static int mode;
    protected static boolean disabled;

    public final List createList()
    {
        // Null unless counter values exist and the holder is enabled.
        if (Counter.getValues() == null | disabled) return null;
        int currentMode = mode;
        byte kind = source.owner.getKind();
        // modes 1 and 2 never return
        if (currentMode == 1 || currentMode == 2)
        {
            while (true)
            {
            }
        }
        List list;
        // Kind 0 looks up dependents by name in DependencyIndex, kind 1 in RunnerIndex.
        if (kind == 0)
        {
            list = DependencyIndex.INSTANCE.findDependents(source.owner.getName());
        } else
        {
            // Any other kind is reported and then rejected with UnexpectedTypeException.
            if (kind != 1)
            {
                ErrorReporter.report();
                throw new UnexpectedTypeException();
            }
            list = RunnerIndex.INSTANCE.findDependents(source.owner.getName());
        }
        return list;
    }

    @Override
    public Object createValue()
    {
        if (Counter.getValues() == null | disabled) return null;
        return createList();
    }

    ListHolder(ConfigProvider configprovider)
    {
        super(0);
        source = configprovider;
    }
}
