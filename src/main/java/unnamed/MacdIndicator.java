/*
 * Indicator type built with the strings "macd" and "macd" and exposed as INSTANCE. Any
 * MacdIndicator equals any other, all share one fixed hash code, and each prints as MACD.
 */
package unnamed;

public final class MacdIndicator extends IndicatorType {

	public static final MacdIndicator INSTANCE = new MacdIndicator("macd", "macd");

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MacdIndicator)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1879334756;
	}

	@Override
	public final String toString() {
		return "MACD";
	}

	public MacdIndicator(String str, String str2) {
		super(str, str2);
	}
}
