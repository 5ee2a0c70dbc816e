package d1;

public final class c extends a_2 {
   /**
    * Shared empty instance, since first 1 is greater than last 0.
    */
   public static final c f = new c(1, 0, 1);

   public c(int first, int last, int step) {
      super(first, last, step);
   }

   public final boolean isEmpty() {
      boolean empty;
      if (this.b > this.c) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public final boolean a(int value) {
      boolean contained;
      // Both bounds are inclusive.
      if (this.b <= value && value <= this.c) {
         contained = true;
      } else {
         contained = false;
      }

      return contained;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof c) {
         // All empty ranges are equal whatever their bounds, which is why hashCode gives -1 to
         // every empty range.
         if (this.isEmpty() && ((c) other).isEmpty() || this.b == ((c) other).b && this.c == ((c) other).c) {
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
         // For example, 1..3 hashes to 1 * 31 + 3 = 34.
         hash = this.b * 31 + this.c;
      }

      return hash;
   }

   @Override
   public final String toString() {
      return this.b + ".." + this.c;
   }
}
