/*
 * Bet event carrying one integer amount. Equality, hash and text form are all based on that value.
 */
package unnamed;

public final class NewBet extends BaseResponse implements BetEvent {
    public final int amountValue;

    public NewBet(int value) {
        this.amountValue = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewBet)) {
            return false;
        }

        return this.amountValue == ((NewBet) other).amountValue;
    }

    @Override
    public final int hashCode() {
        // The amount itself is the hash, so equal objects hash alike; e.g. NewBet(5) hashes to 5
        // and prints as NewBet(amountValue=5).
        return this.amountValue;
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("NewBet(amountValue="), this.amountValue, ")");
    }
}
