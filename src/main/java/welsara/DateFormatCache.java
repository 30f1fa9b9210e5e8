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
      return StringCache.current() != null ? this.createFormat() : null;
   }

   protected SimpleDateFormat createFormat() {
      if (StringCache.current() != null) {
         SimpleDateFormat dtf = new SimpleDateFormat(formatConfig[0]);
         dtf.setTimeZone(TimeZone.getTimeZone(formatConfig[1]));
         return dtf;
      } else {
         return null;
      }
   }

   static {
      initFormats();
   }
}
