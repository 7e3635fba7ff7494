/*
 * Static helpers for Android resource and platform lookups: taking a bitmap from a drawable
 * result, mapping JVM TLS protocol names to an enum, reading integer system properties, and
 * reading XML resource attributes. The attribute readers share one pattern. hasAttribute first
 * checks that the parser holds the attribute in the Android namespace, and only then is the
 * TypedArray read, so an absent attribute gives null or a zero colour. Colour values that are
 * colour ints are used directly. Other values are inflated from their resource id, and inflation
 * errors are logged and swallowed.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import com.google.android.gms.internal.gtm.zzfc
import org.xmlpull.v1.XmlPullParser

object AndroidResourceUtils {

  @JvmStatic
  fun getBitmap(result: DrawableResult): Bitmap? {
    // Any drawable that is not a BitmapDrawable, or a null one, gives null.
    val drawable = result.drawable as? BitmapDrawable
    return drawable?.bitmap
  }

  @JvmStatic
  fun tlsVersionForJavaName(javaName: String): TlsVersion {
    // The names must match exactly and with case, so "TLSv1" maps to TLS_1_0 while "tlsv1" throws.
    return when (javaName) {
      "TLSv1.1" -> TlsVersion.TLS_1_1
      "TLSv1.2" -> TlsVersion.TLS_1_2
      "TLSv1.3" -> TlsVersion.TLS_1_3
      "TLSv1" -> TlsVersion.TLS_1_0
      "SSLv3" -> TlsVersion.SSL_3_0
      else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }
  }

  @JvmStatic
  fun getIntProperty(default: Int, name: String): Int {
    // Name "x" reads "io.ktor.utils.io.x". A missing property, a SecurityException or a value that
    // is not an integer all yield the default.
    val value = try {
      System.getProperty("io.ktor.utils.io.$name")
    } catch (e: SecurityException) {
      null
    } ?: return default
    return value.toIntOrNull() ?: default
  }

  @JvmStatic
  fun hasAttribute(parser: XmlPullParser, attrName: String): Boolean {
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null
  }

  @JvmStatic
  fun obtainAttributes(
    resources: Resources, theme: Resources.Theme?, set: AttributeSet?,
    attrs: IntArray?
  ): TypedArray {
    // With no theme, attributes resolve against the resources only. With a theme, no default style
    // attribute or resource is applied.
    return if (theme == null) resources.obtainAttributes(set, attrs) else theme.obtainStyledAttributes(
      set, attrs, 0, 0
    )
  }

  @JvmStatic
  fun getColorStateList(
    array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?
  ): ColorStateList? {
    return if (hasAttribute(
        parser,
        "tint"
      )
    ) {
      val value = TypedValue()
      // The tint is always read at index 1, so the caller's array must put it there, unlike
      // getComplexColor, which takes the index.
      array.getValue(1, value)
      val type = value.type
      // A theme attribute reference that was left unresolved cannot become a colour, so this
      // throws instead of returning null.
      if (type == TypedValue.TYPE_ATTRIBUTE) {
        throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
      }
      if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
        ColorStateList.valueOf(value.data)
      } else {
        val resources = array.resources
        val resourceId = array.getResourceId(1, 0)
        try {
          // If inflating the referenced XML fails, the error is logged and null is returned.
          ColorStateListCompat.inflate(resources, resources.getXml(resourceId), theme)
        } catch (e: java.lang.Exception) {
          Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
          null
        }
      }
    } else {
      null
    }
  }

  @JvmStatic
  fun getComplexColor(
    array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?,
    name: String, index: Int
  ): ComplexColorCompat {
    return if (hasAttribute(
        parser,
        name
      )
    ) {
      val value = TypedValue()
      array.getValue(index, value)
      val type = value.type
      if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
        // A literal colour int becomes a fixed colour with no gradient or state list.
        ComplexColorCompat(null, null, value.data)
      } else {
        val resources = array.resources
        val resourceId = array.getResourceId(index, 0)
        var yg: ComplexColorCompat? = null
        try {
          yg = ComplexColorCompat.inflate(resources, resourceId, theme)
        } catch (e: java.lang.Exception) {
          Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
        }
        // A failed inflation falls back to colour 0, the same result as an absent attribute.
        yg ?: ComplexColorCompat(null, null, 0)
      }
    } else ComplexColorCompat(null, null, 0)
  }

  @JvmStatic
  fun getStringAttr(
    array: TypedArray, parser: XmlResourceParser,
    attrName: String, index: Int
  ): String? {
    if (!hasAttribute(
        parser,
        attrName
      )
    ) {
      return null
    }
    return array.getString(index)
  }

  @JvmStatic
  fun ValueProvider.getValue(p: PropertyRef): Any? {
    // The property reference p is ignored, and the value comes from invoking the provider.
    return invoke()
  }

  @JvmStatic
  fun prefixedName(index: Int, prefix: String): String {
    // The index must be positive, so index 3 with prefix "item" gives "item3". Zero or a negative
    // index is reported through zzfc.zzb and returns an empty string.
    if (index <= 0) {
      zzfc.zzb("index out of range for prefix", prefix)
      return ""
    }
    return prefix + index
  }
}
