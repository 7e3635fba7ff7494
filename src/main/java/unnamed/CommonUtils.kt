/*
 * Static helpers for mapping variance, a cached manifest flag, approximating intersection types,
 * clamping longs, reading bounded system properties, starting threads, xor-masking cursor bytes
 * and converting auth factor records. approximate and intersectTypeOrNull recurse into each other.
 * A type is first tried with makeSimpleType, then rebuilt as an intersection with its members
 * approximated, and last made non-nullable. debugLogcatEnabled is shared mutable state that holds
 * only a successful manifest lookup.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.android.gms.internal.firebase_auth_api.zzafq
import kotlin.experimental.xor

/**
 * Common utils
 */
object CommonUtils {
  // cached result of the manifest lookup
  @JvmField
  var debugLogcatEnabled: Boolean? = null

  /**
   * Convert variance to local variance
   */
  @JvmStatic
  fun toVariance(variance: Variance): VarianceKind {
    // The when covers all three variances, so no else branch is needed.
    val result = when (variance) {
      Variance.INVARIANT -> VarianceKind.INV
      Variance.IN_VARIANCE -> VarianceKind.IN
      Variance.OUT_VARIANCE -> VarianceKind.OUT
    }
    return result
  }

  /**
   * Return true if logcat is enabled for debug purposes or false otherwise.
   */
  @JvmStatic
  fun isLogcatEnabled(context: Context): Boolean {
    // return cached value if we already got it
    if (debugLogcatEnabled != null) {
      return debugLogcatEnabled!!
    }
    try {
      // The NullPointerException catch also covers an app whose metaData bundle is null.
      debugLogcatEnabled = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
      ).metaData.getBoolean(
        "firebase_performance_logcat_enabled",
        false
      )
      return debugLogcatEnabled!!
    } catch (e: PackageManager.NameNotFoundException) {
      Logger.getInstance().log()
    } catch (e: NullPointerException) {
      Logger.getInstance().log()
    }
    // Failures are not cached, so the next call repeats the lookup.
    return false
  }

  @JvmStatic
  fun approximate(type: UnwrappedType, flag: Boolean): UnwrappedType {
    // Each fallback runs only when the step before it returns null.
    return AppUtils.makeSimpleType(type, flag) ?: intersectTypeOrNull(type) ?: type.withNullability(false)
  }

  @JvmStatic
  fun intersectTypeOrNull(type: UnwrappedType): BuiltInType? {
    val typeConstructor = type.constructor
    // Any non-intersection type returns null here, so approximate moves on to its last fallback.
    val intersection = typeConstructor as? IntersectionTypeConstructor ?: return null

    val types = intersection.types
    var changed = false
    val list = ArrayList<KotlinType>(if (types is Collection<*>) types.size else 10)
    for (item in types) {
      var t = item
      // Only candidate members are approximated, recursively with flag false, and changed records
      // that at least one was.
      if (TypeUtils.isIntersectionCandidate(t)) {
        t = approximate(t.unwrap(), false)
        changed = true
      }

      list.add(t)
    }

    // If no member changed, null is returned, so the caller falls through to
    // withNullability(false).
    val newConstructor: IntersectionTypeConstructor? = if (changed) {
      var alternative = intersection.alternative
      if (alternative == null) {
        alternative = null
      } else if (TypeUtils.isIntersectionCandidate(alternative)) {
        alternative = approximate(alternative.unwrap(), false)
      }

      // LinkedHashSet keeps the member order and drops members that became equal after
      // approximation.
      IntersectionTypeConstructor(
        LinkedHashSet(list)
      ).apply {
        this.alternative = alternative
      }
    } else {
      null
    }

    return newConstructor?.createType()
  }

  /**
   * @return [Int] value from [Long], but no more then [Int.MAX_VALUE] or less [Int.MIN_VALUE]
   */
  @JvmStatic
  fun toIntSaturated(value: Long) = when {
    // For example, 3_000_000_000L clamps to Int.MAX_VALUE.
    value > Int.MAX_VALUE -> Int.MAX_VALUE
    value < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> value.toInt()
  }

  /**
   * Obtains the value of the given [name] system property or the default value if none is present.
   *
   * @throws IllegalStateException if the property has value that cannot be parsed into integer
   */
  @JvmStatic
  fun getSystemInt(
    default: Int,
    min: Int = 1,
    max: Int = Int.MAX_VALUE,
    name: String
  ) = getSystemLong(name, default.toLong(), min.toLong(), max.toLong()).toInt()

  @JvmStatic
  fun getSystemLong(name: String, default: Long, min: Long, max: Long): Long {
    @Suppress("DEPRECATION")
    val value = try {
      System.getProperty(name)
    } catch (e: SecurityException) {
      null
    } ?: return default

    // An unparsable value throws IllegalStateException rather than falling back to the default.
    val result = value.toLongOrNull() ?: error("System property '$name' has unrecognized value '$value'")
    // With min 1 and max 10, a value "0" throws. Both bounds are inclusive.
    if (result !in min..max) {
      error("System property '$name' should be in range $min..$max, but is '$result'")
    }
    return result
  }

  @JvmStatic
  fun startThread(
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
  ): Unit {
    val thread = Thread {
      block()
    }
    // The priority is set only when positive, so the default -1 keeps the inherited priority.
    if (priority > 0) {
      thread.priority = priority
    }
    if (name != null) {
      thread.name = name
    }
    // The thread is started but neither joined nor returned.
    thread.start()
  }

  /**
   * Xors every readable region of [cursor] with [key], repeating the key across regions.
   */
  @JvmStatic
  fun xorCursor(cursor: ByteCursor, key: ByteArray) {
    // maskOffset carries across regions, so the key continues where the last region stopped. A
    // 4-byte key after a 6-byte region leaves 6, which is reduced to 2 before the next byte.
    var maskOffset = 0
    val maskSize = key.size

    do {
      val cx = cursor.buffer
      var index = cursor.pos
      val limit = cursor.limit
      if (cx != null) {
        while (index < limit) {
          maskOffset %= maskSize
          cx[index] = (cx[index] xor key[maskOffset])
          index++
          maskOffset++
        }
      }
      val currentOffset = cursor.offset
      // The loop ends normally only when fill returns -1. Reaching the source's endPosition first
      // throws instead.
      if (currentOffset == cursor.source!!.endPosition) {
        throw IllegalStateException("no more bytes")
      }

      val offset = cursor.offset
      // An offset of -1 means no region yet, so reading starts at 0. Otherwise it skips the bytes
      // just processed: offset 100, pos 0 and limit 50 give 150.
      val nextOffset = if (offset == -1L) 0L else offset + (cursor.limit - cursor.pos)
    } while (cursor.fill(nextOffset) != -1)
  }

  @JvmStatic
  fun BuiltInType.abbreviate(abbreviatedType: BuiltInType): BuiltInType = when {
    // Built-in types are returned unwrapped, and every other type is paired with its abbreviation.
    this.isBuiltIn -> this
    else -> AbbreviatedType(this, abbreviatedType)
  }

  @JvmStatic
  fun toAuthFactor(info: zzafq?): AuthFactor? {
    if (info == null) {
      return null
    }
    // A non-empty zze makes an SMS factor and takes precedence. Otherwise a non-null zzb makes a
    // TOTP factor, and else the result is null.
    if (!TextUtils.isEmpty(info.zze())) {
      return SmsFactor(
        info.zzd(),
        info.zzc(),
        info.zza(),
        info.zze().checkNotEmpty()
      )
    }
    return if (info.zzb() != null) {
      TotpFactor(
        info.zzd(),
        info.zzc(),
        info.zza(),
        info.zzb().checkNotNull("totpInfo cannot be null.")
      )
    } else null
  }

  @JvmStatic
  fun convertList(list: List<zzafq?>?): ArrayList<AuthFactor?> {
    // Null or empty input gives a new empty list. Null items, and items that convert to null, are
    // dropped.
    if (list == null || list.isEmpty()) {
      return ArrayList()
    } else {
      val result = ArrayList<AuthFactor?>()
      for (item in list) {
        val factor = item?.let { toAuthFactor(it) }
        if (factor != null) {
          result.add(factor)
        }
      }

      return result
    }
  }

}
