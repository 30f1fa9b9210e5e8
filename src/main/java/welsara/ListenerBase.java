package welsara;

/** A listener of the plug-in that a platform registers (Listenable) on BungeeCord, through PluginListener. */
interface ListenerBase extends Listenable {
}
