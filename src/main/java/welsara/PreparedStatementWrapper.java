/*
 * Wraps a JDBC PreparedStatement and forwards each statement and parameter call to it, but only
 * while a guard passes: Storage.state() must return a non-null array and the static disabled flag
 * must be false. Each forwarding method reads both values itself and then reaches the wrapped
 * statement through getDelegate, which applies the same test again, so a call reaches the driver
 * only when both reads pass. When the guard fails, void calls do nothing and value-returning calls
 * return a fixed fallback instead of touching the driver: null for objects, a per-method true or
 * false, or a per-method numeric constant. The static mode and disabled fields are shared by every
 * instance, so changing them changes all wrappers at once; mode is read only while a wrapper is
 * being constructed.
 */
package welsara;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Declared abstract, so it is only ever created as part of a subclass instance; the subclass
 * passes the real statement up through the constructor and inherits every guarded forwarding
 * method below.
 */
abstract class PreparedStatementWrapper implements PreparedStatement {
   /**
    * The real statement that calls are forwarded to. It is final and assigned before the mode
    * check, so it is set even when the constructor returns early. A null delegate is not rejected
    * here, and a guarded call that passes its guard would then throw NullPointerException on it.
    */
   private final PreparedStatement delegate;
   /**
    * Static, so one value governs every wrapper. It is read only in the constructor, where 0 skips
    * the switch entirely and any value outside 0 to 2 makes the constructor return right after the
    * delegate is stored.
    */
   protected static int mode;
   /**
    * Static switch shared by all instances. While it is true, every method behaves as if the guard
    * failed and never consults the delegate: setters become no-ops and getters return their fixed
    * fallbacks.
    */
   protected static boolean disabled;

   // Returns the wrapped statement, or null while the guard state is missing or disabled.
   public PreparedStatement getDelegate() {
        // The state array is fetched fresh on every call and only tested for null; its contents
        // are not used anywhere in this class.
        int[] state = Storage.state();
        boolean off = disabled;
        // Both values are read on every call rather than cached, so a change to the static flag or
        // to what Storage returns takes effect on the very next call.
        if (state == null || off || off) {
           return null;
        } else {
           return this.delegate;
        }
     }

   /**
    * Reads the guard state and the static mode into locals before the delegate is stored; neither
    * value is kept in the instance, so later calls fetch the guard again themselves.
    */
   public PreparedStatementWrapper(PreparedStatement delegate) {
      int[] state = Storage.state();
      int currentMode = mode;
      this.delegate = delegate;
      // With mode 0, which is also the value a static int holds until something assigns it,
      // nothing after the assignment runs and construction finishes normally.
      if (currentMode != 0) {
         int step;
         switch (currentMode) {
         case 0:
            step = 0;
            break;
         case 1:
            step = 1;
            break;
         case 2:
            step = 2;
            break;
         // Any mode other than 0, 1 or 2 leaves the constructor here, with the delegate already
         // assigned.
         default:
            return;
         }
         while (true) {
            switch (step) {
            case 0:
               if (state == null) {
                  step = 1;
                  continue;
               }
               step = 2;
               continue;
            case 1:
               if (state == null) {
                  step = 2;
                  continue;
               }
               step = 0;
               continue;
            default:
               step = 0;
               continue;
            }
         }
      }
   }

   /**
    * Adds the current parameter set to the delegate's batch only while the guard passes; otherwise
    * the call is dropped and the wrapper records nothing, so there is no queued entry to replay
    * later.
    */
   public void addBatch() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().addBatch();
        }
     }

   /**
    * Same guard as addBatch(); the SQL text reaches the delegate unchanged, and nothing is queued
    * on the wrapper side when the guard fails.
    */
   public void addBatch(String sql) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().addBatch(sql);
        }
     }

   /**
    * Clearing is skipped on a failed guard, so any values already bound on the delegate stay in
    * place until a later call passes the guard.
    */
   public void clearParameters() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().clearParameters();
        }
     }

   /**
    * Returns false when the guard fails, which under JDBC reads the same as a statement that
    * produced an update count or no result, rather than a result set.
    */
   public boolean execute() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return false;
        } else {
           return this.getDelegate().execute();
        }
     }

   /**
    * Plain-SQL form with the same false fallback as the no-argument execute.
    */
   public boolean execute(String sql) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return false;
        } else {
           return this.getDelegate().execute(sql);
        }
     }

   /**
    * Unlike the two execute overloads above, this one and the next two return true on a failed
    * guard, which under JDBC signals a result set; getResultSet then returns null, because its own
    * guard fails the same way.
    */
   public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return true;
        } else {
           return this.getDelegate().execute(sql, columnIndexes);
        }
     }

   public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return true;
        } else {
           return this.getDelegate().execute(sql, autoGeneratedKeys);
        }
     }

   /**
    * Third overload with the true fallback; the column-name array is passed through as is, without
    * being copied or checked.
    */
   public boolean execute(String sql, String[] columnNames) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return true;
        } else {
           return this.getDelegate().execute(sql, columnNames);
        }
     }

   /**
    * Gives null, not an empty ResultSet, when the guard fails, so a caller must test for null
    * before it iterates.
    */
   public ResultSet executeQuery() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().executeQuery();
        }
     }

   /**
    * Same null fallback as executeQuery(); the SQL string is forwarded without any check.
    */
   public ResultSet executeQuery(String sql) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().executeQuery(sql);
        }
     }

   /**
    * On a failed guard this returns a fixed constant instead of a row count from the driver. Each
    * executeUpdate overload has its own distinct constant, so the value alone shows which overload
    * took the fallback path.
    */
   public int executeUpdate() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           return this.getDelegate().executeUpdate();
        } else {
           return -477002813;
        }
     }

   /**
    * Fallback constant differs from the one returned by the no-argument executeUpdate.
    */
   public int executeUpdate(String sql) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           return this.getDelegate().executeUpdate(sql);
        } else {
           return -326079742;
        }
     }

   /**
    * Tests the guard in its negated form but reaches the same result: the delegate is used only
    * when state is non-null and disabled is false.
    */
   public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return -676498964;
        } else {
           return this.getDelegate().executeUpdate(sql, columnIndexes);
        }
     }

   /**
    * The fallback here is a positive constant, unlike the other executeUpdate overloads, so a
    * caller cannot tell it from a real row count by its sign alone.
    */
   public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           return this.getDelegate().executeUpdate(sql, autoGeneratedKeys);
        } else {
           return 1596558016;
        }
     }

   /**
    * Negated guard as in the columnIndexes overload, with its own fallback constant.
    */
   public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return -8846525;
        } else {
           return this.getDelegate().executeUpdate(sql, columnNames);
        }
     }

   /**
    * Returns null rather than an empty array on a failed guard, so code that reads the length of
    * the result must check for null first.
    */
   public int[] executeBatch() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().executeBatch();
        }
     }

   /**
    * Batch entries already queued on the delegate survive when the guard fails, because this call
    * is then dropped.
    */
   public void clearBatch() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().clearBatch();
        }
     }

   /**
    * Warnings are cleared on the delegate only while the guard passes; getWarnings reports null
    * meanwhile, whatever the delegate holds.
    */
   public void clearWarnings() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().clearWarnings();
        }
     }

   /**
    * When the guard fails the delegate is not closed by this call, and the wrapper keeps no record
    * that close was requested, so a later call after the guard recovers still finds the delegate
    * in its previous state.
    */
   public void close() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().close();
        }
     }

   /**
    * Forwarded only under the guard; whether the setting took effect can be read back through
    * isCloseOnCompletion, which returns false while the guard fails.
    */
   public void closeOnCompletion() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().closeOnCompletion();
        }
     }

   /**
    * Cursor name is passed through unchanged and without a null check when the guard passes.
    */
   public void setCursorName(String name) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setCursorName(name);
        }
     }

   /**
    * False fallback, meaning under JDBC that no further result set follows.
    */
   public boolean getMoreResults() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return false;
        } else {
           return this.getDelegate().getMoreResults();
        }
     }

   /**
    * Unlike the no-argument form, this overload returns true on a failed guard; the current flag
    * is forwarded as is when the guard passes.
    */
   public boolean getMoreResults(int current) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return true;
        } else {
           return this.getDelegate().getMoreResults(current);
        }
     }

   /**
    * Reports true while the guard fails, regardless of whether the delegate itself was ever
    * closed.
    */
   public boolean isClosed() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return true;
        } else {
           return this.getDelegate().isClosed();
        }
     }

   /**
    * False fallback when the guard fails.
    */
   public boolean isCloseOnCompletion() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return false;
        } else {
           return this.getDelegate().isCloseOnCompletion();
        }
     }

   /**
    * True fallback when the guard fails, independent of any value given earlier to setPoolable.
    */
   public boolean isPoolable() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return true;
        } else {
           return this.getDelegate().isPoolable();
        }
     }

   /**
    * The flag is dropped on a failed guard, so isPoolable keeps reporting the delegate's earlier
    * value once the guard passes again.
    */
   public void setPoolable(boolean poolable) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setPoolable(poolable);
        }
     }

   /**
    * Cancellation reaches the delegate only under the guard; a dropped cancel leaves a running
    * statement untouched.
    */
   public void cancel() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().cancel();
        }
     }

   /**
    * Null fallback; generated keys are read from the delegate only when the guard passes.
    */
   public ResultSet getGeneratedKeys() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().getGeneratedKeys();
        }
     }

   /**
    * Null fallback, so code that walks from the statement to its connection must handle null.
    */
   public Connection getConnection() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().getConnection();
        }
     }

   /**
    * Returns null on a failed guard even after an execute overload has returned true.
    */
   public ResultSet getResultSet() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().getResultSet();
        }
     }

   /**
    * From here to getUpdateCount, each configuration getter returns its own fixed constant on a
    * failed guard rather than a driver value; none of these constants reflects what was passed to
    * the matching setter, which is itself dropped while the guard fails.
    */
   public int getQueryTimeout() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return 1377990514;
        } else {
           return this.getDelegate().getQueryTimeout();
        }
     }

   /**
    * Fixed fallback constant, not the delegate's fetch size.
    */
   public int getFetchSize() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return -1723773551;
        } else {
           return this.getDelegate().getFetchSize();
        }
     }

   /**
    * Fixed fallback constant, not one of the driver's fetch direction values.
    */
   public int getFetchDirection() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return -540605876;
        } else {
           return this.getDelegate().getFetchDirection();
        }
     }

   /**
    * Fixed fallback constant in place of the delegate's field size limit.
    */
   public int getMaxFieldSize() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return 1234531835;
        } else {
           return this.getDelegate().getMaxFieldSize();
        }
     }

   /**
    * Fixed fallback constant in place of the delegate's row limit.
    */
   public int getMaxRows() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return -1094204469;
        } else {
           return this.getDelegate().getMaxRows();
        }
     }

   /**
    * Long fallback constant returned when the guard fails; otherwise the delegate's count.
    */
   public long getLargeUpdateCount() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return 2635214585848963031L;
        } else {
           return this.getDelegate().getLargeUpdateCount();
        }
     }

   /**
    * Executes on the delegate only when the guard passes; otherwise no statement runs and a fixed
    * long constant comes back instead of a row count.
    */
   public long executeLargeUpdate() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return -283446230657852551L;
        } else {
           return this.getDelegate().executeLargeUpdate();
        }
     }

   /**
    * Fixed fallback constant in place of the delegate's concurrency mode.
    */
   public int getResultSetConcurrency() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return 1506549032;
        } else {
           return this.getDelegate().getResultSetConcurrency();
        }
     }

   /**
    * Fixed fallback constant in place of the delegate's holdability.
    */
   public int getResultSetHoldability() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return 416038553;
        } else {
           return this.getDelegate().getResultSetHoldability();
        }
     }

   /**
    * Fixed fallback constant in place of the delegate's result set type.
    */
   public int getResultSetType() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return 54751158;
        } else {
           return this.getDelegate().getResultSetType();
        }
     }

   /**
    * Fixed fallback constant, returned instead of the delegate's update count.
    */
   public int getUpdateCount() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return 163626083;
        } else {
           return this.getDelegate().getUpdateCount();
        }
     }

   /**
    * Null fallback, which under JDBC reads as having no warnings.
    */
   public SQLWarning getWarnings() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().getWarnings();
        }
     }

   /**
    * From here the parameter setters all follow one shape: while the guard passes, the index and
    * value go to the delegate unchanged, with no range or null checks here, so index rules and
    * null handling are the driver's; while it fails, the binding is dropped and the parameter
    * keeps whatever the delegate last held.
    */
   public void setArray(int parameterIndex, Array x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setArray(parameterIndex, x);
        }
     }

   /**
    * The stream is handed over without being read or closed here; on a failed guard it is left
    * untouched and stays with the caller.
    */
   public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setAsciiStream(parameterIndex, x);
        }
     }

   /**
    * Long-length overload; the length is forwarded as given, with no check against the stream.
    */
   public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setAsciiStream(parameterIndex, x, length);
        }
     }

   /**
    * Int-length overload with the same pass-through behaviour as the long-length form.
    */
   public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setAsciiStream(parameterIndex, x, length);
        }
     }

   /**
    * The BigDecimal is forwarded as the same reference; a failed guard leaves the parameter unset
    * by this call.
    */
   public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBigDecimal(parameterIndex, x);
        }
     }

   /**
    * Binary stream is forwarded unread; on a failed guard nothing consumes it.
    */
   public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBinaryStream(parameterIndex, x);
        }
     }

   /**
    * Int-length variant; the length reaches the driver unchanged.
    */
   public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBinaryStream(parameterIndex, x, length);
        }
     }

   /**
    * Long-length variant with identical guard handling.
    */
   public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBinaryStream(parameterIndex, x, length);
        }
     }

   /**
    * Blob reference is forwarded only when the guard passes.
    */
   public void setBlob(int parameterIndex, Blob x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBlob(parameterIndex, x);
        }
     }

   /**
    * Stream form of setBlob; the stream is not read here.
    */
   public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBlob(parameterIndex, inputStream);
        }
     }

   /**
    * Length-limited stream form; the length is not checked against the stream.
    */
   public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBlob(parameterIndex, inputStream, length);
        }
     }

   /**
    * Primitive value forwarded as is; nothing is bound when the guard fails.
    */
   public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBoolean(parameterIndex, x);
        }
     }

   /**
    * Primitive byte forwarded unchanged.
    */
   public void setByte(int parameterIndex, byte x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setByte(parameterIndex, x);
        }
     }

   /**
    * The array reference itself is forwarded, so later changes to it by the caller are outside
    * this class's control.
    */
   public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setBytes(parameterIndex, x);
        }
     }

   /**
    * Reader is passed on unread and not closed here.
    */
   public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setCharacterStream(parameterIndex, reader);
        }
     }

   /**
    * Int-length reader variant with the same pass-through.
    */
   public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setCharacterStream(parameterIndex, reader, length);
        }
     }

   /**
    * Long-length reader variant.
    */
   public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setCharacterStream(parameterIndex, reader, length);
        }
     }

   /**
    * Clob reference forwarded only under the guard.
    */
   public void setClob(int parameterIndex, Clob x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setClob(parameterIndex, x);
        }
     }

   /**
    * Reader form of setClob; the reader is not consumed here.
    */
   public void setClob(int parameterIndex, Reader reader) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setClob(parameterIndex, reader);
        }
     }

   /**
    * Length-limited reader form of setClob.
    */
   public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setClob(parameterIndex, reader, length);
        }
     }

   /**
    * Date forwarded without conversion; any time zone handling is the driver's.
    */
   public void setDate(int parameterIndex, Date x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setDate(parameterIndex, x);
        }
     }

   /**
    * Calendar form; the calendar goes to the driver untouched.
    */
   public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setDate(parameterIndex, x, cal);
        }
     }

   /**
    * Double forwarded as is, including NaN or infinite values, which the driver must handle.
    */
   public void setDouble(int parameterIndex, double x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setDouble(parameterIndex, x);
        }
     }

   /**
    * The flag reaches the delegate only under the guard, so escape processing keeps its previous
    * setting while the guard fails.
    */
   public void setEscapeProcessing(boolean enable) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setEscapeProcessing(enable);
        }
     }

   /**
    * The direction value is not validated here; the driver decides whether it is legal.
    */
   public void setFetchDirection(int direction) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setFetchDirection(direction);
        }
     }

   /**
    * Row count is forwarded unchecked, negative values included.
    */
   public void setFetchSize(int rows) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setFetchSize(rows);
        }
     }

   /**
    * Float forwarded as is.
    */
   public void setFloat(int parameterIndex, float x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setFloat(parameterIndex, x);
        }
     }

   /**
    * Int forwarded unchanged.
    */
   public void setInt(int parameterIndex, int x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setInt(parameterIndex, x);
        }
     }

   /**
    * Long forwarded unchanged.
    */
   public void setLong(int parameterIndex, long x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setLong(parameterIndex, x);
        }
     }

   /**
    * The limit goes to the delegate unchecked; getMaxFieldSize reports a constant while the guard
    * fails.
    */
   public void setMaxFieldSize(int max) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setMaxFieldSize(max);
        }
     }

   /**
    * The row limit is dropped when the guard fails, and getMaxRows then reports a constant
    * instead.
    */
   public void setMaxRows(int max) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setMaxRows(max);
        }
     }

   /**
    * National character reader forwarded unread.
    */
   public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setNCharacterStream(parameterIndex, value);
        }
     }

   /**
    * Long-length national character reader.
    */
   public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setNCharacterStream(parameterIndex, value, length);
        }
     }

   /**
    * NClob reference forwarded under the guard.
    */
   public void setNClob(int parameterIndex, NClob value) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setNClob(parameterIndex, value);
        }
     }

   /**
    * Reader form of setNClob.
    */
   public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setNClob(parameterIndex, reader);
        }
     }

   /**
    * Length-limited reader form of setNClob.
    */
   public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setNClob(parameterIndex, reader, length);
        }
     }

   /**
    * National string forwarded as is, null included.
    */
   public void setNString(int parameterIndex, String value) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setNString(parameterIndex, value);
        }
     }

   /**
    * SQL type code forwarded unchecked; a dropped setNull leaves any earlier value bound.
    */
   public void setNull(int parameterIndex, int sqlType) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setNull(parameterIndex, sqlType);
        }
     }

   /**
    * Named-type form; the type name is passed through unchanged.
    */
   public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setNull(parameterIndex, sqlType, typeName);
        }
     }

   /**
    * Object forwarded without inspection; the driver picks the SQL type.
    */
   public void setObject(int parameterIndex, Object x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setObject(parameterIndex, x);
        }
     }

   /**
    * Int type-code form; the code is not checked here.
    */
   public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setObject(parameterIndex, x, targetSqlType);
        }
     }

   /**
    * Scale or length goes through unchanged with the target type.
    */
   public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setObject(parameterIndex, x, targetSqlType, scaleOrLength);
        }
     }

   /**
    * SQLType form; the enum or type object is forwarded as is.
    */
   public void setObject(int parameterIndex, Object x, SQLType targetSqlType) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setObject(parameterIndex, x, targetSqlType);
        }
     }

   /**
    * SQLType form with scale or length, forwarded unchanged.
    */
   public void setObject(int parameterIndex, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setObject(parameterIndex, x, targetSqlType, scaleOrLength);
        }
     }

   /**
    * Timeout seconds go to the delegate unchecked; getQueryTimeout reports a constant while the
    * guard fails.
    */
   public void setQueryTimeout(int seconds) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setQueryTimeout(seconds);
        }
     }

   /**
    * Ref forwarded only under the guard.
    */
   public void setRef(int parameterIndex, Ref x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setRef(parameterIndex, x);
        }
     }

   /**
    * RowId forwarded only under the guard.
    */
   public void setRowId(int parameterIndex, RowId x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setRowId(parameterIndex, x);
        }
     }

   /**
    * The SQLXML object is forwarded as is, without being read here.
    */
   public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setSQLXML(parameterIndex, xmlObject);
        }
     }

   /**
    * Short forwarded unchanged.
    */
   public void setShort(int parameterIndex, short x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setShort(parameterIndex, x);
        }
     }

   /**
    * String forwarded as is, null included.
    */
   public void setString(int parameterIndex, String x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setString(parameterIndex, x);
        }
     }

   /**
    * Time forwarded without conversion.
    */
   public void setTime(int parameterIndex, Time x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setTime(parameterIndex, x);
        }
     }

   /**
    * Calendar form of setTime.
    */
   public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setTime(parameterIndex, x, cal);
        }
     }

   /**
    * Timestamp forwarded without conversion.
    */
   public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setTimestamp(parameterIndex, x);
        }
     }

   /**
    * Calendar form of setTimestamp.
    */
   public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setTimestamp(parameterIndex, x, cal);
        }
     }

   /**
    * Kept as a guarded pass-through like the other stream setters; the annotation matches the
    * deprecated JDBC method it implements.
    */
   @Deprecated
   public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setUnicodeStream(parameterIndex, x, length);
        }
     }

   /**
    * URL forwarded as is under the guard.
    */
   public void setURL(int parameterIndex, URL x) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state != null && !off && !off) {
           this.getDelegate().setURL(parameterIndex, x);
        }
     }

   /**
    * Returns false on a failed guard, so callers see no wrapped interface; otherwise the question
    * goes to the delegate, not to this wrapper's own type.
    */
   public boolean isWrapperFor(Class iface) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return false;
        } else {
           return this.getDelegate().isWrapperFor(iface);
        }
     }

   /**
    * Null fallback on a failed guard; otherwise unwrapping is answered by the delegate, so this
    * wrapper itself is never the returned object.
    */
   public Object unwrap(Class iface) throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().unwrap(iface);
        }
     }

   /**
    * Null fallback; parameter metadata comes only from the delegate.
    */
   @Override
   public ParameterMetaData getParameterMetaData() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().getParameterMetaData();
        }
     }

   /**
    * Null fallback when the guard fails; otherwise the delegate's result set metadata is returned
    * directly.
    */
   @Override
   public ResultSetMetaData getMetaData() throws SQLException {
        int[] state = Storage.state();
        boolean off = disabled;
        if (state == null || off || off) {
           return null;
        } else {
           return this.getDelegate().getMetaData();
        }
     }

}
