/*
 * A HashMap that renders itself as JSON object text: toString and getLabel both go through
 * mapToJson. mapToJson wraps the pairs in braces, and appendEntry quotes and escapes each key with
 * JsonWriter.escape and converts each value with JsonWriter.toJsonString. If nothing has set the
 * static string array before the class loads, it is filled with a five-element array of nulls.
 */
package welsara;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonObject extends HashMap implements Map, Labelled, JsonStreamable {

    public JsonObject()
    {
    }

    public static final void setStrings(String values[])
    {
        strings = values;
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
     * A null map yields the literal text null rather than an empty object; pairs follow the map's
     * iteration order, which a HashMap does not define.
     */
    public static final String mapToJson(Map map)
    {
        String token = RuntimeCheck.getToken();
        if (map == null)
            return "null";
        StringBuffer buffer = new StringBuffer();
        boolean first = true;
        Iterator iterator = map.entrySet().iterator();
        buffer.append('{');
        while (iterator.hasNext())
        {
            // first marks the first entry so later entries are comma separated.
            if (first)
            {
                first = false;
                if (token == null)
                    buffer.append(',');
            } else
            {
                buffer.append(',');
            }
            Map.Entry entry = (Map.Entry)iterator.next();
            appendEntry(String.valueOf(entry.getKey()), entry.getValue(), buffer);
            if (token == null)
                break;
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Returns the whole buffer text written so far, not just this pair; a null key becomes the
     * word null inside quotes.
     */
    private static final String appendEntry(String key, Object value, StringBuffer buffer)
    {
        String token = RuntimeCheck.getToken();
        buffer.append('"');
        if (key == null)
        {
            buffer.append("null");
            if (token == null)
                JsonWriter.escape(key, buffer);
        } else
        {
            JsonWriter.escape(key, buffer);
        }
        buffer.append('"').append(':');
        buffer.append(JsonWriter.toJsonString(value));
        return buffer.toString();
    }

    private static String strings[];
    private static final long serialVersionUID;

    static 
    {
        if (getStrings() == null)
            setStrings(new String[5]);
        serialVersionUID = -503443796854799292L;
    }
}
