/*
 * Buffer whose parent constructor receives a ShortField built with 20.
 */
package welsara;

final class PooledBuffer extends BufferBase {
   public PooledBuffer() {
      super(new ShortField(20));
   }
}
