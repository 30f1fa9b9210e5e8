/*
 * Resolves a player name from the arguments to an identifier and reports that identifier's lookup
 * status to the sender. The name is resolved in this order: an online sender match, then a name
 * already in UUID form, then a database row read over a connection that is parked in the
 * database's holder while the lookup runs and closed on every path. Every branch that reaches the
 * status check sends one message and then throws AccessDeniedException. Any throwable escapes
 * execute undeclared through sneakyThrow.
 */
package welsara;

import java.sql.SQLException;

public final class LookupCommand extends AbstractCommand {
   /**
    * Filled once by initStrings in the static initializer, before any constructor reads
    * strings[0].
    */
   private static String[] strings;

   static {
      initStrings();
   }

   public LookupCommand(Plugin2 plugin) {
      super(strings[0], plugin);
   }

   @Override
   public void execute(CommandSender2 sender, String[] args) {
      try {
         // When Config reports disabled, execute returns without doing anything.
         if (!Config.isDisabled()) {
            Diagnostics.checkArguments(this, args, null, 2, null);
            // If the manager's settings are off, the sender gets the lookup message and the
            // command stops with AccessDeniedException.
            if (!this.getManager().getSettings().isEnabled()) {
               BaseTask.reporter.sendMessage(Messages.lookup);
               throw new AccessDeniedException();
            }

            String name = Diagnostics.normalizeName(this, (String)ArrayAccess.first(args));
            Checks.checkNotNull(name);
            CommandSender2 target = Diagnostics.findOnline(this, name);
            String identifier = null;
            // An online match supplies both the name and the identifier, so later messages use the
            // online sender's spelling rather than the typed one.
            if (target != null) {
               name = target.getName();
               identifier = target.getIdentifier();
            } else if (IdentifierUtils.isUuid(name)) {
               identifier = name;
            } else {
               ConfigProvider database = this.getDatabase();
               try {
                  // lets the SQLException handler compile; the calls here do not declare it
                  if (false) {
                     throw (SQLException) null;
                  }
                  Counter connection = database.connect(false);
                  // The holder entry is removed in the finally below whether the lookup succeeds,
                  // fails or is handled.
                  database.connectionHolder().set(connection);

                  try {
                     Permission entry = connection.find(name);
                     if (entry == null) {
                        throw BaseTask.reporter.error();
                     }

                     String entryIdentifier = entry.getIdentifier();
                     // A missing row and a stored identifier containing '#' both end in a reporter
                     // error; a null identifier passes this check because null never equals true.
                     if (Checks.areEqual(entryIdentifier == null ? null : Boolean.valueOf(StringUtils.contains(entryIdentifier, '#', false, 2, null)), Boolean.valueOf(true))) {
                        throw BaseTask.reporter.error();
                     }

                     identifier = entry.getIdentifier();
                     name = entry.getName();
                  } catch (Throwable thrown) {
                     // On failure the connection is closed with the original throwable passed
                     // along, and that throwable is then rethrown unchanged.
                     Resources.closeFinally(connection, thrown);
                     throw thrown;
                  }

                  Resources.closeFinally(connection, null);
               } catch (SQLException e) {
                  // Errors the database does not handle propagate; handled ones leave identifier
                  // null, which the check below turns into a reporter error.
                  if (!database.handleError(e)) {
                     throw e;
                  }
               } finally {
                  database.connectionHolder().remove();
               }
            }

            // No identifier could be resolved for the target
            try {
               identifier.getClass();
            } catch (NullPointerException e) {
               throw BaseTask.reporter.error();
            }

            String status = this.getManager().lookup(identifier);
            // The status is compared against two decoded markers; any other value counts as found
            // and is substituted into lookupFound along with the name.
            if (Checks.areEqual(status, strings[1])) {
               BaseTask.reporter.sendMessage(Messages.notFound);
               throw new AccessDeniedException();
            } else if (Checks.areEqual(status, strings[2])) {
               BaseTask.reporter.sendMessage(Messages.lookupPlayerNotFound.replace(strings[3], name));
               throw new AccessDeniedException();
            } else {
               Reporter reporter = BaseTask.reporter;
               String text = Messages.lookupFound.replace(strings[4], name);
               CharSequence message = StringHelper.replacePairs(text, new CharSequence[]{strings[5], status});
               reporter.sendMessage(message);
               throw new AccessDeniedException();
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions such as SQLException leave through here without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringCipher.decode("", 159007042),
              StringCipher.decode("", 1454364841),
              StringCipher.decode("", 953860403),
              StringCipher.decode("", 780234112),
              StringCipher.decode("", -1917346969),
              StringCipher.decode("", 429589838)};
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
