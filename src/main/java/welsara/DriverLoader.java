/*
 * Loads a JDBC Driver class from a jar file and answers name lookups against a table of decoded
 * strings built once by the static initializer. Each lookup and loading method first requires
 * Guard.codes() to be non-null and DISABLED to be false, and otherwise returns null or false.
 * resolveAlias, isSpecialDriver, isSupported and normalizeDriverName compare a name with fixed
 * table slots, with isSupported building on isSpecialDriver. The three getters pass straight
 * through to DriverStrings, and loadDriver uses the table only for the message it throws when its
 * instance check fails.
 */
package welsara;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.Locale;

final class DriverLoader {
	
	static {
		// Fills strings at class load, before any method can index it; slots 0 to 20 are read by
		// the methods below.
		initStrings();
	}
	
	/**
	 * Maps a name to one of two table entries: a name equal to strings[0] yields strings[2], and
	 * any other name yields strings[1].
	 */
	public String resolveAlias(String name) {
		boolean disabled = DriverLoader.DISABLED;
		if (Guard.codes() != null && !disabled) {
			if (!disabled && !disabled) {
				if (!Checks.areEqual(name, strings[0])) {
					if (!disabled) {
						return strings[1];
					}
				} else if (!disabled) {
					return strings[2];
				}
			}
		}
		return null;
	}
	
	/**
	 * Delegates to the private no-argument constructor; the marker argument is not read.
	 */
	public DriverLoader(ConstructorMarker marker) {
		this();
	}
	
	/**
	 * Decoded lookup table, which stays null if DISABLED was true when initStrings ran.
	 */
	private static String[] strings;
	
	public String getDriverClassName() {
		if (Guard.codes() != null && !DISABLED) {
			if (!DISABLED && !DISABLED) {
				return DriverStrings.driverClassName();
			}
		}
		return null;
	}
	
	/**
	 * Returns true only for names equal to strings[3] or strings[4]; a name matching neither slot
	 * falls through to the strings[4] comparison and yields false.
	 */
	public boolean isSpecialDriver(String name) {
		boolean disabled = DriverLoader.DISABLED;
		int mode = DriverLoader.mode;
		if (Guard.codes() != null && !disabled) {
			if (!disabled && !disabled) {
				// modes 1 and 2 never return
				if (mode == 1 || mode == 2) {
					while (true) {
					}
				}
				if (!disabled) {
					if (!disabled && !disabled) {
						if (Checks.areEqual(name, strings[3])) {
							if (!disabled) {
								return true;
							}
							return false;
						}
						return Checks.areEqual(name, strings[4]);
					}
				}
			}
		}
		return false;
	}
	
	public String getDriverVersion() {
		if (Guard.codes() != null && !DISABLED) {
			if (!DISABLED && !DISABLED) {
				return DriverStrings.driverVersion();
			}
		}
		return null;
	}
	
	/**
	 * Accepts a name that isSpecialDriver accepts or that equals strings[7]. For example, a name
	 * equal to strings[7] but not special skips the early false return and reaches the true at the
	 * end.
	 */
	public boolean isSupported(String name) {
		boolean disabled = DriverLoader.DISABLED;
		if (Guard.codes() != null && !disabled) {
			if (!disabled && !disabled) {
				if (!isSpecialDriver(name)) {
					if (disabled) {
                        return false;
                    }
                    if (!Checks.areEqual(name, strings[7])) {
                        if (!disabled) {
                            return false;
                        }
                    } else if (disabled) {
                        return false;
                    }
				}
				if (!disabled) {
					return true;
				}
			}
		}
		return false;
	}
	
	public String getDriverName() {
		if (Guard.codes() != null && !DISABLED) {
			if (!DISABLED && !DISABLED) {
				return DriverStrings.driverName();
			}
		}
		return null;
	}
	
	/**
	 * Lowercases with Locale.ENGLISH so the result does not depend on the default locale, then
	 * picks a case by the lowercase string's hash and confirms it with equals, since different
	 * strings can share a hash. A confirmed match returns the paired slot, for example strings[13]
	 * maps to strings[16]; any miss returns the caller's name unchanged, not the lowercase copy.
	 */
	public String normalizeDriverName(String name) {
		boolean disabled = DriverLoader.DISABLED;
		int mode = DriverLoader.mode;
		if (Guard.codes() != null && !disabled) {
			if (!disabled && !disabled) { 
				if (!disabled) {
					Locale locale = Locale.ENGLISH;
					if (!disabled) {
						// A null name throws with the strings[9] message instead of reaching
						// toLowerCase.
						if (name == null) {
							throw new NullPointerException(strings[9]);
						}
						String lower = name.toLowerCase(locale);
						Checks.checkNotNull(lower, strings[10]);
						if (!disabled) {
							switch (lower.hashCode()) {
								case -894935028:
									if (!disabled) {
										if (lower.equals(strings[12])) {
											if (!disabled) {
												return strings[19];
											}
											break;
										}
									}
									// modes 1 to 13 never return
									if (mode >= 1 && mode <= 13) {
										while (true) {
										}
									}
									if (!disabled) {
                                        break;
                                    }
									break;
				
								case 104382626:
									if (!disabled) {
										if (lower.equals(strings[13])) {
											if (!disabled) {
												return strings[16];
											}
										} else if (!disabled) {
											break;
										}
									}
									break;
				
								case 3274:
									if (!disabled) {
										if (lower.equals(strings[14])) {
											if (!disabled) {
												return strings[20];
											}
										} else if (!disabled) {
											break;
										}
									}
									break;
				
								case 839186932:
									if (!disabled) {
										if (lower.equals(strings[11])) {
											if (!disabled) {
												return strings[17];
											}
										} else if (!disabled) {
											break;
										}
									}
									break;
				
								case 106616951:
									if (!disabled) {
										if (lower.equals(strings[15])) {
											if (!disabled) {
												return strings[18];
											}
										} else if (!disabled) {
											break;
										}
									}
									break;
								default:
									break;
							}
							return name;
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns null when driverFile does not exist. Otherwise it loads the class named by path from
	 * that file and instantiates it through its public no-argument constructor, letting reflection
	 * and URL errors propagate as the declared exceptions.
	 */
	public Driver loadDriver(String path, File driverFile) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, MalformedURLException {
		boolean disabled = DriverLoader.DISABLED;
		if (Guard.codes() != null && !disabled) {
			if (!disabled && !disabled) {
				if (!driverFile.exists()) {
					if (!disabled) {
                        return null;
                    }
                } else if (!disabled) {
					// Parenting the loader on the class loader that defined java.sql.Driver lets
					// the loaded class share that Driver type, which the cast below relies on.
					URLClassLoader classLoader = new URLClassLoader(new URL[] {driverFile.toURI().toURL()}, Driver.class.getClassLoader());

					if (!disabled && !disabled) {
						// Throws ClassNotFoundException if path names no class in the jar or
						// reachable through the parent loader.
						Class driver = classLoader.loadClass(path);
						if (!disabled && !disabled) {
							Object instance = driver.getConstructor().newInstance();
							if (!disabled) {
								try {
									instance.getClass();
								} catch (NullPointerException e) {
									if (!disabled) {
										throw new NullPointerException(strings[8]);
									}
									return null;
								}
								if (!disabled) {
									// Throws ClassCastException if the loaded class does not
									// implement java.sql.Driver.
									return (Driver) instance;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	private DriverLoader() {
	}
	
	/**
	 * Fills the 21-slot table only when DISABLED is false; the trailing return ends the method in
	 * both cases.
	 */
	private static final void initStrings() {
		if (!DISABLED) {
			strings = new String[] {
					StringDecoder.decode("", -499680845),
					StringDecoder.decode("", 136548830),
					StringDecoder.decode("", -1046646173),
					StringDecoder.decode("", 833521127),
					StringDecoder.decode("", -1428134686),
					StringDecoder.decode("", -1011692526),
					StringDecoder.decode("", -161874404),
					StringDecoder.decode("", -898619706),
					StringDecoder.decode("", 1876235799),
					StringDecoder.decode("", -1892638416),
					StringDecoder.decode("", -691870916),
					StringDecoder.decode("", -1419772772),
					StringDecoder.decode("", -1705444974),
					StringDecoder.decode("", -1686987226),
					StringDecoder.decode("", -627487696),
					StringDecoder.decode("", 1509697115),
					StringDecoder.decode("", -2123066469),
					StringDecoder.decode("", -1236939899),
					StringDecoder.decode("", -2120464988),
					StringDecoder.decode("", 134343109),
					StringDecoder.decode("", 369012956)
				
			};
            if (!DISABLED) {
                return;
            }
        }
    }

    /**
     * Read by isSpecialDriver and normalizeDriverName to select the branches marked by the mode
     * comments.
     */
    protected static int mode;
    /**
     * When true, each lookup and loading method returns null or false without touching the table.
     */
    protected static boolean DISABLED;

}
