package welsara;

/** The executor that a forwarding command (PermissionCommand) hands its sender, name and arguments to. */
interface CommandExecutor2 {
    void onCommand(CommandSender2 sender, String name, String[] args);
}
