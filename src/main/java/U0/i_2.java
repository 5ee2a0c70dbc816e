package U0;

import java.util.Iterator;

/** An Iterator of ints: a() gives the next int unboxed. */
public abstract class i_2 implements Iterator<Integer> {
   public abstract int a();

   @Override
   public final Integer next() {
      return a();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
