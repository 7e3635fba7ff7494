/*
 * Immutable serializable record of a bet id with win and cancel percentages. A serializer builds
 * it through a constructor that checks a presence bitmask. Equality, hashing and the text form all
 * use the same three fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ActiveBetsResponse {
    public final long id;
    public final double winPercent;
    public final double cancelPercent;

    @NotNull
    public static final ActiveBetsCompanion Companion = new ActiveBetsCompanion();

    public ActiveBetsResponse(int i, long j, double d, double d2) {
        // The low three bits of i must all be set before any field is stored; e.g. i = 5 gives 5 &
        // 7 = 5, not 7, so the missing fields are reported against the serializer descriptor.
        if (7 != (i & 7)) {
            AppUtils.throwMissingFields(i, 7, ActiveBetsSerializer.descriptor);
            // Reached only if throwMissingFields returns; throw null then raises a
            // NullPointerException.
            throw null;
        }
        this.id = j;
        this.winPercent = d;
        this.cancelPercent = d2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveBetsResponse)) {
            return false;
        }

        ActiveBetsResponse other2 = (ActiveBetsResponse) other;
        if (this.id != other2.id) {
            return false;
        }

        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // doubleToLongBits values used in hashCode.
        if (Double.compare(this.winPercent, other2.winPercent) != 0) {
            return false;
        }

        return Double.compare(this.cancelPercent, other2.cancelPercent) == 0;
    }

    @Override
    public final int hashCode() {
        long id = this.id;

        long winPercent = Double.doubleToLongBits(this.winPercent);

        long cancelPercent = Double.doubleToLongBits(this.cancelPercent);

        // Each long is folded to an int by XOR of its high and low halves, then the three parts
        // are combined with multiplier 31.
        return (((( (int) (id ^ id >>> 32) * 31) + (int) (winPercent ^ winPercent >>> 32)) * 31) + (int) (cancelPercent ^ cancelPercent >>> 32));
    }

    @Override
    public final String toString() {
        return "ActiveBetsResponseImpl(id=" + this.id + ", winPercent=" + this.winPercent + ", cancelPercent=" + this.cancelPercent + ")";
    }
}
