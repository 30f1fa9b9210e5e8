/*
 * Holds one decoded punishment entry. fromBytes parses a fixed-layout byte array into timestamps,
 * a type and flag mask, counters and a 512-byte payload kept in a RecordBuffer, and the setters
 * let the same fields be filled one at a time. Identity rests on the hash word read from the
 * array: equals compares it and hashCode returns it. getUuid, getSize and isAllowed read through
 * to the RecordBuffer rather than to this class's own fields.
 */
package welsara;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

final class PunishmentRecord implements NamedObject {
   private int port;
   private long startDate;
   private int duration;
   private final Owner owner = null;
   private int extra;
   private long created;
   private int flags;
   private int hash;
   private Set groups = Collections.emptySet();
   private long timeStart;
   private int size;
   private String name;
   private PunishmentType kind = PunishmentType.DEFAULT;
   private int level;
   private final RecordBuffer data = new RecordBuffer();
   private String reason;
   private long endDate;
   String getReason() {
      return this.reason;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setStartDate(Date date) {
      this.startDate = date.getTime();
   }

   public UniqueId getUuid() {
      return this.data.getUuid();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other != null && other.getClass().equals(this.getClass())) {
         PunishmentRecord that = (PunishmentRecord)other;
         if (that.data == null) {
            return false;
         } else if (this.hash != that.hash) {
            return false;
         } else {
            // owner is final and null, so this test never fails and equality comes down to class
            // and hash alone.
            if (this.owner == null && that.owner != null || this.owner != null && !this.owner.equals(that.owner)) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   public void setStart(long start) {
      this.timeStart = start;
   }

   @Override
   public int hashCode() {
      return this.hash;
   }

   public void setType(PunishmentType kind) {
      this.kind = kind;
   }

   public PunishmentRecord() {
   }

   public void setEndDate(Date date) {
      this.endDate = date.getTime();
   }

   @Override
   public String getName() {
      return this.name;
   }

   public void setDuration(int duration) {
      this.duration = duration;
   }

   @Override
   public String toString() {
      return this.getName();
   }

   static final PunishmentRecord fromBytes(byte[] bytes) {
      PunishmentRecord record = new PunishmentRecord();
      RecordBuffer buffer = record.data;
      RecordBuffer.setUuid(buffer, UniqueId.of(ByteReader.readInt(bytes, 0)));
      RecordBuffer.setHeader(buffer, ByteReader.readInt(bytes, 12));
      record.hash = RecordBuffer.setHash(buffer, ByteReader.readInt(bytes, 20));
      int mode = ByteReader.readShort(bytes, 32);
      // The top four bits of the 16-bit mode word choose the type. For example, mode 0x3005 gives
      // type id 3, and setFlags keeps the low twelve bits, 5.
      record.setType(PunishmentType.fromId(mode >> 12 & 15));
      record.setFlags(mode);
      record.port = ByteReader.readShort(bytes, 34);
      record.setStart(ByteReader.readLong(bytes, 40));
      // Each timestamp is two ints: the first is multiplied by 1000 and the second is divided by
      // 1000 with truncation, so words 5 and 250999 give 5250 milliseconds.
      long startMillis = ByteReader.readInt(bytes, 48) * 1000L + ByteReader.readInt(bytes, 52) / 1000;
      record.setStartDate(new Date(startMillis));
      String marker = Config3.current();
      long endMillis = ByteReader.readInt(bytes, 56) * 1000L + ByteReader.readInt(bytes, 60) / 1000;
      record.setEndDate(new Date(endMillis));
      record.created = ByteReader.readInt(bytes, 64) * 1000L + ByteReader.readInt(bytes, 68) / 1000;
      record.extra = ByteReader.readInt(bytes, 140);
      record.setDuration(ByteReader.readInt(bytes, 144));
      record.setLevel(ByteReader.readInt(bytes, 148));
      RecordBuffer.setLength(buffer, ByteReader.readInt(bytes, 160));
      RecordBuffer.setCount(buffer, 0);

      int i = 0;
      // Counts zero bytes among the first min(length, 512) payload bytes; a null Config3 marker
      // stops the scan after the first byte.
      while (i < 512 && i < RecordBuffer.getLength(buffer)) {
         if (bytes[164 + i] == 0) {
            RecordBuffer.incrementCount(buffer);
         }
         i++;
         if (marker == null) {
            Sentinel.check(new Sentinel[1]);
            break;
         }
      }

      // Copies the full 512 bytes whatever the declared length, so the input must hold at least
      // 676 bytes or arraycopy throws IndexOutOfBoundsException.
      System.arraycopy(bytes, 164, RecordBuffer.getBytes(buffer), 0, 512);
      record.size = buffer.getCount();
      return record;
   }

   public void setFlags(int mask) {
      this.flags = mask & 4095;
      // groups is derived from the whole mask, including the type bits that flags drops.
      this.groups = FlagSet.fromMask(mask);
   }

   public int getSize() {
      return this.data.size();
   }

   public boolean isAllowed(int index) {
      // An entry counts as allowed when the lowest bit of its stored value is clear; for example,
      // 4 is allowed and 5 is not.
      return (this.data.valueAt(index) & 1) == 0;
   }
}
