/*
 * Implements many unrelated callback interfaces on one object, and each method casts value to the
 * type that method needs. The constructors fix which type is stored under which tag: 21 holds an
 * EnumMap from t13 to fZ2, 12 holds a ClassLoader, 13 holds a LinkedHashMap, and any unlisted tag
 * holds a HashMap. A method called on a holder built with a different tag fails at its cast.
 * Consent maps round-trip through toString and fromString as a '1' followed by one symbol per t13
 * key.
 */
package unnamed

import android.app.Application
import android.app.Service
import android.content.Context
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.google.android.gms.internal.firebase_auth_api.zzg
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.IOException
import java.io.StringWriter
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap

/**
 * Shared holder; [t] tells which role [value] plays for the calling code.
 */
class TaggedHolder2(@JvmField var value: Any?, @JvmField val t: Int) : Wi, Continuation<Any?, Any?>, F3, Pz2, zt, pX2, zzv, M23 {

  constructor(kotlinJvmBinaryClass: ZR1) : this(kotlinJvmBinaryClass, 1)
  constructor(events: Zn0) : this(events, 6)
  /**
   * Copies the given errors into a new EnumMap, so later puts leave the caller's map unchanged.
   */
  constructor(errors: EnumMap<t13, fZ2>) : this(EnumMap<t13, fZ2>(t13::class.java).apply { this.putAll(errors) }, 21)
  constructor(classLoader: ClassLoader) : this(classLoader, 12)
  constructor(context: Context) : this(wb2(context), 14)
  /**
   * Starts a handler thread named TokenRefresher and builds the refresher from that thread's
   * looper and app.b. It stores the refresher as value, then registers iX2 with es after es.b has
   * run on the application context.
   */
  constructor(app: yr0) : this(null, 22) {
    app.a()
    val refresher = iZ2()
    iZ2.e.e("Initializing TokenRefresher")
    val thread = HandlerThread("TokenRefresher", 10)
    thread.start()
    val looper: Looper = thread.looper
    refresher.c = zzg(looper)
    app.a()
    refresher.d = My0(refresher, app.b)
    value = refresher
    es.b(app.a.applicationContext as Application)
    es.e.a(iX2(this, 1))
  }
  /**
   * Tag 13 gets an insertion-ordered LinkedHashMap, 21 an empty EnumMap over t13, and 23 no value;
   * any other tag gets a HashMap.
   */
  constructor(tag: Int) : this(when (tag) {
    13 -> LinkedHashMap<Any?, Any?>()
    21 -> EnumMap<t13, fZ2>(t13::class.java)
    23 -> null
    else -> HashMap<Any?, Any?>()
  }, tag)

  /**
   * Keeps only the providers in the task result that also appear among the ids configured in
   * Fu0.b, then orders them.
   */
  override fun then(task: Task<Any?>): Any? {
    val allProviders: List<String> = (task.result as jZ2).a ?: arrayListOf()
    val flowParams = this.value as Fu0
    val visibleProviders = ArrayList<String>(flowParams.b.size)
    for (config in flowParams.b) {
      visibleProviders.add(config.a)
    }
    val scrubbedProviders = ArrayList<String>(allProviders.size)
    for (providerId in allProviders) {
      // Each listed id maps to itself and the else branch returns the id unchanged, so every id
      // passes through as it is.
      val scrubbedProviderId = when(providerId) {
        "emailLink" -> "emailLink"
        "facebook.com" -> "facebook.com"
        "github.com" -> "github.com"
        "google.com" -> "google.com"
        "password" -> "password"
        "phone" -> "phone"
        "twitter.com" -> "twitter.com"
        else -> providerId
      }
      if (scrubbedProviderId in visibleProviders) {
        // Inserting at index 0 reverses the order of allProviders. For example, visible [password,
        // phone] becomes [phone, password] before the final reordering.
        scrubbedProviders.add(0, scrubbedProviderId)
      }
    }
    // Adds emailLink when it is configured and allProviders has password but not emailLink.
    if ("emailLink" in visibleProviders && "password" in allProviders && "emailLink" !in allProviders) {
      scrubbedProviders.add(0, "emailLink")
    }
    // A successful task whose providers were all filtered out gives a failed task carrying Fs0(3)
    // instead of an empty list.
    return if (task.isSuccessful && scrubbedProviders.isEmpty() && allProviders.isNotEmpty()) {
      Tasks.forException<List<String>>(Fs0(3))
    } else {
      // Puts google.com first, then password, and emailLink last. For example, [emailLink,
      // password, google.com] becomes [google.com, password, emailLink].
      moveToFront(scrubbedProviders, "password", true)
      moveToFront(scrubbedProviders, "google.com", true)
      moveToFront(scrubbedProviders, "emailLink", false)
      Tasks.forResult(scrubbedProviders)
    }
  }

  /**
   * Under lock q, keeps p0 as m when no bundle is stored, or merges p0 into the stored one; then
   * it sets n to SP.e and calls OW2.k.
   */
  override fun e(p0: Bundle?) {
    val value = this.value as OW2
    val lock = value.q
    lock.lock()
    try {
      val current = value.m
      if (current == null) {
        value.m = p0
      } else if (p0 != null) {
        current.putAll(p0)
      }
      value.n = SP.e
      OW2.k(value)
    } finally {
      lock.unlock()
    }
  }
  /**
   * Stores the result in n under the same lock, then calls OW2.k.
   */
  override fun b(result: SP) {
    val value = this.value as OW2
    val lock = value.q
    lock.lock()
    try {
      value.n = result
      OW2.k(value)
    } finally {
      lock.unlock()
    }
  }
  /**
   * If p is unset and o is present with t() true, this sets p and forwards only
   * onConnectionSuspended. Otherwise it clears p and passes i and byUser to OW2.j. The finally
   * block releases the lock on both paths.
   */
  override fun g(i: Int, byUser: Boolean) {
    val value = this.value as OW2
    val lock = value.q
    lock.lock()
    try {
      if (!value.p) {
        val result = value.o
        if (result != null && result.t()) {
          value.p = true
          value.e.onConnectionSuspended(i)
          return
        }
      }
      value.p = false
      OW2.j(value, i, byUser)
    } finally {
      lock.unlock()
    }
  }

  /**
   * A null or empty event is not sent: origin is logged only when w exists. Any other event goes
   * to n1 wrapped in wF.
   */
  override fun a(event: String?, origin: String?, params: Bundle?) {
    val value = this.value as G23
    if (TextUtils.isEmpty(event)) {
      val w = value.w
      if (w != null) {
        val logger = w.t
        h13.d(logger)
        logger.i.g("AppId not known when logging event", origin)
      }
    } else {
      value.zzl().n1(wF(7, this, event, origin, params))
    }
  }

  /**
   * When s(view) accepts the view, moves it one width sideways, makes it fully transparent,
   * notifies listener b and returns true.
   */
  override fun c(view: View): Boolean {
    val value = this.value as SwipeDismissBehavior<*>
    if (value.s(view)) {
      // The value is 1 for right-to-left layout and 0 otherwise. Start-to-end in right-to-left, or
      // end-to-start in left-to-right, moves the view left; every other case moves it right.
      val directionMultiplier = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1 else 0
      view.offsetLeftAndRight(if ((value.d == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && directionMultiplier == 1) || (value.d == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && directionMultiplier == 0)) -view.width else view.width)
      view.alpha = 0f
      val listener = value.b
      listener?.K(view)
      return true
    }
    return false
  }

  /**
   * Groups migrations by a, and under each a keeps them in a TreeMap sorted by b.
   */
  fun addMigrations(vararg migrations: Hg1) {
    val value = this.value as LinkedHashMap<Int, TreeMap<Int, Hg1>>
    for (migration in migrations) {
      val targetMap = value.getOrPut(migration.a) { TreeMap<Int, Hg1>() }
      if (migration.b in targetMap) {
        // An existing migration for the same end version is replaced; both are only stringified.
        Objects.toString(targetMap[migration.b])
        migration.toString()
      }
      targetMap[migration.b] = migration
    }
  }

  /**
   * Registering the same class again replaces the earlier factory.
   */
  fun registerFactory(cls: Class<*>, factory: Nd1) {
    (this.value as HashMap<Class<*>, Nd1>).put(cls, factory)
  }

  /**
   * The offset passed on has the size of offset but the sign of velocity. For example, offset -5
   * with velocity 2 gives 5, and velocity 0 gives 0.
   */
  override suspend fun k(scope: nb2, offset: Float, velocity: Float, ak: Ak2): Ye {
    val animationState = XV2.a(0.0f, velocity)
    val absOffset = Math.abs(offset)
    return Jk2.b(scope, Math.signum(velocity) * absOffset, offset, animationState, this.value as bf, ak) as Ye
  }

  override fun zza(
    variant: zzs,
    appId: String,
    format: List<*>,
    preferFirst: Boolean,
    preferLast: Boolean
  ) {
    val value = this.value as X03
    // Ordinals 1 and 4 each choose among three fields: the first when preferFirst is set, the
    // second when neither flag is set, and the third when only preferLast is set.
    val peak = when(variant.ordinal) {
      0 -> value.zzj().y
      1 -> if (preferFirst) value.zzj().s else if (!preferLast) value.zzj().t else value.zzj().i
      4 -> if (preferFirst) value.zzj().v else if (!preferLast) value.zzj().w else value.zzj().u
      3 -> value.zzj().z
      else -> value.zzj().x
    }
    // An empty list, or one with more than three arguments, logs only appId.
    when(format.size) {
      1 -> peak.g(appId, format[0])
      2 -> peak.h(appId, format[0], format[1])
      3 -> peak.i(appId, format[0], format[1], format[2])
      else -> peak.f(appId)
    }
  }

  fun putConsent(key: t13, consent: fZ2) {
    val value = this.value as EnumMap<t13, fZ2>
    value[key] = consent
  }

  fun zoomTo(scale: Float, pivotX: Float, pivotY: Float) {
    val value = this.value as kB1
    // Scaling is applied only while d() is below e or when shrinking (scale below 1), so once e is
    // reached only zooming out works; a() runs after each applied scale.
    if (value.d() < value.e || scale < 1.0f) {
      value.x.postScale(scale, scale, pivotX, pivotY)
      value.a()
    }
  }

  /**
   * Status codes 0 and -20 both give API; any code not listed gives UNSET.
   */
  fun setStatus(key: t13, status: Int) {
    val value = this.value as EnumMap<t13, fZ2>
    value[key] = when(status) {
      30 -> fZ2.INITIALIZATION
      -10 -> fZ2.MANIFEST
      -20 -> fZ2.API
      -30 -> fZ2.TCF
      0 -> fZ2.API
      else -> fZ2.UNSET
    }
  }

  fun release() {
  }

  /**
   * On IOException, the text written up to that point is returned, which may be empty.
   */
  fun toJson(o: Any?): String {
    val writer = StringWriter()
    try {
      val gson = this.value as tW0
      val jsonWriter = mX0(writer, gson.a, gson.b, gson.c, gson.d)
      jsonWriter.h(o)
      jsonWriter.j()
      jsonWriter.b.flush()
    } catch (e: IOException) {
      /* ignored */
    }
    return writer.toString()
  }

  /**
   * Turns the dots in the nested name into '$' and prefixes the g() part unless g().d() holds. For
   * example, a.b with Outer.Inner gives a.b.Outer$Inner. The result is null if d0 or e0 yields
   * null.
   */
  fun loadClass(classId: vI): TaggedHolder2? {
    val typeName = classId.h().b()
    val nestedName = typeName.replace('.', '$')
    val binaryName = if (!classId.g().d()) {
      classId.g().toString() + "." + nestedName
    } else {
      nestedName
    }
    val clazz = b90.d0(this.value as ClassLoader, binaryName)
    var result: TaggedHolder2? = null
    if (clazz != null) {
      val binaryClass = Uz.e0(clazz)
      if (binaryClass != null) {
        result = TaggedHolder2(binaryClass)
      }
    }
    return result
  }

  /**
   * Takes t from h13.a for the service and runs h13.d on it before returning it.
   */
  fun createLogger(): G03 {
    val value = this.value as Service
    val logger = h13.a(value, null, null).t
    h13.d(logger)
    return logger
  }

  override fun toString(): String {
    when (t) {
      // Writes the symbol a of each t13 key in enum order, using UNSET for any missing key. For
      // example, with three keys and only the second set, the output is '1' followed by UNSET's,
      // that value's and UNSET's symbols.
      21 -> {
        val value = this.value as EnumMap<t13, fZ2>
        val buffer = StringBuilder("1")
        for (key in t13.values()) {
          var consent = value[key]
          if (consent == null) {
            consent = fZ2.UNSET
          }
          buffer.append(consent.a)
        }
        return buffer.toString()
      }
      else -> return super.toString()
    }
  }

  fun getProviderId(): String? {
    val bundle = this.value as Bundle?
    if (bundle == null) {
      return null
    }
    return bundle.getString("com.google.firebase.auth.KEY_PROVIDER_ID")
  }

  companion object {
    /**
     * Does nothing when providerId is absent; otherwise it removes the first occurrence and puts
     * it back at the front, or at the end when toFront is false.
     */
    @JvmStatic
    fun moveToFront(list: ArrayList<String>, providerId: String, toFront: Boolean) {
      if (list.remove(providerId)) {
        if (toFront) {
          list.add(0, providerId)
        } else {
          list.add(providerId)
        }
      }
    }

    /**
     * Input that is too short or lacks the leading '1' gives an empty consent holder. A symbol
     * matching no fZ2 value becomes UNSET, and characters after the last key are ignored.
     */
    @JvmStatic
    fun fromString(encoded: String): TaggedHolder2 {
      val map = EnumMap<t13, fZ2>(t13::class.java)
      // The input must hold the leading '1' plus one symbol for every key that the loop reads.
      if (encoded.length > t13.values().size && encoded[0] == '1') {
        var position = 1
        for (key in t13.values()) {
          val symbol = encoded[position]
          position++
          var consent = fZ2.UNSET
          for (candidate in fZ2.values()) {
            if (candidate.a == symbol) {
              consent = candidate
              break
            }
          }
          map[key] = consent
        }
        return TaggedHolder2(map)
      }
      return TaggedHolder2(21)
    }
  }
}
