/*
 * Flips a cached on/off state for the sender and sends a message about it, doing nothing while
 * NameSetListener holds no value. The label is chosen from the state before the flip and filled
 * with the sender's resolved name. The messenger then prepares it and sends it with a scope picked
 * by whether the arguments contain a particular decoded token.
 */
package welsara;

public final class MessageCommand extends AbstractCommand {
   private static String[] strings;

   static {
      initStrings();
   }

   public MessageCommand(Plugin2 plugin) {
      super(strings[0], plugin);
   }

   @Override
   public void execute(CommandSender2 sender, String[] args) {
      if (NameSetListener.getValue() != null) {
         String senderName = AccessRules.resolveName(sender);
         String scope;
         if (ArrayAccess.contains(args, strings[1])) {
            scope = strings[2];
         } else {
            scope = strings[3];
         }

         ToggleState state = this.getCache();
         String template = (state.isEnabled() ? Messages.enabledLabel : Messages.disabledLabel).replace(strings[4], senderName);
         String message = this.getMessenger().prepare(template, sender);
         state.setEnabled(!state.isEnabled());
         this.getMessenger().send(sender, message, scope);
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringCipher.decode("", -679261583),
              StringCipher.decode("", 307011226),
              StringCipher.decode("", 1777223159),
              StringCipher.decode("", -2078524856),
              StringCipher.decode("", 1377551923)};
   }
}
