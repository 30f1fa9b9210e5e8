/*
 * Runs one import job against the configured storage backend on a worker thread and reports
 * progress to a command sender. run() normalizes the configured type and takes a counter from the
 * provider. It then opens a JDBC connection, either to a file-based database (trying a driver from
 * the runtime repository before loading one by class name) or to a host/database URL. Type,
 * sender, counter and connection go to the first eligible AbstractSyncTask from the plugin's
 * services. Nested finally blocks close the connection, then the counter, and the owner's pending
 * set is cleared on every path once work has begun.
 */
package welsara;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.Driver;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

final class DatabaseImportTask implements Runnable {
   protected final StorageSettings settings;
   protected final ConfigProvider database;
   protected final CommandSender2 sender;
   protected final Plugin2 plugin;
   protected final DriverRepository driverRegistry;
   /**
    * Receives the name of the task being run and has its pending set cleared after each run.
    */
   protected final Config owner;
   /**
    * Looked up by fixed index throughout run(); connection properties use adjacent entries as key
    * and value, so changing the order breaks those pairs.
    */
   private static String[] strings;
   protected static int phase;
   protected static boolean initialized;

   static {
      initStrings();
   }

   /**
    * Builds the table only when initialized is false; run() also returns at once when initialized
    * is true, so run() never reaches the table unless it was built.
    */
   private static final void initStrings() {
      boolean skip = initialized;
      if (!skip) {
         strings = new String[]{StringDecoder.decode("", -1961530943), StringDecoder.decode("", -1108835684), StringDecoder.decode("", -1683632208), StringDecoder.decode("", -767483885), StringDecoder.decode("", 915140828), StringDecoder.decode("", 1998298528), StringDecoder.decode("", 1724898462), StringDecoder.decode("", -1115585645), StringDecoder.decode("", 693998164), StringDecoder.decode("", -1810810517), StringDecoder.decode("", 1028744683), StringDecoder.decode("", -432964703), StringDecoder.decode("", 177273341), StringDecoder.decode("", 2060243849), StringDecoder.decode("", -1345020914), StringDecoder.decode("", 2108389763), StringDecoder.decode("", 418385652), StringDecoder.decode("", 2120034511), StringDecoder.decode("", 439938457), StringDecoder.decode("", -1789273205), StringDecoder.decode("", -1223082476), StringDecoder.decode("", -333750939), StringDecoder.decode("", 1411812663), StringDecoder.decode("", 694360), StringDecoder.decode("", 23277229), StringDecoder.decode("", 1744717847), StringDecoder.decode("", 1923489389), StringDecoder.decode("", 972181270), StringDecoder.decode("", -1512174716), StringDecoder.decode("", -1801060804), StringDecoder.decode("", 683921578), StringDecoder.decode("", -391365055), StringDecoder.decode("", 804269854), StringDecoder.decode("", -327163950), StringDecoder.decode("", 3802788), StringDecoder.decode("", 225227875), StringDecoder.decode("", 1592297101), StringDecoder.decode("", -1903492294), StringDecoder.decode("", -251532630), StringDecoder.decode("", -835096596), StringDecoder.decode("", 1237266098), StringDecoder.decode("", -1851135372), StringDecoder.decode("", 1058810895), StringDecoder.decode("", 1193487607), StringDecoder.decode("", -1875052221), StringDecoder.decode("", -571675248), StringDecoder.decode("", 550904548), StringDecoder.decode("", -745934389), StringDecoder.decode("", -211465018), StringDecoder.decode("", -1922457781)};
      }
   }

   @Override
   public void run() {
      // Work starts only when Config is not closing and initialized is false; otherwise run()
      // returns with no message and nothing cleared.
      boolean closing = Config.isClosing();
      boolean skip = initialized;
      if (!closing && !skip) {
         try {
            // Lowercasing with Locale.ENGLISH gives the same result whatever the default locale,
            // so the name and substring tests below match reliably.
            String type = settings.getType().toLowerCase(Locale.ENGLISH);
            if (type.contains(strings[0])) {
               type = type.replace(strings[1], strings[2]);
            }

            // these types run without opening a connection
            boolean withoutConnection = type.equals(strings[3]) || type.contains(strings[4]) || type.contains(strings[5]);

            // Taken before any connection work; on the LOCKED return the outer finally still
            // closes it.
            Counter counter = database.getCounter();
            try {
               if (counter.isExhausted()) {
                  BaseTask.sendMessage(sender, Messages.LOCKED);
                  return;
               }

               Connection connection = null;
               try {
                  if (!withoutConnection) {
                     if (settings.isFileBased()) {
                        String driverName = strings[6];
                        String driverClass = strings[7];
                        String path = settings.getFile();
                        String user = null;
                        String password = null;
                        // The embedded variant swaps driver name and class, builds its path under
                        // the plugin data folder and takes credentials from settings; any other
                        // file-based type connects with no credentials.
                        boolean embedded = type.equals(strings[8]);
                        if (embedded) {
                           driverName = strings[9];
                           driverClass = strings[10];
                           path = new File(plugin.getDataFolder(), strings[11]).getAbsolutePath();
                           user = settings.getUser();
                           password = settings.getPassword();
                        }

                        File file = new File(path);
                        // Only non-embedded files must already exist; a missing one throws
                        // FileNotFoundException, which the outer catch turns into the ERROR
                        // message and a logged error.
                        if (!embedded && !file.exists()) {
                           throw new FileNotFoundException(path);
                        }

                        BaseTask.sendMessage(sender, Messages.CONNECTING.format(strings[12], path));
                        // The URL is a fixed prefix, the driver name, a separator and the absolute
                        // path, in that order.
                        String url = strings[13] + driverName + strings[14] + file.getAbsolutePath();
                        Driver driver = null;
                        // prefer a driver that was loaded at runtime
                        for (StorageKey key : database.getDrivers(driverRegistry)) {
                           if (key.getGroupName().equals(driverName)) {
                              // Uses the first repository key whose group name equals driverName;
                              // if loadDriver returns null, the class-name fallback below still
                              // runs.
                              driver = database.loadDriver(key, true);
                              break;
                           }
                        }

                        if (driver == null) {
                           driver = (Driver) Class.forName(driverClass).newInstance();
                        }

                        Properties properties = new Properties();
                        // Credentials are added only when non-null and non-empty, so an empty
                        // password in settings sends no password property at all.
                        if (user != null && !user.isEmpty()) {
                           properties.put(strings[15], user);
                        }

                        if (password != null && !password.isEmpty()) {
                           properties.put(strings[16], password);
                        }

                        properties.put(strings[17], strings[18]);
                        properties.put(strings[19], strings[20]);
                        properties.put(strings[21], strings[22]);
                        properties.put(strings[23], strings[24]);
                        connection = driver.connect(url, properties);
                     } else {
                        String user = settings.getUser();
                        String password = settings.getPassword();
                        // Host and database are joined with '/', e.g. host "db:3306" and database
                        // "main" give the prefix followed by "db:3306/main".
                        String url = strings[25] + settings.getHost() + '/' + settings.getDatabase();
                        BaseTask.sendMessage(sender, Messages.CONNECTING.format(strings[26], url));
                        Driver driver = (Driver) Class.forName(strings[27]).getConstructor().newInstance();
                        Properties properties = new Properties();
                        properties.put(strings[29], strings[30]);
                        properties.put(strings[31], strings[32]);
                        properties.put(strings[33], strings[34]);
                        properties.put(strings[35], strings[36]);
                        properties.put(strings[37], strings[38]);
                        properties.put(strings[39], strings[40]);
                        properties.put(strings[41], strings[42]);
                        properties.put(strings[43], strings[44]);
                        // Properties is a Hashtable, so a null user or password throws
                        // NullPointerException here, which the outer catch reports as ERROR.
                        properties.put(strings[45], user);
                        properties.put(strings[46], password);
                        connection = driver.connect(url, properties);
                     }
                  } else {
                     BaseTask.sendMessage(sender, Messages.CONNECTING.format(strings[47], strings[48]));
                  }

                  boolean sticky = settings.isSticky();
                  // Each service is built with the plugin as its single Plugin2 constructor
                  // argument.
                  List<AbstractSyncTask> tasks = plugin.getServices().getAll(AbstractSyncTask.class, new Class[]{Plugin2.class}, new Object[]{plugin});
                  boolean found = false;
                  for (AbstractSyncTask task : tasks) {
                     // Tasks whose name does not match the type are skipped.
                     if (!task.matchesName(type)) {
                        continue;
                     }

                     // A task that reports isSupported() is skipped when no connection was opened,
                     // so connection-less types reach only tasks returning false there.
                     if (task.isSupported() && connection == null) {
                        continue;
                     }

                     // The name is registered as pending before execute and stays there until the
                     // finally block below clears it.
                     owner.addPending(task.getName());
                     task.execute(type, sender, counter, connection, sticky);
                     found = true;
                     task.sendMessage(sender);
                     // Only the first eligible task runs; if it is no longer active afterwards,
                     // run() returns without flushing, though both finally blocks still close
                     // resources.
                     if (!task.isActive()) {
                        return;
                     }
                     break;
                  }

                  // No eligible task: the sender gets UNKNOWN_COMMAND naming the normalized type,
                  // and nothing is flushed.
                  if (!found) {
                     BaseTask.sendMessage(sender, Messages.UNKNOWN_COMMAND.format(strings[49], type));
                     return;
                  }

                  // Reached only after an eligible task that is still active, so flushing happens
                  // once per successful run.
                  Config.flush(database, sender);
               } finally {
                  if (connection != null) {
                     // Runs before the counter is closed by the outer finally, on every path that
                     // reaches the connection block.
                     connection.close();
                  }
               }
            } finally {
               if (counter != null) {
                  counter.close();
               }
            }
         } catch (Throwable error) {
            // Catching Throwable also covers reflective driver creation and linkage errors; the
            // sender sees only the generic message while details go to the provider's log.
            BaseTask.sendMessage(sender, Messages.ERROR);
            database.logError(error);
         } finally {
            // Cleared on every path past the opening check, including the early returns for a
            // locked counter, an inactive task or an unknown type.
            owner.pending.clear();
         }
      }
   }

   /**
    * When phase is 0 or outside 1 to 4, the setup block is left at once and construction goes
    * straight to the field assignments.
    */
   DatabaseImportTask(Config owner, StorageSettings settings, ConfigProvider database, CommandSender2 sender, Plugin2 plugin, DriverRepository driverRegistry) {
      boolean legacy = Config.isLegacy();
      int state = phase;
      setup: {
         if (state != 0) {
            int step;
            switch (state) {
               case 1:
                  step = 1;
                  break;
               case 2:
                  step = 2;
                  break;
               case 3:
                  step = 3;
                  break;
               case 4:
                  step = 4;
                  break;
               default:
                  break setup;
            }

            // never leaves while phase holds a value from 1 to 4
            while (true) {
               switch (step) {
                  case 0:
                     step = !legacy ? 1 : 2;
                     break;
                  case 1:
                     step = !legacy ? 2 : 0;
                     break;
                  case 2:
                     step = !legacy ? 3 : 1;
                     break;
                  case 3:
                     step = !legacy ? 4 : 1;
                     break;
                  default:
                     step = 0;
                     break;
               }
            }
         }
      }

      this.owner = owner;
      this.settings = settings;
      this.database = database;
      this.sender = sender;
      this.plugin = plugin;
      this.driverRegistry = driverRegistry;
      // If AbstractCommand has no string table, Config's legacy flag is set to the opposite of the
      // value read at the start of the constructor.
      if (AbstractCommand.getStringTable() == null) {
         Config.setLegacy(!legacy);
      }
   }
}
