package welsara;

import java.util.concurrent.TimeUnit;

final class SystemClock implements Clock {
   @Override
   public long addMillis(long time, long millis) {
      return time + TimeUnit.MILLISECONDS.toNanos(millis);
   }

   @Override
   public long nanosBetween(long start, long end) {
      return end - start;
   }

   @Override
   public long nanosSince(long start) {
      return System.nanoTime() - start;
   }

   @Override
   public long millisBetween(long start, long end) {
      return TimeUnit.NANOSECONDS.toMillis(end - start);
   }

   @Override
   public long millisSince(long start) {
      return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
   }

   @Override
   public long nowNanos() {
      return System.nanoTime();
   }

   public SystemClock() {}
}
