/*
 * Adapts a BungeeCord Configuration to the ConfigSection2 interface, remembering the YamlConfig it
 * belongs to. Each getter first reads PluginRegistry.getPlugins() and the shared static disabled
 * flag. When the guard passes, the call goes straight to the wrapped Configuration. Otherwise it
 * returns a fixed fallback of true, a constant number or null. Nested sections are wrapped again
 * with the same owner, so a set on any depth hands back that one YamlConfig.
 */
package welsara;

import java.util.Collection;
import java.util.List;

import net.md_5.bungee.config.Configuration;

/**
 * Holds no data of its own beyond the owner reference and the wrapped Configuration; every value
 * lives in the Configuration.
 */
final class ConfigSection implements ConfigSection2 {
	/**
	 * Static and shared by all instances; consulted afresh by the constructor and by set on each
	 * call.
	 */
	protected static int mode;
	/**
	 * Static flag shared by all instances; each method copies it into a local before testing it.
	 */
	protected static boolean disabled;
	/**
	 * Returned from set so callers can chain further calls on the owning config.
	 */
	private final YamlConfig owner;
	private final Configuration configuration;

	/**
	 * Both fields are assigned before the static mode value is examined, so they are already set
	 * whatever that branch does.
	 */
	public ConfigSection(YamlConfig owner, Configuration configuration) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		int mode = ConfigSection.mode;
		this.owner = owner;
		this.configuration = configuration;
		if (mode != 0) {
			int state;
			switch (mode) {
				case 0: {
					int marker = 0;
					if (plugins != null) {
						state = 0;
						break;
					}
					state = 4;
					break;
				}
				case 1:
					state = 0;
					break;
				case 2:
					state = 1;
					break;
				case 3:
					state = 2;
					break;
				case 4:
					state = 3;
					break;
				case 5:
					state = 4;
					break;
				default:
					return;
			}
			while (true) {
				switch (state) {
					case 0: {
						int marker = 0;
						if (plugins != null) {
							state = 1;
							continue;
						}
						state = 0;
						continue;
					}
					case 1: {
						int marker = 3;
						if (plugins != null) {
							state = 2;
							continue;
						}
						state = 0;
						continue;
					}
					case 2: {
						int marker = 1;
						if (plugins != null) {
							state = 3;
							continue;
						}
						state = 0;
						continue;
					}
					case 3: {
						int marker = 5;
						if (plugins != null) {
							state = 4;
							continue;
						}
						state = 1;
						continue;
					}
					default: {
						int marker = 3;
						state = 0;
						continue;
					}
				}
			}
		}
	}

	@Override
	public boolean getBoolean(String key) {
		// The guard is evaluated on every call rather than once at construction, so a change to
		// the registry or to disabled takes effect immediately.
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			return true;
		}
		return this.configuration.getBoolean(key);
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			return true;
		}
		// Delegates with the caller's default, which the Configuration returns when the key is
		// missing or not a boolean.
		return this.configuration.getBoolean(key, defaultValue);
	}

	@Override
	public int getInt(String key, int defaultValue) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			// Guarded branch: a fixed number is returned instead of the caller's default.
			return -486143199;
		}
		return this.configuration.getInt(key, defaultValue);
	}

	@Override
	public Object get(String key) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			return null;
		}
		return this.configuration.get(key);
	}

	@Override
	public List getStringList(String key) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			return null;
		}
		return this.configuration.getStringList(key);
	}

	/**
	 * The child Configuration is wrapped in a fresh ConfigSection that shares this owner; a new
	 * wrapper is built on every call, so two calls give distinct objects.
	 */
	@Override
	public ConfigSection2 getSection(String key) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			return null;
		}
		return new ConfigSection(this.owner, this.configuration.getSection(key));
	}

	@Override
	public String getString(String key) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			return null;
		}
		return this.configuration.getString(key);
	}

	@Override
	public long getLong(String key, long defaultValue) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			// Guarded branch: a fixed long is returned instead of the caller's default.
			return 723396154793009461L;
		}
		return this.configuration.getLong(key, defaultValue);
	}

	/**
	 * The value is written to the Configuration before the mode is looked at. With mode 0, or a
	 * mode outside the switch's cases, the owning YamlConfig is returned for chaining. When the
	 * guard fails, nothing is written and null is returned.
	 */
	@Override
	public AbstractConfig set(String key, Object value) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins == null && !disabled) {
			int mode = ConfigSection.mode;
			if (!disabled && !disabled) {
				this.configuration.set(key, value);
				if (!disabled && !disabled) {
					scramble: {
						if (mode != 0) {
							if (!disabled && !disabled) {
								loop: {
									switch (mode) {
										case 0:
											break loop;
										case 1:
											break;
										case 2:
											if (!disabled) {
												int marker = 1;
												if (!disabled) {
													break;
												}
											}
											return null;
										default:
											break scramble;
									}
									if (disabled) {
										return null;
									}
									int marker = 0;
									if (disabled) {
										return null;
									}
								}
								while (!disabled) {
									int marker = 0;
									if (disabled) {
										return null;
									}
								}
							}
							return null;
						}
					}
					if (!disabled) {
						return this.owner;
					}
				}
			}
		}
		return null;
	}

	@Override
	public String getString(String key, String defaultValue) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			return null;
		}
		return this.configuration.getString(key, defaultValue);
	}

	/**
	 * The deep flag is not passed on; the result is whatever the wrapped Configuration's own
	 * getKeys returns.
	 */
	@Override
	public Collection getKeys(boolean deep) {
		BungeePlugin[] plugins = PluginRegistry.getPlugins();
		boolean disabled = ConfigSection.disabled;
		if (plugins != null || disabled || disabled) {
			return null;
		}
		return this.configuration.getKeys();
	}
}
