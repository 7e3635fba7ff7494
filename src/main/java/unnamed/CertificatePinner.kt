/*
 * Holds a set of pins plus an optional b value, compared by value; the shared instance c has no
 * pins, so its a() check returns without error.
 */
package unnamed

class CertificatePinner(val pins: Set<*>, val b: LayoutUtils?) {
    companion object {
        val c = CertificatePinner(ArrayUtils.toSet(ArrayList<Any?>()), null)
    }

    fun a(hostname: String, cleanedPeerCertificatesFn: () -> Any?) {
        val iterator = pins.iterator()
        // Any configured pin ends the check with an error
        if (iterator.hasNext()) {
            throw IdentityToStringHelper.unexpectedElement(iterator)
        }
    }

    override fun equals(other: Any?) = other is CertificatePinner
            && other.pins == this.pins
            && other.b == this.b

    /**
     * Mixes the pins hash with b's hash (0 when b is null), so instances that are equal also hash
     * equally.
     */
    override fun hashCode() = (this.pins.hashCode() + 1517) * 41 + (this.b?.hashCode() ?: 0)

}
