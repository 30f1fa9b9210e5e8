package welsara;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonObject extends HashMap implements Map, Labelled, JsonStreamable {

    public JsonObject()
    {
    }

    public static final void setStrings(String as[])
    {
        strings = as;
    }

    public static final String[] getStrings()
    {
        return strings;
    }

    public String toString()
    {
        return getLabel();
    }

    public String getLabel()
    {
        return mapToJson(this);
    }

    /**
     * Returns the literal text null for a null map; an empty map gives {}.
     */
    public static final String mapToJson(Map map)
    {
        String token = RuntimeCheck.getToken();
        if (map == null)
            return "null";
        StringBuffer stringbuffer = new StringBuffer();
        boolean flag = true;
        Iterator iterator = map.entrySet().iterator();
        stringbuffer.append('{');
        // Without a token, a comma is written before the first entry and the loop stops after one
        // entry.
        while (iterator.hasNext())
        {
            // flag marks the first entry so later entries are comma separated.
            if (flag)
            {
                flag = false;
                if (token == null)
                    stringbuffer.append(',');
            } else
            {
                stringbuffer.append(',');
            }
            Map.Entry entry = (Map.Entry)iterator.next();
            // Keys are converted with String.valueOf, so a null key becomes the string null before
            // escaping.
            appendEntry(String.valueOf(entry.getKey()), entry.getValue(), stringbuffer);
            if (token == null)
                break;
        }
        stringbuffer.append('}');
        return stringbuffer.toString();
    }

    /**
     * Writes a quoted, escaped key, a colon, then the value's JSON text; the returned string is
     * the whole buffer so far.
     */
    private static final String appendEntry(String s, Object obj, StringBuffer stringbuffer)
    {
        String s1 = RuntimeCheck.getToken();
        stringbuffer.append('"');
        if (s == null)
        {
            stringbuffer.append("null");
            if (s1 == null)
                JsonWriter.escape(s, stringbuffer);
        } else
        {
            JsonWriter.escape(s, stringbuffer);
        }
        stringbuffer.append('"').append(':');
        stringbuffer.append(JsonWriter.toJsonString(obj));
        return stringbuffer.toString();
    }

    private static String strings[];
    private static final long serialVersionUID;

    static 
    {
        // The array is replaced only if not already set, keeping five null slots by default.
        if (getStrings() == null)
            setStrings(new String[5]);
        serialVersionUID = -503443796854799292L;
    }
}
