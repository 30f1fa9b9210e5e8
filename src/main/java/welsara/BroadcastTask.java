/*
 * Runs a lookup for one player name and, when the result qualifies under the core config,
 * broadcasts a translated notice about it through the sender. The constructor only stores the
 * name, permission and reason, and run does all the work. Run reads the static string table that
 * the class initializer fills before any instance exists. The static state and initialized flags
 * gate both run and construction.
 */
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

      // A sender that already holds the permission gets no broadcast, so the lookup below runs
      // only for senders without it.
      if (this.getSender().hasAccess((byte)0, this.permission)) {
         return;
      }

      Command command = this.getPlugin().getCommands().getCommand(strings[0]);
      if (command == null) {
         throw new NullPointerException(strings[1]);
      }

      CommandExecutor executor = (CommandExecutor)command;
      LookupRequest lookup = (new LookupRequest(executor, this.playerName, null, false, 0, 14, null)).run();
      if (!lookup.isHandled()) {
         // Only announce when one of the configured conditions applies.
         if (!(lookup.isPermanent() && this.getCore().getConfig().isPermanentBroadcastEnabled())
               && !(lookup.isAlternate() && this.getCore().getConfig().isAlternateBroadcastEnabled())
               && lookup.getLevel() < this.getCore().getConfig().getMinimumLevel()) {
            // Example: a lookup that is neither permanent nor alternate, with level 2 against a
            // minimum of 3, returns here; at level 3 it goes on to broadcast.
            return;
         }

         Permission player = lookup.getPermission();
         if (player == null) {
            NullChecks.throwNpe();
            throw new AccessDeniedException();
         }

         // When the lookup has a count, the formatted count replaces the stored reason in the
         // notice.
         CharSequence reasonText = lookup.hasCount()
               ? Translator.COUNT_FORMAT.format(strings[2], Integer.valueOf(lookup.getCount()))
               : this.reason;
         String message = Messages.translate(strings[3]
               + String.valueOf(Replacer.processPermission(Translator.NOTICE_FORMAT.format(strings[4], reasonText), player))
               + strings[5] + lookup.getDetails() + strings[6]);
         this.getSender().broadcast(message, strings[7]);
         // With broadcast-all on, the same message is also handed to the scheduler, but only while
         // the scheduler is running.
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
