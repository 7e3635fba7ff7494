/*
 * Event carrying an error to show, with value equality written out by hand.
 */
package unnamed

class ShowErrorEvent(val error: Throwable) : EventWrapper {
    val isFirstRegistration = true
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowErrorEvent) return false
        
        if (error != other.error) return false
        
        return isFirstRegistration == other.isFirstRegistration
    }
    
    /**
     * Mixes in 1231 or 1237 for the flag, the values Boolean.hashCode uses; the flag is always
     * true, so only the error varies.
     */
    override fun hashCode(): Int = error.hashCode() * 31 + if (isFirstRegistration) 1231 else 1237
    
    override fun toString(): String = "ShowErrorEvent(error=$error, isFirstRegistration=$isFirstRegistration)"
}
