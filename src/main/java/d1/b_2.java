package d1;

import U0.i_2;

import java.util.NoSuchElementException;

/**
 * Iterates an int progression from first toward last by step; hasNext is false from the start when
 * step points away from last.
 */
public final class b_2 extends i_2 {
   public final int b;
   public final int c;
   public boolean d;
   public int f;

   public b_2(int first, int last, int step) {
      this.b = step;
      this.c = last;
      boolean hasNext = true;
      if (step > 0) {
         if (first > last) {
            hasNext = false;
         }
      } else if (first < last) {
         hasNext = false;
      }

      // When empty, f starts at last and d is false, so a() throws at once.
      int next = last;
      if (hasNext) {
         next = first;
      }

      this.d = hasNext;
      this.f = next;
   }

   @Override
   public final boolean hasNext() {
      return this.d;
   }

   @Override
   public final int a() {
      int value = this.f;
      // The value equal to last is returned once and clears d; the next call throws. For example,
      // 1, 3, 1 yields 1, 2, 3.
      if (value == this.c) {
         if (this.d) {
            this.d = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.f = this.b + value;
      }

      return value;
   }
}
