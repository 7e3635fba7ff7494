/*
 * Abstract base that holds a name and an overridable cache callback, which defaults to
 * ClickHandler(26).
 */
package unnamed

import kotlin.jvm.functions.Function0

public abstract class NamedSupplier(public val name: String) {
    public open val cache: Function0<Unit> = ClickHandler(26)
}
