package welsara;

class StringTable4
{
    private static String[] values;
    protected static boolean halted;
    
    private static final void initialize() {
        if (!StringTable4.halted) {
            StringTable4.values = new String[] { StringDecoder.decode("", 1946359710), StringDecoder.decode("", 926226209), StringDecoder.decode("", -1952883726), StringDecoder.decode("", -2040611330), StringDecoder.decode("", 734227914) };
            if (!StringTable4.halted) {
                return;
            }
        }
    }
    
    static {
        initialize();
    }
}
