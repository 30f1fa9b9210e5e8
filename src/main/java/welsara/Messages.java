/*
 * Named message texts that are read on demand: each constant keeps only a settings key, and every
 * CharSequence call (toString, length, charAt, subSequence) fetches the current text from the core
 * plug-in's AbstractConfig service, so changed settings show at once without rebuilding the
 * constants. The static translate and format helpers turn '&' colour codes into the platform's
 * colour codes. replace and the two-argument instance format hand the message itself to Replacer
 * to fill in one placeholder.
 */
package welsara;

import java.util.Locale;
import net.md_5.bungee.api.ChatColor;

/**
 * The plug-in's messages. Each one's text is read from the "messages" section of the settings file under its key,
 * with '&' colour codes; a message that the file does not set shows its key.
 */
final class Messages implements CharSequence {
    private static final Object TOKEN = new Object();
    private static int[] flags;
    /**
     * Each constant is built once, when the class loads; its text is looked up only when it is
     * used, so the settings need not be loaded yet.
     */
    static final Messages console = new Messages("console");
    static final Messages prefix = new Messages("prefix");
    static final Messages internalError = new Messages("internal-error");
    static final Messages chatMuted = new Messages("chat-muted");
    static final Messages enabledLabel = new Messages("enabled");
    static final Messages disabledLabel = new Messages("disabled");
    static final Messages lookup = new Messages("lookup");
    static final Messages lookupFound = new Messages("lookup-found");
    static final Messages notFound = new Messages("lookup-not-found");
    static final Messages lookupPlayerNotFound = new Messages("lookup-player-not-found");
    static final Messages chatCleared = new Messages("chat-cleared");
    static final Messages remoteCommand = new Messages("remote-command");
    static final Messages NOTIFICATION = new Messages("notification");
    static final Messages MISSING_ARGUMENT = new Messages("missing-argument");
    static final Messages RESULT_HEADER = new Messages("result-header");
    static final Messages RESULT_HEADER_DETAILED = new Messages("result-header-detailed");
    static final Messages RESULT_COUNT = new Messages("result-count");
    static final Messages LOCKED = new Messages("import-locked");
    static final Messages CONNECTING = new Messages("import-connecting");
    static final Messages UNKNOWN_COMMAND = new Messages("import-unknown");
    static final Messages ERROR = new Messages("import-error");
    static final Messages DEFAULT_TEXT = new Messages("default");
    static final Messages GENERIC_TEXT = new Messages("generic");
    static final Messages IP_TEXT = new Messages("ip");
    static final Messages PLAYER_TEXT = new Messages("player");
    static final Messages TEMPORARY_TEXT = new Messages("temporary");
    static final Messages IP_TEMPORARY_TEXT = new Messages("ip-temporary");
    static final Messages IP_PERMANENT_TEXT = new Messages("ip-permanent");
    static final Messages PLAYER_TEMPORARY_TEXT = new Messages("player-temporary");
    static final Messages PLAYER_PERMANENT_TEXT = new Messages("player-permanent");
    static final Messages PLAYER_ONLY = new Messages("player-only");
    static final Messages usage = new Messages("search-usage");
    static final Messages HISTORY_HEADER = new Messages("history-header");
    static final Messages ACTIVE_SUFFIX = new Messages("history-active");
    static final Messages INACTIVE_SUFFIX = new Messages("history-inactive");
    static final Messages COUNT_MESSAGE = new Messages("flagged-count");
    static final Messages PLAYER_ENTRY = new Messages("flagged-player");
    static final Messages restrictedMessage = new Messages("names-restricted");
    static final Messages emptyMessage = new Messages("names-empty");
    static final Messages headerMessage = new Messages("names-header");
    static final Messages entryMessage = new Messages("names-entry");
    static final Messages importDone = new Messages("import-done");
    static final Messages NO_ACCOUNTS = new Messages("alts-none");
    static final Messages SEARCH_HEADER = new Messages("search-header");

    /**
     * The key under the "messages." section; a null key makes toString give an empty text, though
     * every constant here sets one.
     */
    private final String key;

    Messages(String key) {
        this.key = key;
    }

    public static Object getToken() {
        return TOKEN;
    }

    public static String current() {
        return "";
    }

    public static void reset(int[] values) {
        flags = values;
    }

    /** The history line of a punishment type. */
    public static Messages forType(ContextType type) {
        return new Messages("history-" + type.name().toLowerCase(Locale.ENGLISH));
    }

    public static String translate(String text) {
        // A null text stays null, so callers can tell no text from an empty one; only '&' followed
        // by a valid colour or format code is turned into a colour.
        return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
    }

    public static Object format(Object value) {
        // String.valueOf turns a null value into the text "null" before it is translated.
        return translate(String.valueOf(value));
    }

    /** The value as text, its colour codes turned into colours or stripped, and trimmed when asked. */
    public static String format(Object value, boolean keepColors, boolean trim) {
        String text = translate(String.valueOf(value));
        // Colours are stripped after translating, so "&cHi" becomes "Hi" when keepColors is false.
        text = keepColors ? text : ChatColor.stripColor(text);
        return trim ? text.trim() : text;
    }

    public String format(String placeholder, Object value) {
        return replace(placeholder, value);
    }

    public String replace(CharSequence placeholder, Object value) {
        // Replacer gets this object rather than a fixed string, so the message text is read at the
        // moment of the call.
        return Replacer.replace(this, placeholder, value);
    }

    public void send(CommandSender2 target, Object text) {
        // The concatenation calls toString, so the target receives the message's current text
        // followed by the given text.
        target.sendMessage(this + String.valueOf(text));
    }

    @Override
    public String toString() {
        if (key == null) {
            return "";
        }
        // Before the core plug-in exists, or when it has no settings service, the raw key is
        // shown, e.g. "chat-muted".
        Plugin2 plugin = Config4.INSTANCE.getCore();
        AbstractConfig settings = plugin == null ? null : plugin.getService(AbstractConfig.class);
        // The key is also getString's default, so a message the file leaves out shows its key.
        return translate(settings == null ? key : settings.getString("messages." + key, key));
    }

    @Override
    public int length() {
        // length, charAt and subSequence each rebuild the text through toString, so every call
        // reads the settings again.
        return toString().length();
    }

    @Override
    public char charAt(int index) {
        return toString().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().subSequence(start, end);
    }
}
