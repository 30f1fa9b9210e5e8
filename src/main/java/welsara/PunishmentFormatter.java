/*
 * Turns a punishment and a message template into display text. Each of the punishment's eleven
 * named fields is substituted in turn through Replacer. Replacer.format then applies the target's
 * placeholders together with the counter.
 */
package welsara;

import java.util.LinkedHashMap;
import java.util.Map;

/** Fills a message with a punishment's fields and its player's placeholders. */
public class PunishmentFormatter extends AbstractService {
    public PunishmentFormatter(Plugin2 plugin) {
        super(plugin);
    }

    public String format(Punishment punishment, CharSequence message, Counter counter) {
        // Insertion order is kept, so substitution runs in the order the fields are put below.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("type", punishment.getTypeName());
        fields.put("reason", punishment.getReason());
        fields.put("operator", punishment.getOperator());
        fields.put("server", punishment.getServer());
        fields.put("scope", punishment.getScope());
        fields.put("note", punishment.getNote());
        fields.put("start", punishment.getStart());
        fields.put("end", punishment.getEnd());
        fields.put("duration", punishment.getDuration());
        fields.put("removed_by", punishment.getRemovedBy());
        fields.put("removal_reason", punishment.getRemovalReason());
        String text = message.toString();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            // Only keys that Replacer.matches finds in the current text are replaced; a null field
            // value goes in as an empty string rather than the text "null".
            if (Replacer.matches(text, field.getKey())) {
                text = Replacer.replaceWith(text, field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
        }
        // The address argument is the target itself for IP punishments and null for the rest.
        String address = punishment.isIpTarget() ? punishment.getTarget() : null;
        // The target is passed in both of the first two positions.
        return Replacer.format(punishment.getTarget(), punishment.getTarget(), punishment.getUuid(), address, text, counter);
    }
}
