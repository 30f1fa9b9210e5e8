/*
 * Reports a ZIP entry that uses an unsupported feature or compression method, and keeps the entry
 * and the feature for callers.
 */
package welsara;

import java.util.zip.ZipException;

public final class UnsupportedZipFeatureException extends ZipException {
   private static final long SERIAL_VERSION = 20161219L;
   /**
    * Transient, so it is not serialized and reads back as null after deserialization.
    */
   private final transient ZipEntry entry;
   private final ZipFeature feature;

   public UnsupportedZipFeatureException(CompressionMethod method, ZipEntry entry) {
      super("Unsupported compression method " + entry.getMethod() + " (" + method.name() + ") used in entry " + entry.getName());
      this.feature = ZipFeature.COMPRESSION_METHOD;
      this.entry = entry;
   }

   public UnsupportedZipFeatureException(ZipFeature feature, ZipEntry entry) {
      super("Unsupported feature " + feature + " used in entry " + entry.getName());
      this.feature = feature;
      this.entry = entry;
   }
}
