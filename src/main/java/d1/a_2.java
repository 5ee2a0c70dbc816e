package d1;

import java.util.Iterator;

/**
 * An int progression from b toward c by step. c is the last value reached: for example, 1, 4, 2
 * keeps 1 and 3, so c is 3.
 */
public class a_2 implements Iterable<Integer> {
   public final int b;
   public final int c;
   public final int step;

   public a_2(int first, int last, int step) {
      this.b = first;
      int m = Math.abs(step);
      // The remainders are taken separately so that last - first can't overflow.
      int gap = Math.floorMod(Math.floorMod(last, m) - Math.floorMod(first, m), m);
      if (step > 0 && first < last) {
         last -= gap;
      } else if (step < 0 && first > last) {
         last += Math.floorMod(-gap, m);
      }
      this.c = last;
      this.step = step;
   }

   @Override
   public Iterator<Integer> iterator() {
      return new b_2(this.b, this.c, this.step);
   }
}
