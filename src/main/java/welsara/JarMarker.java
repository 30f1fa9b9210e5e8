package welsara;

import java.util.zip.ZipException;

final class JarMarker implements ExtraField {
   private static final ShortField b = new ShortField(51966);
   private static final ShortField e = new ShortField(0);
   private static final byte[] c = new byte[0];
   private static final JarMarker d = new JarMarker();

   public JarMarker() {}

   @Override
   public ShortField b() {
      return e;
   }

   @Override
   public ShortField a() {
      return e;
   }

   @Override
   public byte[] d() {
      return c;
   }

   @Override
   public void a(byte[] data, int offset, int length) throws ZipException {
      if (length != 0) {
         throw new ZipException("JarMarker doesn't expect any data");
      }
   }

   @Override
   public ShortField c() {
      return b;
   }

   @Override
   public void b(byte[] data, int offset, int length) throws ZipException {
      this.a(data, offset, length);
   }

   @Override
   public byte[] e() {
      return c;
   }
}
