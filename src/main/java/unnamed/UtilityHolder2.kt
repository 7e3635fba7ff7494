package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Construction goes only through the marker constructor, so the owning class controls instances.
 */
class UtilityHolder2 private constructor() {

    // Lets the owning class create the instance.
    constructor(marker: DefaultConstructorMarker?) : this()
}
