/*
 * The private constructor is reached only through the marker overload, which ignores its argument.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class NonInstantiable2 private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
