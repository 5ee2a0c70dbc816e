package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * Iterates an int progression from first toward last by step; hasNext is false from the start when
 * step points away from last.
 */
public final class IntProgressionIterator extends IntIterator {
   public final int step;
   public final int finalElement;
   public boolean hasNext;
   public int next;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.finalElement = last;
      boolean hasNext = true;
      if (step > 0) {
         if (first > last) {
            hasNext = false;
         }
      } else if (first < last) {
         hasNext = false;
      }

      // When empty, next starts at last and hasNext is false, so nextInt() throws at once.
      int next = last;
      if (hasNext) {
         next = first;
      }

      this.hasNext = hasNext;
      this.next = next;
   }

   @Override
   public final boolean hasNext() {
      return this.hasNext;
   }

   @Override
   public final int nextInt() {
      int value = this.next;
      // The value equal to last is returned once and clears hasNext; the next call throws. For
      // example, 1, 3, 1 yields 1, 2, 3.
      if (value == this.finalElement) {
         if (this.hasNext) {
            this.hasNext = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.next = this.step + value;
      }

      return value;
   }
}
