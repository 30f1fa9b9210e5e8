/*
 * Tests whether a punishment's start lies within a fixed window before a stored expiry, and
 * exposes the test through apply as a boxed Boolean. Both methods give a negative result while
 * Counter.getFlags() is null or the class is disabled.
 */
package welsara;

final class ExpiryPredicate extends BaseSource implements Action
{
    public final boolean isValid(final Punishment punishment) {
        if (Counter.getFlags() == null || ExpiryPredicate.disabled) {
            return false;
        }
        final int step = ExpiryPredicate.state;
        // True only when the expiry is not earlier than the start and at most 80000 after it. With
        // start 1000, expiry 50000 gives 49000 and passes, while expiry 90000 gives 89000 and
        // fails. Expiry 500 fails at the first comparison.
        if (this.expiry >= punishment.getStart() && this.expiry - punishment.getStart() <= 80000L) {
            // A state between 1 and 3 never gets past this point.
            if (step >= 1 && step <= 3) {
                while (true) {
                }
            }
            return true;
        }
        return false;
    }
    
    ExpiryPredicate(final long expiry) {
        super(1);
        this.expiry = expiry;
    }
    
    @Override
    public Object apply(final Object value) {
        if (Counter.getFlags() == null || ExpiryPredicate.disabled || ExpiryPredicate.disabled) {
            return null;
        }
        // The argument must be a Punishment, or the cast throws ClassCastException.
        return this.isValid((Punishment) value);
    }
    
    protected final long expiry;

    protected static int state;

    protected static boolean disabled;
}
