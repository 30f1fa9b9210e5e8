package welsara;

import java.util.zip.ZipException;

final class JarMarker implements ExtraField {
   private static final ShortField HEADER_ID = new ShortField(51966);
   private static final ShortField ZERO = new ShortField(0);
   private static final byte[] NO_BYTES = new byte[0];
   private static final JarMarker INSTANCE = new JarMarker();

   public JarMarker() {}

   @Override
   public ShortField getCentralDirectoryLength() {
      return ZERO;
   }

   @Override
   public ShortField getLocalFileDataLength() {
      return ZERO;
   }

   @Override
   public byte[] getLocalFileDataData() {
      return NO_BYTES;
   }

   @Override
   public void parseFromLocalFileData(byte[] data, int offset, int length) throws ZipException {
      if (length != 0) {
         throw new ZipException("JarMarker doesn't expect any data");
      }
   }

   @Override
   public ShortField getHeaderId() {
      return HEADER_ID;
   }

   @Override
   public void parseFromCentralDirectoryData(byte[] data, int offset, int length) throws ZipException {
      this.parseFromLocalFileData(data, offset, length);
   }

   @Override
   public byte[] getCentralDirectoryData() {
      return NO_BYTES;
   }
}
