/*
 * Static helpers for adding an iterator's elements to a collection, copying an Iterable into a
 * list, and null-tolerant size and first-element lookups.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

final class CollectionUtil {
   /**
    * Returns true if any add changed the collection; the loop continues only while the key from
    * Counter2.checkKey is nonzero, so a zero key stops after one element.
    */
   public static final boolean addAll(Collection collection, Iterator iterator) {
      int key = Counter2.checkKey();
      Objects.requireNonNull(collection);
      int check = key;
      Objects.requireNonNull(iterator);
      boolean changed = false;

      while(true) {
         if (iterator.hasNext()) {
            changed |= collection.add(iterator.next());
            if (check != 0) {
               continue;
            }
         }

         return changed;
      }
   }

   public static int sizeOrDefault(Collection collection, int fallback) {
      return collection == null ? fallback : collection.size();
   }

   public static Object firstOrNull(java.util.List list) {
      return list == null || list.isEmpty() ? null : list.get(0);
   }

   /**
    * Copies in iteration order into a new ArrayList; a null iterable throws NullPointerException.
    */
   public static java.util.List toList(Iterable iterable) {
      java.util.List list = new java.util.ArrayList();
      for (Object element : iterable) {
         list.add(element);
      }
      return list;
   }
}
