package unnamed;

import java.util.Date;

/**
 * Mutable pair of an int count and a Date, with no behaviour.
 */
public final class TimestampedCount {
	public int count;
	public Date timestamp;
}
