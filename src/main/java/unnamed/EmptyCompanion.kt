package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless companion-style holder; the marker constructor only delegates to the private one.
class EmptyCompanion private constructor() {

    /**
     * Lets generated default-argument call sites create the instance.
     */
    constructor(marker: DefaultConstructorMarker?) : this()
}
