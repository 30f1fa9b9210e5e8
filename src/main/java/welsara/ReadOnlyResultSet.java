/*
 * Implements java.sql.ResultSet with no data behind it: getters return a fixed result (null for
 * object types, a constant or 0.0 for primitives), and update, insert, delete and cursor-setting
 * methods store nothing. Most methods first run the same guard, testing whether Storage.state() is
 * non-null while the static flag active is false; when it holds, checkUnsupported repeats the test
 * and throws UnsupportedOperationException, and GuardException is thrown if that call returns with
 * active still false. When the state is null or active is true, the method carries on to its fixed
 * result. Six boolean queries (rowInserted, isLast, isWrapperFor, first, isFirst, isBeforeFirst)
 * never throw and instead return whether the guard would let a call through. next, previous, last,
 * isAfterLast, isClosed, close and beforeFirst give the same outcome on both paths. Because active
 * is static, a single write to it changes how every instance behaves at once.
 */
package welsara;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

public final class ReadOnlyResultSet implements ResultSet {
   // Throws when the guard state is present and the flag is unset; otherwise does nothing.
   public final Void checkUnsupported() {
      // Storage.state() is evaluated first, and because && short-circuits, active is read only
      // when the state is non-null. Example: state non-null and active false throws; state
      // non-null and active true returns null; state null returns null without reading active.
      if(Storage.state() != null && !active) {
         throw new UnsupportedOperationException();
      } else {
         // This is the only value of type Void. Reaching it means the guard did not hold at the
         // moment of this second read.
         return null;
      }
   }

   /**
    * Like every update method here, a call that passes the guard ignores columnIndex, x and
    * scaleOrLength and records nothing. A later getter on the same column still returns its own
    * fixed value rather than x.
    */
   @Override
   public void updateObject(int columnIndex, Object x, int scaleOrLength) {
      // This two-part test opens every guarded method. Calls pass straight through when
      // Storage.state() is null or active is true, and only the non-null-state, inactive case
      // enters the block.
      if(Storage.state() != null && !active) {
         // checkUnsupported evaluates the test again. When both reads agree, it throws
         // UnsupportedOperationException, and that throw is where the method exits.
         checkUnsupported();
         // Reached only when checkUnsupported returned, meaning its own read saw a null state or
         // active set. If active still reads false here, GuardException is thrown instead of
         // falling through to the method body.
         if(!active) {
            throw new GuardException();
         }
      }
   }

   /**
    * The Calendar argument is never consulted. Once the guard passes, the result is null for any
    * column index, including zero or negative ones.
    */
   @Override
   public Time getTime(int columnIndex, Calendar cal) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns the same constant for every label, including labels that match no column. getInt(int)
    * returns a different constant, so the value a caller sees depends on which overload it used.
    */
   @Override
   public int getInt(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 235448966;
   }

   /**
    * The reader is neither read nor closed, and length is not checked. A caller that opened the
    * reader keeps ownership of it and must close it itself.
    */
   @Override
   public void updateCharacterStream(String columnLabel, Reader reader, int length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Keeps no insert-row or current-row position, so this and moveToInsertRow leave every later
    * result unchanged.
    */
   @Override
   public void moveToCurrentRow() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The string is discarded. getString(int) on the same column still returns null after this
    * call.
    */
   @Override
   public void updateString(int columnIndex, String x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The stream is not consumed, and a negative or oversized length is accepted without complaint
    * once the guard passes.
    */
   @Override
   public void updateBinaryStream(int columnIndex, InputStream x, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null once the guard passes. A caller that unboxes or calls methods on the result
    * without a null check gets a NullPointerException.
    */
   @Override
   public BigDecimal getBigDecimal(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns false for every row argument, including 0 and negative values, and no position is
    * stored. relative returns true for the same input, so the two methods report differently on
    * success.
    */
   @Override
   public boolean absolute(int row) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return false;
   }

   /**
    * The input stream is left unread and open. The caller remains responsible for closing it.
    */
   @Override
   public void updateBlob(String columnLabel, InputStream inputStream) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateClob(int columnIndex, Reader reader) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The long value is dropped. getLong on the same column keeps returning its fixed constant
    * rather than x.
    */
   @Override
   public void updateLong(int columnIndex, long x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateCharacterStream(int columnIndex, Reader reader, int length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Once the guard passes, the result is null whatever column index is given.
    */
   @Override
   public SQLXML getSQLXML(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns 0.0F for any column. getDouble does the same with 0.0D, so floating-point reads all
    * yield zero once the guard passes.
    */
   @Override
   public float getFloat(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 0.0F;
   }

   /**
    * The Ref argument is ignored. getRef for the same column still returns null.
    */
   @Override
   public void updateRef(int columnIndex, Ref x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null instead of a stream. Chaining a read() call directly onto the result raises a
    * NullPointerException.
    */
   @Override
   public InputStream getAsciiStream(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateNClob(String columnLabel, Reader reader) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * No Blob is stored, so getBlob afterwards still returns null.
    */
   @Override
   public void updateBlob(String columnLabel, Blob x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns a fixed int that is not derived from any statement or setting, so repeated calls
    * always yield the same number.
    */
   @Override
   public int getHoldability() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return -585660373;
   }

   /**
    * The int is discarded. getInt(String) for that label keeps returning its fixed constant.
    */
   @Override
   public void updateInt(String columnLabel, int x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateBoolean(int columnIndex, boolean x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any label once the guard passes.
    */
   @Override
   public Reader getNCharacterStream(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public Ref getRef(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The Timestamp is dropped. getTimestamp on the same column still returns null.
    */
   @Override
   public void updateTimestamp(int columnIndex, Timestamp x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * With nothing cached, there is nothing to reload. The method only applies the guard.
    */
   @Override
   public void refreshRow() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateObject(String columnLabel, Object x, int scaleOrLength) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The RowId is not kept, and getRowId continues to return null.
    */
   @Override
   public void updateRowId(int columnIndex, RowId x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Once the guard passes, the result is null for any label, including one that names no column.
    */
   @Override
   public Date getDate(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * No row is removed and no flag is set. rowDeleted still returns false after this call.
    */
   @Override
   public void deleteRow() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Nothing is written back. Pending updates do not exist because no update method stores its
    * value.
    */
   @Override
   public void updateRow() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateObject(int columnIndex, Object x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns a fixed short for every label. getShort(int) returns a different constant, 24387
    * against 22477 here.
    */
   @Override
   public short getShort(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 22477;
   }

   @Override
   public void updateAsciiStream(String columnLabel, InputStream x, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The BigDecimal is discarded. getBigDecimal on that column still returns null.
    */
   @Override
   public void updateBigDecimal(int columnIndex, BigDecimal x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns the same fixed long for any label. It differs from the value returned by
    * getLong(int).
    */
   @Override
   public long getLong(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return -8416485184672853534L;
   }

   @Override
   public void updateNClob(int columnIndex, Reader reader) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Skips the throwing guard and returns the guard outcome as a value. Example: state null gives
    * true; state non-null with active false gives false; state non-null with active true gives
    * true.
    */
   @Override
   public boolean rowInserted() {
      return Storage.state() == null || active;
   }

   /**
    * The byte array is neither copied nor retained, so changing it after the call has no effect
    * here.
    */
   @Override
   public void updateBytes(int columnIndex, byte[] x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns a fixed row number because no cursor position is tracked. absolute, relative, next
    * and previous never change it.
    */
   @Override
   public int getRow() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 1112896153;
   }

   @Override
   public void updateBigDecimal(String columnLabel, BigDecimal x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The constant is returned regardless of any earlier setFetchDirection call, because that
    * setter stores nothing.
    */
   @Override
   public int getFetchDirection() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 2026905129;
   }

   @Override
   public Time getTime(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The label and value are both ignored. getString(String) afterwards still returns null.
    */
   @Override
   public void updateString(String columnLabel, String x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public Reader getNCharacterStream(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns null for any label once the guard passes, the same as the int-indexed overload.
    */
   @Override
   public SQLXML getSQLXML(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateNCharacterStream(String columnLabel, Reader reader) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Once the guard passes, the result is null for every column. A caller cannot tell a SQL NULL
    * apart from a missing column by this value.
    */
   @Override
   public Object getObject(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateClob(String columnLabel, Reader reader) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The NClob is not retained, and getNClob for that column still returns null.
    */
   @Override
   public void updateNClob(int columnIndex, NClob x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateAsciiStream(int columnIndex, InputStream x, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns 6 for any index. getByte(String) returns 59, so the two overloads yield different
    * bytes.
    */
   @Override
   public byte getByte(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 6;
   }

   /**
    * Returns true for every index. getBoolean(String) also returns true, so boolean reads never
    * yield false once the guard passes.
    */
   @Override
   public boolean getBoolean(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return true;
   }

   /**
    * Has no guard throw, and both paths leave the method without effect: the early return covers a
    * null state or active set, and the fall-through covers everything else. close therefore never
    * throws and changes nothing that isClosed reports.
    */
   @Override
   public void close() {
      if(Storage.state() == null || active) {
         return;
      }
   }

   @Override
   public InputStream getAsciiStream(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns true once the guard passes, even though no update method records a change.
    */
   @Override
   public boolean rowUpdated() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return true;
   }

   /**
    * Returns a fixed constant for any column index, with no range check on columnIndex.
    */
   @Override
   public int getInt(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 1959433629;
   }

   @Override
   public void updateSQLXML(String columnLabel, SQLXML xmlObject) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The label, stream and length are all ignored. The stream stays unread.
    */
   @Override
   public void updateBinaryStream(String columnLabel, InputStream x, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The scale argument is not applied, and the result is null for any label once the guard
    * passes.
    */
   @Override
   public BigDecimal getBigDecimal(String columnLabel, int scale) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public Time getTime(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The RowId is dropped. getRowId(String) still returns null.
    */
   @Override
   public void updateRowId(String columnLabel, RowId x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public BigDecimal getBigDecimal(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Uses the same unguarded boolean as rowInserted. No position is tracked, so the answer depends
    * only on Storage.state() and active, not on any earlier cursor call.
    */
   @Override
   public boolean isLast() {
      return Storage.state() == null || active;
   }

   /**
    * Both branches return true, so the guard check does not affect the result, and neither close
    * nor any other method can change it.
    */
   @Override
   public boolean isClosed() {
      if(Storage.state() == null || active) {
         return true;
      }

      return true;
   }

   @Override
   public void updateNCharacterStream(String columnLabel, Reader reader, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns false once the guard passes, including right after deleteRow.
    */
   @Override
   public boolean rowDeleted() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return false;
   }

   @Override
   public void updateBlob(int columnIndex, InputStream inputStream, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The iface argument is never examined. The result is the guard outcome, so with a null state
    * this reports true for any class, while unwrap still returns null for it.
    */
   @Override
   public boolean isWrapperFor(Class<?> iface) {
      return Storage.state() == null || active;
   }

   @Override
   public void updateDouble(String columnLabel, double x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any label once the guard passes, and the Calendar argument is never
    * consulted.
    */
   @Override
   public Date getDate(String columnLabel, Calendar cal) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public URL getURL(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns null for any label once the guard passes. String concatenation of the result yields
    * the text "null" instead of failing.
    */
   @Override
   public String getString(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Marks nothing as null. wasNull returns true whether or not this was called.
    */
   @Override
   public void updateNull(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateNString(String columnLabel, String nString) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns false on both paths without applying the throwing guard. A loop such as while
    * (rs.next()) therefore ends before its first iteration and never reaches a getter.
    */
   @Override
   public boolean next() {
      if(Storage.state() == null || active) {
         return false;
      }

      return false;
   }

   /**
    * Returns one fixed index for any label, including labels that do not exist, without throwing
    * for an unknown name.
    */
   @Override
   public int findColumn(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return -685224946;
   }

   /**
    * The reader is not consumed, and a negative length is accepted once the guard passes.
    */
   @Override
   public void updateNClob(int columnIndex, Reader reader, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateBinaryStream(String columnLabel, InputStream x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateCharacterStream(int columnIndex, Reader x, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null once the guard passes, so calling length() or getBytes on the result throws a
    * NullPointerException.
    */
   @Override
   public Blob getBlob(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public Object getObject(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Once the guard passes, the result is null for any index.
    */
   @Override
   public Timestamp getTimestamp(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateNClob(String columnLabel, NClob nClob) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns true for any rows value, including 0, with no position change. absolute reports false
    * for the same kind of call.
    */
   @Override
   public boolean relative(int rows) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return true;
   }

   @Override
   public void updateAsciiStream(String columnLabel, InputStream x, int length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public Timestamp getTimestamp(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns null instead of a Reader, so a caller must check it before reading.
    */
   @Override
   public Reader getCharacterStream(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns null once the guard passes, whatever iface is. The class is never cast to iface or
    * checked against it.
    */
   @Override
   public <T> T unwrap(Class<T> iface) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateDate(int columnIndex, Date x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any label once the guard passes, the same as getString(String).
    */
   @Override
   public String getNString(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateArray(int columnIndex, Array x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The direction is neither validated nor stored. Any int is accepted when the guard passes, and
    * getFetchDirection is unaffected.
    */
   @Override
   public void setFetchDirection(int direction) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * No position is set, so isAfterLast still returns false after this call.
    */
   @Override
   public void afterLast() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns 0.0D for any label, matching getDouble(int).
    */
   @Override
   public double getDouble(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 0.0D;
   }

   /**
    * Returns null rather than an empty array. Reading .length from the result throws a
    * NullPointerException.
    */
   @Override
   public byte[] getBytes(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public String getNString(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Ignores the reader and the long length in the same way as the int-length overload.
    */
   @Override
   public void updateCharacterStream(String columnLabel, Reader x, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns a fixed int that comes from no statement setting. Every call yields the same value.
    */
   @Override
   public int getType() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return -632516284;
   }

   @Override
   public Ref getRef(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The byte is discarded, and getByte(String) keeps returning 59.
    */
   @Override
   public void updateByte(String columnLabel, byte x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateBlob(String columnLabel, InputStream inputStream, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The SQLXML object is ignored, and getSQLXML for that column still returns null.
    */
   @Override
   public void updateSQLXML(int columnIndex, SQLXML xmlObject) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateFloat(String columnLabel, float x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Neither label nor Calendar is used. The result is null once the guard passes.
    */
   @Override
   public Time getTime(String columnLabel, Calendar cal) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns null instead of a stream for any index once the guard passes.
    */
   @Override
   public InputStream getBinaryStream(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The type map is not read. The result is null for any label once the guard passes.
    */
   @Override
   public Object getObject(String columnLabel, Map<String,Class<?>> map) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateTime(int columnIndex, Time x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The reader is neither consumed nor closed, and the length is not checked.
    */
   @Override
   public void updateNCharacterStream(int columnIndex, Reader reader, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns 24387 for any index, a different value from getShort(String).
    */
   @Override
   public short getShort(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 24387;
   }

   @Override
   public void updateAsciiStream(String columnLabel, InputStream inputStream) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns true for any label once the guard passes.
    */
   @Override
   public boolean getBoolean(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return true;
   }

   /**
    * Returns a fixed negative long for any index. It differs from the value returned by
    * getLong(String).
    */
   @Override
   public long getLong(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return -4362432863237003009L;
   }

   /**
    * Returns null once the guard passes, so the caller gets no character data.
    */
   @Override
   public Clob getClob(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public Reader getCharacterStream(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns null for any label once the guard passes, like the other stream getters.
    */
   @Override
   public InputStream getUnicodeStream(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateFloat(int columnIndex, float x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any label once the guard passes, matching getRowId(int).
    */
   @Override
   public RowId getRowId(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public RowId getRowId(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Skips the throwing guard and moves nothing. It returns true when the state is null or active
    * is set, and false otherwise.
    */
   @Override
   public boolean first() {
      return Storage.state() == null || active;
   }

   @Override
   public NClob getNClob(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns true once the guard passes, even after getInt or getLong, which return non-zero
    * constants.
    */
   @Override
   public boolean wasNull() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return true;
   }

   /**
    * Returns null once the guard passes, since no cursor name is held.
    */
   @Override
   public String getCursorName() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateNull(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns 0.0F for any label, matching getFloat(int).
    */
   @Override
   public float getFloat(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 0.0F;
   }

   @Override
   public void updateArray(String columnLabel, Array x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateNString(int columnIndex, String nString) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any index once the guard passes.
    */
   @Override
   public Array getArray(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public Array getArray(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateLong(String columnLabel, long x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateRef(String columnLabel, Ref x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateTime(String columnLabel, Time x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Enters no insert row and stores no position. insertRow afterwards still adds nothing.
    */
   @Override
   public void moveToInsertRow() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public Blob getBlob(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The byte array is ignored and not retained, the same as updateBytes(int, byte[]).
    */
   @Override
   public void updateBytes(String columnLabel, byte[] x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns one fixed int no matter what was passed to setFetchSize.
    */
   @Override
   public int getFetchSize() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 1094504287;
   }

   @Override
   public InputStream getBinaryStream(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The short is discarded. getShort(int) on that column keeps returning 24387.
    */
   @Override
   public void updateShort(int columnIndex, short x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateNCharacterStream(int columnIndex, Reader reader) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateBlob(int columnIndex, Blob blob) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * No warnings are kept, so getWarnings returns null whether or not this was called.
    */
   @Override
   public void clearWarnings() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public double getDouble(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 0.0D;
   }

   @Override
   public void updateClob(String columnLabel, Reader reader, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any index once the guard passes.
    */
   @Override
   public URL getURL(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateInt(int columnIndex, int x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null once the guard passes, so a caller cannot reach a Statement from this result
    * set.
    */
   @Override
   public Statement getStatement() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateByte(int columnIndex, byte x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any label once the guard passes.
    */
   @Override
   public NClob getNClob(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateClob(String columnLabel, Clob x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Uses the same unguarded boolean as first. With a null state both report true, even though
    * next reports false on that same path.
    */
   @Override
   public boolean isFirst() {
      return Storage.state() == null || active;
   }

   /**
    * Returns 59 for any label, in contrast to the 6 from getByte(int).
    */
   @Override
   public byte getByte(String columnLabel) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 59;
   }

   @Override
   public Timestamp getTimestamp(int columnIndex, Calendar cal) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The object is ignored whatever its type, including null.
    */
   @Override
   public void updateObject(String columnLabel, Object x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateBinaryStream(int columnIndex, InputStream x, int length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateAsciiStream(int columnIndex, InputStream inputStream) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null once the guard passes, which JDBC callers read as having no warnings.
    */
   @Override
   public SQLWarning getWarnings() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The type argument is not used. The result is null for any Class, so no ClassCastException can
    * arise from it.
    */
   @Override
   public <T> T getObject(int columnIndex, Class<T> type) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public Timestamp getTimestamp(String columnLabel, Calendar cal) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Neither the index nor the type map affects the result. It is null once the guard passes.
    */
   @Override
   public Object getObject(int columnIndex, Map<String,Class<?>> map) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public BigDecimal getBigDecimal(int columnIndex, int scale) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateNClob(String columnLabel, Reader reader, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * There are no stored updates to discard, so this only applies the guard.
    */
   @Override
   public void cancelRowUpdates() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null once the guard passes. A caller asking the result for a column count therefore
    * gets a NullPointerException.
    */
   @Override
   public ResultSetMetaData getMetaData() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateCharacterStream(int columnIndex, Reader reader) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The stream and its int length are ignored. Negative lengths are accepted once the guard
    * passes.
    */
   @Override
   public void updateAsciiStream(int columnIndex, InputStream inputStream, int length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateBoolean(String columnLabel, boolean x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateBinaryStream(String columnLabel, InputStream x, int length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateClob(int columnIndex, Clob x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Both branches leave the method without effect, so beforeFirst never throws. isBeforeFirst
    * reports the same value before and after the call.
    */
   @Override
   public void beforeFirst() {
      if(Storage.state() == null || active) {
         return;
      }
   }

   @Override
   public void updateTimestamp(String columnLabel, Timestamp x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateBlob(int columnIndex, InputStream inputStream) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null rather than an empty array for any index.
    */
   @Override
   public byte[] getBytes(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * The rows count is neither validated nor stored. Negative values are accepted once the guard
    * passes, and getFetchSize is unaffected.
    */
   @Override
   public void setFetchSize(int rows) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The label and type are ignored. The result is null once the guard passes.
    */
   @Override
   public <T> T getObject(String columnLabel, Class<T> type) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public Date getDate(int columnIndex, Calendar cal) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns false on both paths and never throws, so backward iteration ends immediately.
    */
   @Override
   public boolean previous() {
      if(Storage.state() == null || active) {
         return false;
      }

      return false;
   }

   @Override
   public InputStream getUnicodeStream(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   @Override
   public void updateShort(String columnLabel, short x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * The double is discarded. getDouble(int) still returns 0.0D.
    */
   @Override
   public void updateDouble(int columnIndex, double x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any index once the guard passes.
    */
   @Override
   public String getString(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns a fixed int. No update method checks it before ignoring its input.
    */
   @Override
   public int getConcurrency() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return 1615490565;
   }

   /**
    * Returns false on both paths. first, in contrast, returns true when the guard would pass.
    */
   @Override
   public boolean last() {
      if(Storage.state() == null || active) {
         return false;
      }

      return false;
   }

   /**
    * Uses the same unguarded boolean as isFirst, so both always give equal answers for the same
    * state and flag.
    */
   @Override
   public boolean isBeforeFirst() {
      return Storage.state() == null || active;
   }

   @Override
   public void updateBinaryStream(int columnIndex, InputStream inputStream) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateDate(String columnLabel, Date x) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateClob(int columnIndex, Reader reader, long length) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   @Override
   public void updateCharacterStream(String columnLabel, Reader reader) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * No row is added, and rowInserted still depends only on the state and flag.
    */
   @Override
   public void insertRow() {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

   }

   /**
    * Returns null for any index once the guard passes.
    */
   @Override
   public Clob getClob(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Returns false on both paths, so even after afterLast it never reports a position past the
    * end.
    */
   @Override
   public boolean isAfterLast() {
      if(Storage.state() == null || active) {
         return false;
      }

      return false;
   }

   /**
    * Returns null for any index once the guard passes.
    */
   @Override
   public Date getDate(int columnIndex) {
      if(Storage.state() != null && !active) {
         checkUnsupported();
         if(!active) {
            throw new GuardException();
         }
      }

      return null;
   }

   /**
    * Shared by all instances and read by nearly every method. It starts false, and no method in
    * this class writes it. Because the class is final and the field is protected, only code in the
    * welsara package can assign it. As a plain static field, a write made on another thread is
    * guaranteed visible here only after a happens-before edge, such as a synchronized block or a
    * thread start.
    */
   protected static boolean active;
}
