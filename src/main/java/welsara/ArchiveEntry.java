/*
 * Holds an archive entry's name, size, flag bits, checksum and alignment. Equality and hashing
 * depend on the name alone, while padding and checksum are computed when asked for.
 */
package welsara;

final class ArchiveEntry implements SizedEntry, NamedObject {
   private String name;
   private long size;
   private short flags;
   private long checksum;
   private int alignment;

   @Override
   public long getSize() {
      return this.size;
   }

   public short getFlags() {
      return this.flags;
   }

   /**
    * Returns the bytes needed to round the size up to a multiple of alignment, and an alignment of
    * 0 means no padding. For example, size 10 with alignment 8 gives mod 2, so 6.
    */
   public int getPadding() {
      if(this.alignment == 0) {
         return 0;
      } else {
         int mod = (int)(this.size % (long)this.alignment);
         return mod > 0?this.alignment - mod:0;
      }
   }

   /**
    * Throws unless one of the two low flag bits is set, and the mask returns the low 32 bits as an
    * unsigned value.
    */
   public long getChecksum() {
      this.checkFlags();
      return this.checksum & 4294967295L;
   }

   private final void checkFlags() {
      if((this.flags & 3) == 0) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public int hashCode() {
      int prime = 31;
      return 31 * 1 + (this.name == null?0:this.name.hashCode());
   }

   @Override
   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         ArchiveEntry other = (ArchiveEntry)obj;
         if(this.name == null) {
            if(other.name != null) {
               return false;
            }
         } else if(!this.name.equals(other.name)) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }
}
