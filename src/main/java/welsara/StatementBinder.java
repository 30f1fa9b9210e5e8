/*
 * Wraps a JDBC PreparedStatement with a running parameter position, so chained setter calls bind
 * values to the statement's parameters in order, starting at 1. Every method first checks the
 * shared static gate: Storage.getStatuses() must be non-null and locked must be false, or setters
 * return null, getters return null and close does nothing. Each setter advances the per-instance
 * index before binding, so the call order decides which placeholder gets which value.
 */
package welsara;

import java.io.Closeable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

public class StatementBinder implements Closeable {
   private final PreparedStatement statement;
   private final String sql;
   /**
    * Holds the last parameter position used, starting at 0, so the first setter call binds
    * parameter 1.
    */
   private byte index;
   protected static int mode;
   protected static boolean locked;

   public final PreparedStatement getStatement() {
      if (Storage.getStatuses() != null && !locked && !locked) {
         return this.statement;
      } else {
         return null;
      }
   }

   /**
    * The index field keeps its default of 0 here, and nothing resets it, so one instance binds one
    * pass of parameters.
    */
   private StatementBinder(
      PreparedStatement statement, String sql
   ) {
      Storage.getStatuses();
      int mode = StatementBinder.mode;
      this.statement = statement;
      this.sql = sql;
      if (mode == 1 || mode == 2) {
         // these modes never return
         while (true) {
         }
      }
   }

   public final String getSql() {
      if (Storage.getStatuses() != null && !locked && !locked) {
         return this.sql;
      } else {
         return null;
      }
   }

   public final StatementBinder setString(String x) {
      try {
         if (Storage.getStatuses() == null || locked) {
            return null;
         }
         if (mode >= 1 && mode <= 7) {
            // these modes never return
            while (true) {
            }
         }

         PreparedStatement stmt = this.getStatement();
         byte current = getIndex(this);
         // The index is advanced before binding because JDBC parameters are 1-based, for example a
         // stored 0 becomes 1 and the value goes to parameter 1.
         setIndex(this, UnsignedByte.of((byte)(current + 1)));
         // Masking with 255 reads the stored byte as unsigned, so a stored -128 names parameter
         // 128.
         stmt.setString(getIndex(this) & 255, x);
         return this;
      } catch (Throwable thrown) {
         // Checked SQLExceptions from the driver leave this method unchecked, so callers need no
         // throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public StatementBinder setBoolean(boolean x) {
      try {
         if (Storage.getStatuses() == null || locked) {
            return null;
         }
         if (mode >= 1 && mode <= 7) {
            // these modes never return
            while (true) {
            }
         }

         PreparedStatement stmt = this.getStatement();
         byte current = getIndex(this);
         setIndex(this, UnsignedByte.of((byte)(current + 1)));
         stmt.setBoolean(getIndex(this) & 255, x);
         return this;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void close() {
      try {
         // When the gate fails the underlying statement is left open.
         if (Storage.getStatuses() != null && !locked) {
            int mode = StatementBinder.mode;
            this.statement.close();
            if (mode == 1 || mode == 2) {
               // these modes never return
               while (true) {
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Unlike setString, checked exceptions are declared here rather than rethrown unchecked.
    */
   public final StatementBinder setInt(int x) throws SQLException {
      if (Storage.getStatuses() == null || locked) {
         return null;
      }
      if (mode >= 1 && mode <= 7) {
         // these modes never return
         while (true) {
         }
      }

      PreparedStatement stmt = this.getStatement();
      byte current = getIndex(this);
      setIndex(this, UnsignedByte.of((byte)(current + 1)));
      stmt.setInt(getIndex(this) & 255, x);
      return this;
   }

   public final StatementBinder setLong(long x) {
      try {
         if (Storage.getStatuses() == null || locked) {
            return null;
         }
         if (mode >= 1 && mode <= 7) {
            // these modes never return
            while (true) {
            }
         }

         PreparedStatement stmt = this.getStatement();
         byte current = getIndex(this);
         setIndex(this, UnsignedByte.of((byte)(current + 1)));
         stmt.setLong(getIndex(this) & 255, x);
         return this;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final StatementBinder setTimestamp(Timestamp x) throws SQLException {
      if (Storage.getStatuses() == null || locked) {
         return null;
      }
      if (mode >= 1 && mode <= 7) {
         // these modes never return
         while (true) {
         }
      }

      PreparedStatement stmt = this.getStatement();
      byte current = getIndex(this);
      setIndex(this, UnsignedByte.of((byte)(current + 1)));
      stmt.setTimestamp(getIndex(this) & 255, x);
      return this;
   }

   public final StatementBinder setStrings(String first, String second, String third) {
      if (Storage.getStatuses() == null || locked) {
         return null;
      }
      if (mode >= 1 && mode <= 33) {
         // these modes never return
         while (true) {
         }
      }

      // Each value goes through setString in turn, taking three consecutive positions, and a null
      // return from setString is ignored.
      String[] array = new String[]{first, second, third};
      for (String value : array) {
         this.setString(value);
      }
      return this;
   }

   public static final byte getIndex(StatementBinder instance) {
      if (Storage.getStatuses() != null && !locked && !locked) {
         return instance.index;
      } else {
         // A fixed fallback is returned instead of the real position whenever the gate fails.
         return 27;
      }
   }

   public static final void setIndex(StatementBinder instance, byte value) {
      // Writes made while the gate fails are dropped silently, so the index does not advance.
      if (Storage.getStatuses() != null && !locked && !locked) {
         instance.index = value;
      }
   }

   public StatementBinder(PreparedStatement statement, String sql, SyntheticMarker marker) {
      this(statement, sql);
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast only satisfies the compiler, and callers write throw sneakyThrow(...) so the
      // compiler sees the branch end, while the return is never reached.
      throw (T) thrown;
   }

   public final StatementBinder bind(String x) {
      // Same as setString, binding the next position.
      return setString(x);
   }
}
