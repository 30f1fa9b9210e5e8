/*
 * Runs the ban check for a Bukkit player at login. handle casts its argument to Storage and passes
 * it to processLogin. processLogin first searches for a BAN punishment by UUID and IP through
 * Storage.findPunishment. If none is found, it asks the PlayerProfile service to look the player
 * up by name. When a punishment is found and not skipped, PunishmentHandler.applyPunishment
 * enforces it. The login is then recorded together with whether a punishment was applied. The
 * messages array must be filled by the static initialiser before processLogin can build its debug
 * line.
 */
package welsara;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.bukkit.entity.Player;

final class PlayerLoginHandler extends BaseSource implements Target2 {
	protected static int mode;
	protected static boolean disabled;
	/**
	 * Filled once during class initialisation; entries 0 and 1 frame the debug log line in
	 * processLogin.
	 */
	private static String[] messages;
	protected final Player player;
	protected final PunishmentHandler handler;
	protected final ConfigProvider owner;

	/**
	 * The argument must be a Storage instance, or the cast throws ClassCastException.
	 * Singleton.INSTANCE is returned only when the login was processed.
	 */
	@Override
	public Object handle(Object storage) {
		boolean active = PluginHolder.isActive();
		boolean disabled = PlayerLoginHandler.disabled;
		if (active && !disabled && !disabled) {
			this.processLogin((Storage) storage);
			if (!disabled) {
				return Singleton.INSTANCE;
			}
		}

		return null;
	}

	/**
	 * Calls the super constructor with 1; the fields are assigned only after the mode check
	 * completes.
	 */
	PlayerLoginHandler(Player player, PunishmentHandler handler, ConfigProvider owner) {
		super(1);

		boolean active = PluginHolder.isActive();
		int mode = PlayerLoginHandler.mode;
		scramble: {
			if (mode != 0) {
				loop: {
					int state;
					switch (mode) {
						case 0:
							state = 0;
							break;
						case 1:
							state = 1;
							break;
						case 2:
							break loop;
						default:
							break scramble;
					}
					while (true) {
						if (state == 0) {
							int marker = 1;
							if (!active) {
								state = 1;
								continue;
							}
							break;
						}
						int marker = 2;
						if (!active) {
							break;
						}
						state = 0;
					}
				}
				while (true) {
					int marker = 1;
				}
			}
		}

		this.player = player;
		this.handler = handler;
		this.owner = owner;
	}

	static {
		initMessages();
	}

	private static final void initMessages() {
		boolean disabled = PlayerLoginHandler.disabled;
		if (!disabled) {
			messages = new String[]{StringDecoder.decode("", 974728677), StringDecoder.decode("", 1949265495), StringDecoder.decode("", 503019725), StringDecoder.decode("", 474458164), StringDecoder.decode("", 903570460), StringDecoder.decode("", 1628939205)};
			if (!disabled) {
				return;
			}
		}
	}

	/**
	 * The login work below runs only when PluginHolder.isActive() is true, the class is not
	 * disabled and mode is 0, or when mode falls outside the switch's cases and drops through its
	 * default.
	 */
	public final void processLogin(Storage storage) {
		boolean active = PluginHolder.isActive();
		boolean disabled = PlayerLoginHandler.disabled;
		if (active && !disabled) {
			int mode = PlayerLoginHandler.mode;
			if (!disabled && !disabled) {
				if (!disabled && !disabled) {
					scramble: {
						if (mode != 0) {
							if (!disabled && !disabled) {
								int state;
								switch (mode) {
									case 0: {
										int marker = 3;
										if (!active) {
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
									case 6:
										state = 5;
										break;
									default:
										break scramble;
								}
								while (true) {
									switch (state) {
										case 0: {
											int marker = 1;
											state = 1;
											continue;
										}
										case 1: {
											int marker = 3;
											if (!active) {
												state = 2;
												continue;
											}
											state = 0;
											continue;
										}
										case 2: {
											int marker = 4;
											if (!active) {
												state = 3;
												continue;
											}
											state = 2;
											continue;
										}
										case 3: {
											int marker = 2;
											if (!active) {
												state = 4;
												continue;
											}
											state = 0;
											continue;
										}
										case 4: {
											int marker = 4;
											if (!active) {
												state = 5;
												continue;
											}
											state = 0;
											continue;
										}
										default: {
											int marker = 4;
											state = 4;
											continue;
										}
									}
								}
							}
							return;
						}
					}
					if (!disabled) {
						// The platform's sender object for this player is what applyPunishment
						// later receives.
						CommandSender2 sender = storage.getPlatform().getSender(this.player);
						if (!disabled && !disabled) {
							String name = BukkitCompat.INSTANCE.getPlayerName(this.player);
							if (!disabled && !disabled) {
								InetSocketAddress address = this.player.getAddress();
								if (!disabled) {
									String ip;
									// With no socket address, ip stays null and is passed on as
									// null to the lookups and to recordLogin.
									if (address == null) {
										if (disabled) {
											return;
										}
										ip = null;
									} else {
										InetAddress inetAddress = address.getAddress();
										// InetSocketAddress.getAddress returns null for an
										// unresolved address, which again leaves ip null.
										ip = inetAddress == null ? null : inetAddress.getHostAddress();
									}
									String uuid = this.player.getUniqueId().toString();
									PlayerProfile profile = storage.getPlatform().getService(PlayerProfile.class);
									ErrorHandler logger = storage.getPlatform().getService(ErrorHandler.class);
									Punishment punishment = Storage.findPunishment(storage, uuid, ip, ContextType.BAN, null, false, false, 56, null);
									// The lookup result is logged only when the logger is enabled
									// for level 4; the line shows the punishment and whether one
									// was found.
									if (logger.isEnabled((byte) 4)) {
										logger.log(messages[0] + punishment + messages[1] + (punishment != null) + ')');
									}

									boolean handled = false;
									if (punishment != null) {
										// When the profile says to skip, the method returns at
										// once, so neither the name lookup nor recordLogin runs
										// for this login.
										if (profile.shouldSkip(storage, punishment, name)) {
											return;
										}

										// Applies the punishment using the handler given to the
										// constructor.
										PunishmentHandler.applyPunishment(handler, sender, uuid, name, ip, punishment, profile, logger, storage);
										handled = true;
									}

									// no match by UUID/IP, look the player up by name
									if (!handled) {
										// Reached only when the UUID/IP search returned null,
										// because a found punishment either returns early or sets
										// handled.
										Punishment namePunishment = profile.lookup(storage, name, uuid, this.owner.getServer(), ContextType.BAN);
										if (namePunishment != null) {
											PunishmentHandler.applyPunishment(handler, sender, uuid, name, ip, namePunishment, profile, logger, storage);
											handled = true;
										}
									}

									// Runs on every path except the skip return; handled tells the
									// profile whether either lookup led to a punishment being
									// applied.
									profile.recordLogin(name, ip, uuid, this.owner.getServer(), handled);
									return;
								}
							}
						}
					}
				}
			}
		}
	}
}
