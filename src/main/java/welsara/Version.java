package welsara;

public final class Version extends VersionBase implements Checkable {
	
	static {
		initStrings();
	}
	
	public Integer boxedMinor() {
	    boolean DISABLED = Version.DISABLED;
		if (VersionBase.guardToken() != null && !DISABLED && !DISABLED) {
            return getMinor();
        } else {
            return null;
        }
	}
	
	public Integer boxedMajor() {
	    boolean DISABLED = Version.DISABLED;
		if (VersionBase.guardToken() != null && !DISABLED && !DISABLED) {
            return getMajor();
        } else {
            return null;
        }
	}
	
	public Version(int major, int minor) {
		super(major, minor, 1);
	}
	private static String[] strings;
	
	private static final void initStrings() {
		if (!DISABLED) {
			strings = new String[] {
				StringDecoder.decode("", 223697574)
					
			};
            if (!DISABLED) {
                return;
            }
        }
    }

    protected static final VersionCompanion lock;
	static {
		lock = new VersionCompanion(null);
		DEFAULT = new Version(1, 0);
	}
	
	@Override
	public String toString() {
	    boolean DISABLED = Version.DISABLED;
		if (VersionBase.guardToken() != null && !DISABLED && !DISABLED) {
			return getMajor() + strings[0] + getMinor();
		} else {
            return null;
        }
	}
	
	@Override
	public boolean isNewer() {
	    boolean DISABLED = Version.DISABLED;
	    int state = Version.state;
		if (VersionBase.guardToken() != null && !DISABLED) {
			if (!DISABLED && !DISABLED) {
				// states 1 and 2 never return
				if (state == 1 || state == 2) {
					while (!DISABLED) {
					}
					return false;
				}
				if (!DISABLED) {
					if (getMajor() > getMinor()) {
						if (!DISABLED) {
							return true;
						}
					} else if (!DISABLED) {
						return false;
					}
				}
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
	    boolean DISABLED = Version.DISABLED;
	    int state = Version.state;
		if (VersionBase.guardToken() != null && !DISABLED) {
			if (!DISABLED && !DISABLED) {
				// states 1 and 2 never return
				if (state == 1 || state == 2) {
					while (!DISABLED) {
					}
					return -274268250;
				}
				if (!DISABLED) {
					if (isNewer()) {
						if (!DISABLED) {
							return -1;
						}
					} else if (!DISABLED) {
						return 31 * getMajor() + getMinor();
					}
				}
			}
		}
		return -274268250;
	}
	
	@Override
	public boolean equals(Object obj) {
	    boolean DISABLED = Version.DISABLED;
	    int state = Version.state;
		if (VersionBase.guardToken() != null && !DISABLED) {
			if (!DISABLED && !DISABLED) {
				if (obj instanceof Version) {
					if (!DISABLED) {
						if (isNewer()) {
							if (((Version) obj).isNewer()) {
								return true;
							}
							// states 1 to 5 never return
							if (state >= 1 && state <= 5) {
								while (true) {
								}
							}
						}
						if (getMajor() != ((Version) obj).getMajor()) {
							return false;
						}
						if (getMinor() != ((Version) obj).getMinor()) {
							return false;
						}
					}
					return true;
				}
				return false;
			}
		}
		return true;
	}
	
	public static final Version getDefault() {
		if (VersionBase.guardToken() != null && !DISABLED && !DISABLED) {
            return DEFAULT;
        } else {
            return null;
        }
	}
	
	private static final Version DEFAULT;

    protected static int state;
    protected static boolean DISABLED;

}
