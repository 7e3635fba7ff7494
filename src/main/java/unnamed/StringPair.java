/*
 * Pair of mutable strings whose equals, hashCode and toString depend on kind. The no-argument
 * constructor sets kind 1, which gives value semantics over both strings; the two-argument
 * constructor sets kind 0, which falls back to Object identity behavior.
 */
package unnamed;

import java.util.Objects;

public final class StringPair {
    /**
     * Fields stay mutable; changing them on a kind-1 pair changes its hash, so it must not be
     * changed while used as a map key.
     */
    public String first;
    public String second;

    public final int kind;

    public StringPair() {
        this.kind = 1;
    }

    @Override
    public boolean equals(Object o) {
        // In kind 1, equals compares both strings of another StringPair, null or not.
        int kind = this.kind;
        switch (kind) {
            case 1:
                if (!(o instanceof StringPair)) {
                    return false;
                }
                StringPair pair = (StringPair) o;
                return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        int kind = this.kind;
        switch (kind) {
            case 1:
                String str = this.first;
                int hashCode = (str != null ? str.hashCode() : 0);
                String str2 = this.second;
                int hashCode2 = (str2 != null ? str2.hashCode() : 0);
                // XOR of the two hashes with nulls counted as 0, so ("a","b") and ("b","a") hash
                // alike, and two equal strings give 0.
                return hashCode ^ hashCode2;
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        int kind = this.kind;
        switch (kind) {
            case 1:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    public StringPair(final String first, final String second) {
        super();
        this.kind = 0;
        this.first = first;
        this.second = second;
    }
}
