/*
 * A base class for version types that hold major, minor and step values, with a non-zero step
 * required at construction. The guardToken method returns one Object created when the class loads
 * and shared by every caller.
 */
package welsara;

public abstract class VersionBase {

    private static final Object TOKEN = new Object();

    private final int major;
    private final int minor;
    private final int step;

    protected VersionBase(int major, int minor, int step) {
        // A zero step is rejected before any field is assigned, so no instance can ever hold a
        // step of 0.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.major = major;
        this.minor = minor;
        this.step = step;
    }

    public static Object guardToken() {
        return TOKEN;
    }

    public final int getMajor() {
        return major;
    }

    public final int getMinor() {
        return minor;
    }

    public final int getStep() {
        return step;
    }
}
