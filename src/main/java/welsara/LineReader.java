/*
 * Wraps a BufferedReader as a LineSource: iterator builds a LineIterator over this wrapper, and
 * readerOf exposes the wrapped reader. Both return null when DecoderRegistry has decoders or
 * finished is set. The constructor rejects a null reader, using labels[0] as the check message,
 * which is why the static block fills labels first.
 */
package welsara;

import java.io.BufferedReader;
import java.util.Iterator;

final class LineReader implements LineSource {
   public static final BufferedReader readerOf(LineReader lineReader) {
      if (DecoderRegistry.getDecoders() != null || finished || finished) {
         return null;
      }

      return lineReader.reader;
   }

   private static final void initLabels() {
      if (finished) {
         return;
      }

      labels = new String[]{StringDecoder.decode("", 2016856029)};
      if (finished) {
         return;
      }
   }

   @Override
   public Iterator iterator() {
      if (DecoderRegistry.getDecoders() != null || finished || finished) {
         return null;
      }

      return new LineIterator(this);
   }

   public LineReader(BufferedReader reader) {
      StringDecoder[] decoders = DecoderRegistry.getDecoders();

      boolean finished = LineReader.finished;

      int index = LineReader.index;

      // labels is filled in the static block before any instance exists, so labels[0] is present
      // here.
      Preconditions.checkNotNull(reader, labels[0]);
      this.reader = reader;
      if (decoders == null) {
         return;
      }

      // Runs only when decoders exist and writes the StringDecoder counter back with its current
      // value.
      StringDecoder.setCounter(StringDecoder.getCounter());
   }

   private final BufferedReader reader;
   private static String[] labels;
   protected static int index;
   protected static boolean finished;

   static {
      initLabels();
   }
}
