/*
 * Fixed set of command kinds; the value array is built once and handed out as copies.
 */
package welsara;

import java.util.Locale;

enum CommandType {
    ALPHA,
    BETA,
    GAMMA,
    DELTA,
    EPSILON,
    ZETA,
    ETA,
    THETA,
    IOTA,
    KAPPA,
    LAMBDA,
    MU,
    NU,
    XI,
    OMICRON,
    PI,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    PRIMARY_ALTERNATE,
    SECONDARY_ALTERNATE,
    TERTIARY_ALTERNATE,
    NORMAL,
    SILENT,
    HIDDEN,
    NOTIFY,
    COMMAND,
    TARGET,
    PING;

    private static final CommandType[] ALL = values();

    static CommandType[] all() {
        return ALL.clone();
    }

    /**
     * Locale.ROOT keeps IOTA as "iota" under any default locale, Turkish included.
     */
    String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
