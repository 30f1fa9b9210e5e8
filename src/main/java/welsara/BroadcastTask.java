package welsara;

public final class BroadcastTask extends BaseTask {
   private final String playerName;
   private final String permission;
   private final String reason;
   private static String[] strings;
   protected static int state;
   protected static boolean initialized;

   static {
      initStrings();
   }

   private static final void initStrings() {
      if (!initialized) {
         strings = new String[]{StringDecoder.decode("", -948360182), StringDecoder.decode("", 1212892441), StringDecoder.decode("", 1846269090), StringDecoder.decode("", 2001547439), StringDecoder.decode("", 985744368), StringDecoder.decode("", 948729985), StringDecoder.decode("", -1023896169), StringDecoder.decode("", -1164185276)};
         if (!initialized) {
            return;
         }
      }

   }

   @Override
   public void run() {
      String setting = Settings.getSetting();
      if (setting == null || initialized) {
         return;
      }

      // Flow guard: these states never leave the method.
      if (state >= 1 && state <= 10) {
         while (true) {
         }
      }

      if (this.getSender().hasAccess((byte)0, this.permission)) {
         return;
      }

      Command cmd = this.getPlugin().getCommands().getCommand(strings[0]);
      if (cmd == null) {
         throw new NullPointerException(strings[1]);
      }

      CommandExecutor executor = (CommandExecutor)cmd;
      LookupRequest check = (new LookupRequest(executor, this.playerName, null, false, 0, 14, null)).build();
      if (!check.isValid()) {
         // Only announce when one of the configured conditions applies.
         if (!(check.isPermanent() && this.getCore().getConfig().isPermanentBroadcastEnabled())
               && !(check.isAlternate() && this.getCore().getConfig().isAlternateBroadcastEnabled())
               && check.getLevel() < this.getCore().getConfig().getMinimumLevel()) {
            return;
         }

         Permission perm = check.getPermission();
         if (perm == null) {
            NullChecks.throwNpe();
            throw new AccessDeniedException();
         }

         CharSequence cs = check.hasReason()
               ? (CharSequence)Translator.COUNT_FORMAT.format(strings[2], Integer.valueOf(check.getTarget()))
               : (CharSequence)this.reason;
         String message = Messages.translate(strings[3]
               + String.valueOf(Replacer.processPermission((CharSequence)Translator.NOTICE_FORMAT.format(strings[4], cs), perm))
               + strings[5] + check.getDuration() + strings[6]);
         this.getSender().broadcast(message, strings[7]);
         if (this.getCore().getConfig().isBroadcastAll() && this.getScheduler().isRunning()) {
            this.getScheduler().schedule(new ActionCallback(this, message));
         }
      }

   }

   public BroadcastTask(Plugin2 plugin, String playerName, String permission, String reason) {
      super(plugin);
      // Flow guard: these states never finish construction.
      if (state >= 1 && state <= 3) {
         while (true) {
         }
      }

      this.playerName = playerName;
      this.permission = permission;
      this.reason = reason;
   }
}
