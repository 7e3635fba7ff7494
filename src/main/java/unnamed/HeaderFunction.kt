package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda shared by two call sites; [kind] picks the behaviour:
 * 0 checks that every item of the list built by [function] can be saved and copies it,
 * any other value hands each header to [function] as a (name, value) pair.
 */
class HeaderFunction(function: Function2<*, *, *>, @JvmField val kind: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @JvmField
    val function: Lambda<*> = function as Lambda<*>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The wrapped lambda is called with the same two arguments in both branches; only how
        // results are checked or split differs.
        val function = this.function as Function2<Any?, Any?, Any?>
        when (kind) {
            0 -> {
                val scope = p1 as e92
                val list = function.invoke(scope, p2) as List<Any?>
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    if (item != null) {
                        // The matcher is read per item, so a null matcher lets every item through
                        // unchecked.
                        val matcher = scope.b
                        if (matcher != null && !matcher.a(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list yields null rather than an empty copy; a non-empty one is copied
                // so callers never hold the lambda's own list.
                return if (!list.isEmpty()) ArrayList(list) else null
            }
            else -> {
                val key = p1 as String
                val values = p2 as List<String>
                // Content headers are left out here.
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Headers in KN2.a keep one call per value, e.g. two values give two calls
                    // with the same name.
                    if (KN2.a.contains(key)) {
                        // These headers are passed one value at a time.
                        for (value in values) {
                            function.invoke(key, value)
                        }
                    } else {
                        // Cookie values are joined with "; ", every other header with ",", e.g.
                        // ["a","b"] becomes "a,b".
                        val separator = if ("Cookie" == key) "; " else ","
                        function.invoke(key, LK.Q(values, separator, null, null, null, 62))
                    }
                }
                return Unit
            }
        }
    }
}
