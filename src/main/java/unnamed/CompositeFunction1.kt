/*
 * One function object whose behaviour is fixed by kind at construction: kinds 0 and 1 test for
 * non-null, 2 trims a string, 3 through 7 cast or call into other types, and any other kind
 * compares a name with sn2.x.
 */
package unnamed

class CompositeFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 != null
        1 -> p1 != null
        2 -> (p1 as String).trim()
        3 -> Jj1.i(p1 as String)
        4 -> !(p1 as eH2).m0()
        5 -> ((p1 as U81).b as Function0<*>).invoke()
        6 -> p1 as WD
        7 -> p1 as WD
        else -> {
            // Any kind above 7 lands here, and a null argument throws IllegalArgumentException
            // instead of being compared.
            val name = p1 as yw0?
            if (name == null) {
                throw IllegalArgumentException("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor\$1.invoke must not be null")
            }
            name != sn2.x
        }
    }

    companion object {
        @JvmField
        val nonNullFilter = CompositeFunction1(0)

        @JvmField
        val nonNullPredicate = CompositeFunction1(1)

        @JvmField
        val trimmer = CompositeFunction1(2)
    }
}
