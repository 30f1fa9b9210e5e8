/*
 * Keeps an ordered list in a backing array created reflectively with the given element type, where
 * count marks how many leading slots are live. add appends and doubles the array when it is full,
 * removal shifts later elements left and nulls the freed tail slot, and clear resets count. Only
 * get, set, size, isEmpty, add, both remove forms, clear and iterator do work; every other List
 * method throws UnsupportedOperationException. The iterator is handed the list itself.
 */
package welsara;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public final class FixedList implements List, RandomAccess, Serializable {
   private static final long SERIAL_VERSION;
   private final Class elementType;
   /**
    * Live elements occupy indices 0 to count minus 1, and slots from count onward hold null once
    * vacated. The array's runtime type is elementType, so storing an object of another type throws
    * ArrayStoreException.
    */
   Object[] elements;
   int count;

   static {
      SERIAL_VERSION = -4598088075242913858L;
   }

   /**
    * capacity must not be negative, or Array.newInstance throws NegativeArraySizeException; count
    * starts at 0.
    */
   public FixedList(Class elementType, int capacity) {
      this.elements = (Object[])Array.newInstance(elementType, capacity);
      this.elementType = elementType;
   }

   @Override
   public Object get(int index) {
      // Only the array bounds are checked, not count: an index between count and the array length
      // returns null instead of throwing.
      return this.elements[index];
   }

   @Override
   public int size() {
      return this.count;
   }

   @Override
   public boolean isEmpty() {
      return this.count == 0;
   }

   @Override
   public boolean add(Object e) {
      boolean blocked = ThreadGuard.isBlocked();
      if (this.count < this.elements.length) {
         this.elements[this.count++] = e;
         if (!blocked) {
            return true;
         }
      }
      // Growth path for a full array: a copy twice as long is made. With capacity 4 and count 4,
      // the new array has 8 slots, the four old elements are copied, the new one lands at index 4
      // and count becomes 5.
      int capacity = this.elements.length;
      Object[] newElements = (Object[])Array.newInstance(this.elementType, capacity << 1);
      System.arraycopy(this.elements, 0, newElements, 0, capacity);
      newElements[this.count++] = e;
      this.elements = newElements;
      return true;
   }

   @Override
   public Object set(int index, Object element) {
      Object previous = this.elements[index];
      this.elements[index] = element;
      return previous;
   }

   @Override
   public Object remove(int index) {
      // On an empty list this returns null rather than throwing, whatever the index.
      if (this.count == 0) {
         return null;
      } else {
         Object previous = this.elements[index];
         // Elements after index shift left by one; with count 5 and index 1, numToMove is 3, so
         // slots 2 to 4 move to 1 to 3.
         int numToMove = this.count - index - 1;
         if (numToMove > 0) {
            System.arraycopy(this.elements, index + 1, this.elements, index, numToMove);
         }

         // The duplicate left in the last live slot is cleared so the array no longer references
         // it.
         this.elements[--this.count] = null;
         return previous;
      }
   }

   @Override
   public boolean remove(Object o) {
      boolean blocked = ThreadGuard.isBlocked();
      // Scans from the end and compares by identity, not equals, so it removes the last occurrence
      // of that exact object and returns false when none is found.
      int i = this.count - 1;
      boolean stop = blocked;
      while (i >= 0) {
         if (o == this.elements[i]) {
            int numToMove = this.count - i - 1;
            if (numToMove > 0) {
               System.arraycopy(this.elements, i + 1, this.elements, i, numToMove);
            }

            this.elements[--this.count] = null;
            return true;
         }
         i--;
         if (stop) {
            break;
         }
      }

      return false;
   }

   @Override
   public void clear() {
      boolean enabled = ThreadGuard.isEnabled();

      // Nulls the live slots so the array drops its references; count is reset afterwards
      // regardless, so size reports 0 even if the loop stops early.
      for(int i = 0; i < this.count; ++i) {
         this.elements[i] = null;
         if (!enabled) {
            break;
         }
      }

      this.count = 0;
   }

   @Override
   public Iterator iterator() {
      return new FixedListIterator(this);
   }

   @Override
   public boolean contains(Object o) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void replaceAll(UnaryOperator operator) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Object clone() {
      throw new UnsupportedOperationException();
   }

   @Override
   public Spliterator spliterator() {
      throw new UnsupportedOperationException();
   }

   @Override
   public ListIterator listIterator() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void sort(Comparator comparator) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(int index, Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int lastIndexOf(Object o) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void forEach(Consumer consumer) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Object[] toArray(Object[] array) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Object[] toArray() {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean containsAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int indexOf(Object o) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public ListIterator listIterator(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean removeIf(Predicate predicate) {
      throw new UnsupportedOperationException();
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      throw new UnsupportedOperationException();
   }
}
