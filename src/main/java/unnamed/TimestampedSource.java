/*
 * Pairs an owner with a listener and keeps a mutable timestamp that starts at
 * DurationValue.INITIAL.
 */
package unnamed;

public final class TimestampedSource implements Source {
   public final TimestampOwner owner;
   public final SourceListener listener;
   public long timestamp;

   public TimestampedSource(TimestampOwner owner, SourceListener listener) {
      this.owner = owner;
      this.listener = listener;
      this.timestamp = DurationValue.INITIAL;
   }
}
