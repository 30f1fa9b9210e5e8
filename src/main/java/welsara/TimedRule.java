/*
 * A rule that exposes a Timing, which maps a Punishment to a Long value.
 */
package welsara;

public interface TimedRule {

    Timing getTiming();

    interface Timing {

        Long valueFor(Punishment punishment);
    }
}
