/*
 * Computes a position as the sum of three offsets: the rectangle's top-left corner, the rounded
 * offset read from the clock, and whatever the decay combiner returns. The last offset read from
 * the clock is kept in lastValue, so an unspecified reading can fall back to it.
 */
package unnamed;

public final class AnchoredOffsetProvider implements PositionProvider {
   public final LongCombiner decay;
   public final OffsetSource clock;
   /**
    * Starts at 0, so an unspecified first reading yields a zero offset.
    */
   public long lastValue;

   public AnchoredOffsetProvider(LongCombiner decay, OffsetSource clock) {
      this.decay = decay;
      this.clock = clock;
      this.lastValue = 0L;
   }

   @Override
   public final long calculatePosition(Rect2 initialValue, long initialVelocity, LayoutDir velocity, long density) {
      long currentTime = this.clock.current();
      // an unspecified offset falls back to the last known one
      if ((0x7fffffff7fffffffL & currentTime) == 9205357640488583168L) {
         currentTime = this.lastValue;
      }

      // Stored even when it came from the fallback, so the remembered value only changes on a
      // specified reading.
      this.lastValue = currentTime;
      // Only density and velocity vary here; the middle argument is always 0 and initialVelocity
      // is not used.
      long anchoredOffset = this.decay.combine(density, 0L, velocity);
      int left = initialValue.left;
      // Packs left into the high 32 bits and top into the low 32 bits: left 3 and top 5 become
      // 0x0000000300000005 before the two offsets are added.
      return IntOffsets.plus(IntOffsets.plus(initialValue.top & 0xffffffffL | (long) left << 32, OffsetRounding.round(currentTime)), anchoredOffset);
   }
}
