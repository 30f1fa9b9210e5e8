/*
 * Wraps a Bukkit YamlConfiguration behind AbstractConfig: it reads YAML text from a file or stream
 * into the held tree, reads and writes values by dotted path, and writes the tree back to a file.
 * Loading runs load, then loadFile(getFile()), which creates missing directories and the file,
 * then loadFromStream, which builds a fresh YamlConfiguration and fills it through loadFromReader.
 * Each overridden method first checks BukkitPlugin's activity and the static disabled flag, and
 * returns a fixed fallback value instead of touching config when that check fails. The config
 * field is assigned only in loadFromStream, so reads, set and loadDefaults need a prior load to
 * avoid a NullPointerException.
 */
package welsara;

import com.google.common.base.Charsets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.jetbrains.annotations.Nullable;

@ConfigType(id = 0)
public final class YamlConfig2 extends AbstractConfig {
   private FileConfiguration config;
   /**
    * Index 0 and 1 prefix the IOException messages in loadFile, and index 2 is the YAML text that
    * loadDefaults parses; the array is filled once by the static initializer.
    */
   private static String[] strings;
   protected static int state;
   /**
    * When true, every overridden method skips its work and returns its fallback value.
    */
   protected static boolean disabled;

   static {
      initStrings();
   }

   /**
    * Reads every line and rejoins them with '\n', so "a: 1\r\nb: 2" becomes "a: 1\nb: 2\n", then
    * replaces config's contents with the parsed text; parse and IO errors leave through rethrow,
    * so loadFromStream's catch still sees them.
    */
   private final void loadFromReader(Reader reader) {
      try {
         boolean inactive = BukkitPlugin.isInactive();
         boolean disabled = YamlConfig2.disabled;
         if(!inactive && !disabled) {
            int state = YamlConfig2.state;
            if(state >= 1 && state <= 12) {
               // these states never get past this point
               while(true) {
               }
            }

            StringBuilder builder = new StringBuilder();
            // Closing this reader also closes the wrapped InputStreamReader and its stream, which
            // is how the FileInputStream opened in loadFile gets closed.
            try (BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader)reader : new BufferedReader(reader)) {
               String line;
               while((line = bufferedReader.readLine()) != null) {
                  builder.append(line);
                  builder.append('\n');
               }
            }

            config.loadFromString(builder.toString());
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * With state 0, or any state other than 1 and 2, the constructor returns right after super;
    * config stays unassigned until a load.
    */
   public YamlConfig2(Plugin2 plugin) {
      super(plugin);
      boolean inactive = BukkitPlugin.isInactive();
      int state = YamlConfig2.state;
      if(state != 0) {
         switch(state) {
         case 1:
            do {
            } while(!inactive);
            break;
         case 2:
            break;
         default:
            return;
         }

         // states 1 and 2 never leave the constructor
         while(true) {
         }
      }
   }

   @Override
   public @Nullable ConfigSection2 getSection(String path) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(!inactive && !disabled) {
         ConfigurationSection section = config.getConfigurationSection(path);
         if(section == null) {
            return null;
         }

         return new YamlConfigSection(this, section);
      }

      return null;
   }

   @Override
   public Collection getKeys(boolean deep) {
      boolean active = BukkitPlugin.isActive();
      boolean disabled = YamlConfig2.disabled;
      if(!active || disabled) {
         return null;
      }

      return config.getKeys(deep);
   }

   @Override
   public int getInt(String path, int def) {
      boolean active = BukkitPlugin.isActive();
      boolean disabled = YamlConfig2.disabled;
      if(!active || disabled) {
         return -1460921912;
      }

      return config.getInt(path, def);
   }

   @Override
   public AbstractConfig load() {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(!inactive && !disabled) {
         int state = YamlConfig2.state;
         try {
            return loadFile(getFile());
         } catch (Throwable e) {
            if(state == 1 || state == 2) {
               // these states never get past this point
               while(true) {
               }
            }

            throw e;
         }
      }

      return null;
   }

   @Override
   public AbstractConfig loadFromStream(InputStream stream) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(!inactive && !disabled) {
         int state = YamlConfig2.state;
         if(state >= 1 && state <= 8) {
            // these states never get past this point
            while(true) {
            }
         }

         reset(null);
         try {
            // A fresh tree means a failed parse leaves none of the previously loaded values
            // behind.
            config = new YamlConfiguration();
            loadFromReader(new InputStreamReader(stream, Charsets.UTF_8));
         } catch (Exception e) {
            reset(e);
         }

         return this;
      }

      return null;
   }

   @Override
   public AbstractConfig loadFile(File file) {
      try {
         boolean active = BukkitPlugin.isActive();
         boolean disabled = YamlConfig2.disabled;
         if(active && !disabled) {
            int state = YamlConfig2.state;
            reset(null);
            setFile(file);
            File parentFile = file.getParentFile();
            // getParentFile is null for a bare name like "config.yml", so directory creation is
            // skipped.
            if(parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
               throw new IOException(strings[0] + parentFile.getAbsolutePath());
            }

            if(!file.exists() && !file.createNewFile()) {
               if(state >= 1 && state <= 20) {
                  // these states never get past this point
                  while(true) {
                  }
               }

               throw new IOException(strings[1] + file.getAbsolutePath());
            }

            try {
               loadFromStream(new FileInputStream(file));
            } catch (Exception e) {
               // If FileInputStream cannot open the file, loadFromStream never runs, so the
               // reset(null) above stands and config keeps its earlier tree.
               if(!(e instanceof FileNotFoundException)) {
                  reset(e);
               }
            }

            return this;
         }

         return null;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public Object get(String path) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(inactive || disabled) {
         return null;
      }

      return config.get(path);
   }

   @Override
   public boolean getBoolean(String path, boolean def) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(inactive || disabled) {
         return true;
      }

      return config.getBoolean(path, def);
   }

   @Override
   public boolean isSet(String path) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(inactive || disabled) {
         return true;
      }

      return config.isSet(path);
   }

   @Override
   public AbstractConfig saveToFile(File file) {
      boolean active = BukkitPlugin.isActive();
      boolean disabled = YamlConfig2.disabled;
      if(active && !disabled) {
         int state = YamlConfig2.state;
         reset(null);
         try {
            writeToFile(file, config.saveToString());
         } catch (Exception e) {
            reset(e);
            return this;
         }

         if(state >= 1 && state <= 7) {
            // these states never get past this point
            while(true) {
            }
         }

         return this;
      }

      return null;
   }

   @Override
   public AbstractConfig set(String path, Object value) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(!inactive && !disabled) {
         int state = YamlConfig2.state;
         config.set(path, value);
         if(state == 1 || state == 2) {
            // these states never get past this point
            while(true) {
            }
         }

         return this;
      }

      return null;
   }

   @Override
   public boolean getBoolean(String path) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(inactive || disabled) {
         return false;
      }

      return config.getBoolean(path);
   }

   @Override
   public String getString(String path, String def) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(inactive || disabled) {
         return null;
      }

      return config.getString(path, def);
   }

   @Override
   public String getString(String path) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(inactive || disabled) {
         return null;
      }

      return config.getString(path);
   }

   @Override
   public long getLong(String path, long def) {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(inactive || disabled) {
         return -5545191966628174783L;
      }

      return config.getLong(path, def);
   }

   @Override
   public List getStringList(String path) {
      boolean active = BukkitPlugin.isActive();
      boolean disabled = YamlConfig2.disabled;
      if(!active || disabled) {
         return null;
      }

      return config.getStringList(path);
   }

   @Override
   public AbstractConfig loadDefaults() {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(!inactive && !disabled) {
         int state = YamlConfig2.state;
         if(state >= 1 && state <= 5) {
            // these states never get past this point
            while(true) {
            }
         }

         try {
            config.loadFromString(strings[2]);
            reset(null);
            return this;
         } catch (Throwable e) {
            throw rethrow(e);
         }
      }

      return null;
   }

   @Override
   public AbstractConfig save() {
      boolean inactive = BukkitPlugin.isInactive();
      boolean disabled = YamlConfig2.disabled;
      if(inactive || disabled) {
         return null;
      }

      return saveToFile(getFile());
   }

   private static final void initStrings() {
      boolean disabled = YamlConfig2.disabled;
      if(!disabled) {
         strings = new String[]{StringCipher.decode("", -1544887069), StringCipher.decode("", -1664501667), StringCipher.decode("", -163869245)};
      }
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the cast does nothing at run time and Java's type inference picks
      // RuntimeException at each call; the return type lets callers write throw rethrow(x) so that
      // branch ends.
      throw (T) thrown;
   }
}
