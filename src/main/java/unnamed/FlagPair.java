/*
 * Plain mutable holder of two boolean flags, with no behaviour.
 */
package unnamed;

public final class FlagPair {
	public boolean primary;
	public boolean secondary;
}
