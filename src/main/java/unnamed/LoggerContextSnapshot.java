/*
 * Serializable snapshot of a LoggingContext's name, properties and birth time, taken at
 * construction. The property map is copied into a new HashMap, so later additions or removals on
 * the context's map do not reach the snapshot. The copy is shallow, so keys and values are shared.
 * equals and hashCode both use name, property map and birth time, which keeps them consistent with
 * each other.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class LoggerContextSnapshot implements Serializable {
    public final String name;
    public final HashMap propertyMap;
    public final long birthTime;

    public LoggerContextSnapshot(LoggingContext loggingContext) {
        this.name = loggingContext.name;
        // The HashMap copy constructor rejects a null map, so loggingContext.propertyMap must be
        // non-null here.
        this.propertyMap = new HashMap(loggingContext.propertyMap);
        this.birthTime = loggingContext.birthTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoggerContextSnapshot)) {
                return false;
            }
            LoggerContextSnapshot loggerContextSnapshot = (LoggerContextSnapshot) obj;
            if (this.birthTime != loggerContextSnapshot.birthTime) {
                return false;
            }
            String str = loggerContextSnapshot.name;
            String str2 = this.name;
            // Two null names count as equal; a null name never equals a non-null one.
            if (str2 != null ? !str2.equals(str) : str != null) {
                return false;
            }
            Map map = this.propertyMap;
            HashMap hashMap = loggerContextSnapshot.propertyMap;
            if (map != null ? !map.equals(hashMap) : hashMap != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Map map = this.propertyMap;
        int hashCode2 = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        long j = this.birthTime;
        // Folds the 64-bit birth time into an int by XOR-ing its high and low halves, the same
        // result Long.hashCode gives.
        return ((int) ((j >>> 32) ^ j)) + hashCode2;
    }

    @Override
    public final String toString() {
        return "LoggerContextVO{name='" + this.name + "', propertyMap=" + this.propertyMap + ", birthTime=" + this.birthTime + "}";
    }
}
