/*
 * Holds a character sequence, a start and an end index, and a Matcher, and hands out SplitIterator
 * objects over itself. The static initializer decodes the two messages used by the constructor's
 * null checks. The constructor checks input and matcher, stores all four values and may install a
 * four-slot flag array in FlagHolder. The accessors and iterator() return stored values only while
 * FlagHolder has a flag array and disabled is false.
 */
package welsara;

import java.util.Iterator;

final class SplitIterable implements LineSource {
    private final CharSequence input;
    private final int start;
    private final int end;
    private final Matcher matcher;
	private static String[] strings;
	protected static int branch;
	protected static boolean disabled;

	static {
		// This must run before any constructor call, because the constructor passes strings[0] and
		// strings[1] to its null checks.
		initStrings();
	}

	private static final void initStrings() {
		boolean off = SplitIterable.disabled;
		if (!off) {
			strings = new String[]{StringDecoder.decode("", 454341502),
					StringDecoder.decode("", 1640800835)};
		}
	}

	// The accessors below answer with fallback values while the flag array is missing or the class is disabled.
	public static final Matcher getMatcher(SplitIterable iterable) {
		int[] flags = FlagHolder.getFlags();
		if (flags == null || SplitIterable.disabled) {
			return null;
		}
		return iterable.matcher;
	}

	public static final int getStart(SplitIterable iterable) {
		int[] flags = FlagHolder.getFlags();
		if (flags == null || SplitIterable.disabled) {
			return 1707047319;
		}
		return iterable.start;
	}

	public static final int getEnd(SplitIterable iterable) {
		int[] flags = FlagHolder.getFlags();
		if (flags == null || SplitIterable.disabled) {
			return -1897456616;
		}
		return iterable.end;
	}

	public static final CharSequence getInput(SplitIterable iterable) {
		int[] flags = FlagHolder.getFlags();
		if (flags == null || SplitIterable.disabled) {
			return null;
		}
		return iterable.input;
	}

    public SplitIterable(CharSequence input, int start, int end, Matcher matcher) {
        Preconditions.checkNotNull(input, strings[0]);
        Preconditions.checkNotNull(matcher, strings[1]);
        this.input = input;
        this.start = start;
        this.end = end;
        // Zero, the default value of branch, skips the switch, and values above 5 reach the
        // matcher assignment.
        if (branch != 0) {
            switch (branch) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // these branch values never leave the constructor
                    while (true) {
                    }
                default:
                    break;
            }
        }
        this.matcher = matcher;
        // A true result replaces the flag array that the accessors and iterator() test before
        // returning real values.
        if (StringDecoder.check()) {
            FlagHolder.setFlags(new int[4]);
        }
    }

    @Override
    public Iterator iterator() {
        int[] flags = FlagHolder.getFlags();
        if (flags == null || SplitIterable.disabled) {
            return null;
        }
        // Each call returns a new SplitIterator built from this object.
        return new SplitIterator(this);
    }
}
