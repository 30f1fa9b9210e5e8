/*
 * Offers, as a shared singleton Supplier, ProtocolLib's login-phase server Disconnect packet type.
 * getValue hands off to getType only while PluginHolder.isReady() is false and the class is not
 * disabled. getType reads the PacketType constant inside a try block, so any failure becomes a
 * null result instead of propagating. INSTANCE is built once during class initialisation.
 */
package welsara;

import com.comphenix.protocol.PacketType;

final class DisconnectPacketType extends BaseSource implements Supplier {
	protected static int mode;
	protected static boolean disabled;
	protected static final DisconnectPacketType INSTANCE;

	@Override
	public Object getValue() {
		boolean ready = PluginHolder.isReady();
		boolean disabled = DisconnectPacketType.disabled;
		if (ready || disabled || disabled) {
			return null;
		}
		return this.getType();
	}

	/**
	 * The constant is read only when mode is 0, or when mode falls outside the switch's cases and
	 * drops through its default.
	 */
	public final PacketType getType() {
		boolean ready = PluginHolder.isReady();
		boolean disabled = DisconnectPacketType.disabled;
		if (!ready && !disabled) {
			int mode = DisconnectPacketType.mode;
			if (!disabled) {
				modeFour: {
					modeThree: {
						modeOne: {
							modeTwo: {
								modeZero: {
									modeFive: {
										PacketType type;
										try {
											if (disabled) {
												return null;
											}
											if (mode != 0) {
												if (disabled || disabled) {
													return null;
												}
												switch (mode) {
													case 0:
														break modeZero;
													case 1:
														break modeOne;
													case 2:
														break modeTwo;
													case 3:
														break modeThree;
													case 4:
														break modeFour;
													case 5:
														break modeFive;
													default:
														break;
												}
											}
											if (disabled || disabled) {
												return null;
											}
											// Read lazily here instead of in a static field, so a
											// ProtocolLib failure surfaces only when the type is
											// actually asked for.
											type = PacketType.Login.Server.DISCONNECT;
											if (disabled || disabled) {
												return null;
											}
										} catch (Throwable e) {
											if (disabled || disabled) {
												return null;
											}
											type = null;
											if (disabled) {
												return null;
											}
										}
										if (!disabled) {
											return type;
										}
										return null;
									}
									while (!disabled) {
										int marker = 4;
										if (disabled) {
											return null;
										}
									}
									return null;
								}
								if (disabled) {
									return null;
								}
								int marker = 5;
								if (disabled) {
									return null;
								}
							}
							if (disabled) {
								return null;
							}
							int marker = 4;
							if (disabled) {
								return null;
							}
						}
						if (disabled) {
							return null;
						}
						int marker = 4;
						if (disabled) {
							return null;
						}
					}
					if (disabled) {
						return null;
					}
					int marker = 2;
					if (disabled) {
						return null;
					}
				}
				while (!disabled) {
					int marker = 5;
					if (disabled) {
						return null;
					}
				}
			}
		}
		return null;
	}

	DisconnectPacketType() {
		super(0);
	}

	static {
		DisconnectPacketType instance = null;
		if (!disabled) {
			instance = new DisconnectPacketType();
		}
		INSTANCE = instance;
	}
}
