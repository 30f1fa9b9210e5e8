package welsara;

/** A switch that a command turns on and off: the chat lock of the mute service. */
interface ToggleState {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
