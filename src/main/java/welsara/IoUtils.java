/*
 * Reads or skips an exact number of bytes from an InputStream. skipFully tries skip first, then
 * reads any remainder through readFully into one static 4096-byte scratch buffer that all calls
 * share and whose contents are thrown away. Values from Counter2 choose between looping until done
 * and making a single attempt. When Diagnostics.state() is null, readFully writes its counter plus
 * one back through Counter2.setKey.
 */
package welsara;

import java.io.IOException;
import java.io.InputStream;

final class IoUtils {
   private static final int BUFFER_LIMIT;
   private static final byte[] buffer;
   private static final int BUFFER_SIZE = 4096;

   /**
    * Returns requested minus the bytes still left. It loops while getKey() is 0 and makes one
    * attempt per stage otherwise.
    */
   public static final long skipFully(InputStream stream, long count) throws IOException {
      int mode = Counter2.getKey();
      long requested = count;

      while(count > 0L) {
         long skipped = stream.skip(count);
         if(skipped == 0L && mode == 0) {
            break;
         }

         count -= skipped;
         if(mode != 0) {
            break;
         }
      }

      while(count > 0L) {
         int read = readFully(stream, buffer, 0, (int)Math.min(count, BUFFER_SIZE));
         if(read < 1 && mode == 0) {
            break;
         }

         count -= read;
         if(mode != 0) {
            break;
         }
      }

      return requested - count;
   }

   public static final int readFully(InputStream stream, byte[] bytes) throws IOException {
      return readFully(stream, bytes, 0, bytes.length);
   }

   public static final int readFully(InputStream stream, byte[] bytes, int offset, int length) throws IOException {
      int counter = Counter2.checkKey();
      // A negative offset or length, or a range past the array end, throws. A non-zero checkKey()
      // loops until length bytes or end of stream, and zero reads once.
      if(length >= 0 && offset >= 0 && length + offset <= bytes.length) {
         int total = 0;

         while(total != length) {
            int read = stream.read(bytes, offset + total, length - total);
            if(read == -1 && counter != 0) {
               break;
            }

            total += read;
            if(counter == 0) {
               break;
            }
         }

         if(Diagnostics.state() == null) {
            ++counter;
            Counter2.setKey(counter);
         }

         return total;
      }

      throw new IndexOutOfBoundsException();
   }

   static {
      BUFFER_LIMIT = 8024;
      buffer = new byte[BUFFER_SIZE];
   }
}
