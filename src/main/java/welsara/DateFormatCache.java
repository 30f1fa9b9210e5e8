/*
 * Gives each thread its own SimpleDateFormat, built from a pattern and a time zone ID held in
 * formatConfig, because SimpleDateFormat keeps mutable state and so cannot be shared between
 * threads without locking.
 */
package welsara;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

final class DateFormatCache extends ThreadLocal {
   private static String[] formatConfig;

   private static final void initFormats() {
      formatConfig = new String[]{StringDecoder.decode("", -153032272), StringDecoder.decode("", -2073199583)};
   }

   @Override
   protected Object initialValue() {
      // This runs on a thread's first get(); if StringCache.current() is null at that moment, the
      // thread's value is null.
      return StringCache.current() != null ? this.createFormat() : null;
   }

   protected SimpleDateFormat createFormat() {
      if (StringCache.current() != null) {
         SimpleDateFormat format = new SimpleDateFormat(formatConfig[0]);
         // If the zone ID is not recognised, TimeZone.getTimeZone falls back to GMT instead of
         // throwing.
         format.setTimeZone(TimeZone.getTimeZone(formatConfig[1]));
         return format;
      } else {
         return null;
      }
   }

   static {
      initFormats();
   }
}
