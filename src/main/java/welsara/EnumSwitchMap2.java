/*
 * Builds two lookup tables at class initialization that turn a CommandType or ContextType ordinal
 * into a fixed number from 1, unaffected by reordering the enum constants.
 */
package welsara;

// Maps enum ordinals to the case indices used by switch statements over these enums.
final class EnumSwitchMap2
{

	/**
	 * Indexed by ordinal: GAMMA's slot holds 3 wherever GAMMA sits in CommandType.
	 */
	protected static final int[] commandOrdinals;
	protected static final int[] contextOrdinals;

	static
	{
		// Sized from values() so every ordinal fits; unlisted constants keep 0.
		int[] commands = new int[CommandType.values().length];
		commands[CommandType.ALPHA.ordinal()] = 1;
		commands[CommandType.BETA.ordinal()] = 2;
		commands[CommandType.GAMMA.ordinal()] = 3;
		commands[CommandType.DELTA.ordinal()] = 4;
		commands[CommandType.EPSILON.ordinal()] = 5;
		commands[CommandType.ZETA.ordinal()] = 6;
		commands[CommandType.ETA.ordinal()] = 7;
		commands[CommandType.THETA.ordinal()] = 8;
		commands[CommandType.IOTA.ordinal()] = 9;
		commands[CommandType.KAPPA.ordinal()] = 10;
		commands[CommandType.LAMBDA.ordinal()] = 11;
		commands[CommandType.MU.ordinal()] = 12;
		commands[CommandType.NU.ordinal()] = 13;
		commands[CommandType.XI.ordinal()] = 14;
		commands[CommandType.OMICRON.ordinal()] = 15;
		commands[CommandType.PI.ordinal()] = 16;
		commandOrdinals = commands;

		// Same scheme for ContextType, numbering four constants 1 to 4.
		int[] contexts = new int[ContextType.values().length];
		contexts[ContextType.ALPHA.ordinal()] = 1;
		contexts[ContextType.BETA.ordinal()] = 2;
		contexts[ContextType.GAMMA.ordinal()] = 3;
		contexts[ContextType.DELTA.ordinal()] = 4;
		contextOrdinals = contexts;
	}
}
