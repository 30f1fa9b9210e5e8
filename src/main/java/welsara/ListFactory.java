/*
 * Creates raw ArrayLists, either empty or filled from an iterator through CollectionUtil.addAll.
 */
package welsara;

import java.util.ArrayList;
import java.util.Iterator;

final class ListFactory {
   public static final ArrayList newArrayList() {
      return new ArrayList();
   }

   public static final ArrayList collectList(Iterator stringIterator) {
      ArrayList list = newArrayList();
      // The iterator is passed on as it is, so its elements are drawn from its current position.
      CollectionUtil.addAll(list, stringIterator);
      return list;
   }
}
