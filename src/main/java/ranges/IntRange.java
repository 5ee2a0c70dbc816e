/*
 * Integer range over IntProgression with value equality. Every empty range, where first exceeds
 * last, is equal to every other empty range and hashes to -1. Membership and text form look only
 * at first and last, not at step.
 */
package ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
   /**
    * First 1 above last 0, so isEmpty is true.
    */
   public static final IntRange EMPTY = new IntRange(1, 0, 1);

   public IntRange(int first, int last, int step) {
      super(first, last, step);
   }

   public final boolean isEmpty() {
      boolean empty;
      if (this.getFirst() > this.getLast()) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public final boolean contains(int value) {
      boolean contained;
      // Bounds are inclusive and the step is ignored: 4 is contained in 1..10 even with step 3.
      if (this.getFirst() <= value && value <= this.getLast()) {
         contained = true;
      } else {
         contained = false;
      }

      return contained;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntRange) {
         // new IntRange(5, 2, 1) equals EMPTY because both are empty; non-empty ranges need the
         // same first and last, whatever their steps.
         if (this.isEmpty() && ((IntRange) other).isEmpty() || this.getFirst() == ((IntRange) other).getFirst() && this.getLast() == ((IntRange) other).getLast()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int hash;
      if (this.isEmpty()) {
         hash = -1;
      } else {
         // For 2..5 the hash is 2*31 + 5 = 67.
         hash = this.getFirst() * 31 + this.getLast();
      }

      return hash;
   }

   @Override
   public final IntProgressionIterator iterator() {
      return new IntProgressionIterator(this.getFirst(), this.getLast(), this.getStep());
   }

   @Override
   public final String toString() {
      return this.getFirst() + ".." + this.getLast();
   }
}
