/*
 * Serializable payload holding one flag, cancelActiveBet, with value-based equality, hashing and a
 * readable toString.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class RobotStopPayload extends RobotPayloadBase {
    @NotNull
    public static final RobotStopPayloadCompanion Companion = new RobotStopPayloadCompanion();
    private final boolean cancelActiveBet;

    /**
     * Bit 0 of seenFields tells whether the flag was supplied; when it is clear the flag defaults
     * to false, so seenFields 0 gives false whatever the second argument is.
     */
    public RobotStopPayload(int seenFields, boolean cancelActiveBet) {

        if ((seenFields & 1) == 0) {
            this.cancelActiveBet = false;
        } else {
            this.cancelActiveBet = cancelActiveBet;
        }
    }

    // Writes the field only when it differs from its default.
    public static final void writeSelf(RobotStopPayload self, StructureWriter output, StructureDescriptor serialDesc) {
        boolean selfValue = self.cancelActiveBet;

        if (selfValue) {
            output.writeBoolean(serialDesc, 0, selfValue);
        }
    }

    /**
     * Direct constructor; stores the flag as given, with no presence bits.
     */
    public RobotStopPayload(boolean cancelActiveBet) {
        this.cancelActiveBet = cancelActiveBet;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RobotStopPayload)) {
            return false;
        }
        RobotStopPayload robotStopPayload = (RobotStopPayload) other;
        return this.cancelActiveBet == robotStopPayload.cancelActiveBet;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.cancelActiveBet);
    }

    @NotNull
    @Override
    public String toString() {
        return "RobotStopPayload(cancelActiveBet=" + this.cancelActiveBet + ')';
    }
}
