package unnamed

import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Utility to copy exceptions.
 * Exceptions that implement [ThrowableConvertible] use it to copy itself,
 * otherwise it searches for copy constructor for [Throwable] and
 * if found use it.
 * Otherwise it returns `null`.
 */
object ExceptionCopier {

  /**
   * Defaults differ (-1 here, 0 for the exception) so a failed read on either side never counts as
   * a match.
   */
  private val baseFieldCount: Int = countInstanceFields(Throwable::class.java, -1)

  private val cacheLock = ReentrantReadWriteLock()

  /**
   * Keys are held weakly, so cached entries do not keep exception classes loaded.
   */
  private val constructorCache = WeakHashMap<Class<*>, (Throwable) -> Throwable?>()

  fun tryCopyException(exception: Throwable, cause: Throwable): Throwable? {
    if (exception is ThrowableConvertible) {
      return runCatching { exception.toThrowable() }.getOrNull()
    }

    // A cached entry returning null marks a class already rejected, so the reflective scan runs at
    // most once per class.
    val function = cacheLock.read { constructorCache[exception::class.java] }
    if (function != null) return function(cause)

    val fieldCount = countInstanceFields(exception::class.java, 0)
    // Only classes adding no instance fields beyond Throwable's are copied, since these
    // constructors cannot restore any extra state.
    if (baseFieldCount != fieldCount) {
      cacheLock.write { constructorCache[exception::class.java] = { ex -> null } }
      return null
    }

    // Constructors with the most parameters are tried first; the first accepted shape wins.
    val constructor = exception::class.java.constructors
      .sortedByDescending { it.parameterTypes.size }
      .firstNotNullOfOrNull {
        when (it.parameterTypes.size) {
          0 -> ConstructorAdapter(it, 3)
          1 -> when (it.parameterTypes[0]) {
            java.lang.Throwable::class.java -> ConstructorAdapter(it, 1)
            java.lang.String::class.java -> ConstructorAdapter(it, 2)
            else -> null
          }

          2 -> if (it.parameterTypes[0] == java.lang.String::class.java &&
            it.parameterTypes[1] == java.lang.Throwable::class.java
          ) ConstructorAdapter(it, 0) else null

          else -> null
        }
      }

    cacheLock.write {
      constructorCache[exception::class.java] = constructor ?: { ex -> null }
    }

    // The copy is built from cause, not from exception.
    return constructor?.invoke(cause)
  }

  /**
   * Sum all member fields in [klass] and all of its parents,
   * or [defaultValue] if they cannot be read
   */
  private fun countInstanceFields(klass: Class<*>, defaultValue: Int): Int {
    return runCatching {
      generateSequence<Class<*>>(klass) { it.superclass }
        .flatMap { it.declaredFields.toList() }
        .count { !Modifier.isStatic(it.modifiers) }
    }.getOrElse { defaultValue }
  }
}
