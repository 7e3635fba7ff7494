/*
 * Adapts one object to many unrelated callback, builder and provider interfaces, keeping all of
 * its state in the single field target. The runtime type of target depends on which constructor or
 * factory created the instance. Each method casts target to the type it needs, so a method only
 * works on an instance built for it, and any other call fails with ClassCastException. The kind
 * constructor picks a target by code, and the ClipData constructor wraps a content builder. The
 * companion creates one shared instance backed by a preference store on first request.
 */
package unnamed

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup
import com.calmeria.tool.R

import java.nio.charset.Charset
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

open class EmailTextWatcher : ActivityResultHandler, MenuHoverListener, MenuCallback, ContentQuery,
  ApiCallback, ContentBuilder, AnalyticsReceiver, InverseBindingListener, ImageSourceFactory,
  NeighborProvider, CheckedStateListener, InsetsListener {

  /**
   * Shared state for every method; its runtime type decides which methods can run without a failed
   * cast.
   */
  @JvmField
  var target: Any? = null

  constructor(target: Any?) {
    this.target = target
  }

  /**
   * Chooses target by code: 2 gives a node provider picked by SDK level, 3 a delegate array with a
   * fallback delegate registered, 4 a lazy logger, 7 a false flag, 10 a request vector with 16
   * slots, 26 null, and any other code a composite message info source.
   */
  constructor(kind: Int) {
    when (kind) {
      // API 26 and above get the newer node provider, and both providers receive this instance.
      2 -> target = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
      3 -> {
        target = DelegateArray(0)
        // Must come after the assignment above, because addDelegate casts target to DelegateArray.
        addDelegate(FallbackDelegate(0, R.layout.dg_item_fallback, 0))
      }
      4 -> target = lazy(LazyInitializers.amplitudeLogger)
      7 -> target = AtomicBoolean(false)
      10 -> target = RequestVector(arrayOfNulls<PendingRequest>(16))
      26 -> target = null
      else -> {
        // Prefers the descriptor-based factory when it is on the classpath
        val factory: MessageInfoSource = try {
          Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
            .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
        } catch (e: Exception) {
          // Any exception from the reflective lookup, including a missing class, falls back to
          // EMPTY_SOURCE.
          EMPTY_SOURCE
        }
        // The generated sources come first and the reflective or empty factory second.
        val sources = arrayOf(MessageInfoSources.generated, factory)
        val composite = CompositeInfoSource()
        composite.sources = sources
        val charset: Charset = ProtoInternal.utf8
        target = composite
      }
    }
  }

  /**
   * Wraps a builder for the clip and source; applyExtras, setUri, setFlags and build then operate
   * on that builder.
   */
  constructor(data: ClipData, source: Int) {
    target = ContentInfoHelper.newBuilder(data, source)
  }

  constructor()

  open suspend fun runAll(list: ArrayList<*>): Result<Any?> = Scopes.runScoped(RunAllBlock(this, list, null))

  override fun onFailure(call: ApiCall, error: Throwable) {
    ContinuationResults.failWith(target as CallContinuation, error)
  }

  /**
   * Takes the store's own lock as well as this monitor, and the finally releases it even when the
   * edit throws.
   */
  @Synchronized
  open fun clear() {
    val store = target as PreferenceStore
    val lock = store.lock
    lock.lock()
    try {
      store.preferences.edit().clear().apply()
    } finally {
      lock.unlock()
    }
  }

  /**
   * Closing a submenu is handled as closing its root. The code finds the panel whose menu is the
   * root. For a submenu, the delegate is told the panel closed, and the panel is then closed with
   * true. A root menu closes with the caller's flag, and when no panel matches nothing happens.
   */
  override fun updateMenu(menu: MenuTree, allMenusAreClosing: Boolean) {
    var closedMenu = menu
    val rootMenu = closedMenu.rootMenu()
    val isSubMenu = rootMenu !== closedMenu
    if (isSubMenu) {
      closedMenu = rootMenu
    }
    val delegate = target as WindowDelegate
    var panel: PanelState? = null
    // A null panels array is treated as empty, and null entries never match.
    for (candidate in delegate.panels.orEmpty()) {
      if (candidate?.menu === closedMenu) {
        panel = candidate
        break
      }
    }
    if (panel != null) {
      if (isSubMenu) {
        delegate.onPanelClosed(panel.featureId, panel, rootMenu)
        delegate.closePanel(panel, true)
      } else {
        delegate.closePanel(panel, allMenusAreClosing)
      }
    }
  }

  override fun applyExtras(bundle: Bundle) {
    ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
  }

  override fun build(): ContentPayload {
    val content = (target as ContentInfo.Builder).build()
    return ContentPayload(PlatformContentPayload(content))
  }

  /**
   * A successful raw response resumes the continuation with the body; any other response fails it
   * with an HttpFailure that wraps the whole response.
   */
  override fun complete(call: ApiCall, response: ApiResponse) {
    val successful = response.raw.isSuccessful()
    val continuation = target as CallContinuation
    if (successful) {
      ContinuationResults.succeedWith(continuation, response.body)
    } else {
      ContinuationResults.failWithResponse(continuation, HttpFailure(response))
    }
  }

  /**
   * A null client is accepted and nothing is released.
   */
  override fun close() {
    (target as ContentProviderClient?)?.release()
  }

  /**
   * Cancels only the pending hover callbacks posted with this menu as their token.
   */
  override fun onBegin(menu: MenuTree, item: MenuEntry) {
    (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
  }

  /**
   * View types must be unique: a second delegate with the same type throws
   * IllegalArgumentException and leaves the first in place.
   */
  open fun addDelegate(delegate: AdapterDelegate) {
    val viewType = delegate.viewType
    val delegates = target as DelegateArray
    if (delegates.get(viewType) as AdapterDelegate? != null) {
      throw IllegalArgumentException("The delegate has been already added: " + delegate.javaClass.simpleName)
    }
    delegates.put(delegate.viewType, delegate)
  }

  /**
   * Converts a map of permission name to granted flag into the arrays of the platform permission
   * callback. For example, {CAMERA=true, MIC=false} gives [GRANTED, DENIED] in key order. It hands
   * them to the fragment of the oldest launched request, which pollFirst removes. With no request,
   * or no fragment found, the result is dropped.
   */
  override fun onResult(resultObject: Any?) {
    val grantResults = resultObject as Map<String, Boolean>
    val permissions = grantResults.keys.toTypedArray()
    val results = ArrayList<Boolean>(grantResults.values)
    // Index i matches permissions[i], because both arrays come from iterating the same map.
    val mockResults = IntArray(results.size) { i ->
      if (results[i]) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    }
    val host = target as FragmentHost
    (host.launchedRequests.pollFirst() as LaunchedRequest?)?.let {
      host.fragmentStore.findByWho(it.who)?.onRequestPermissionsResult(it.requestCode, permissions, mockResults)
    }
  }

  /**
   * Maps the class declaration of each supertype through the mapper. A supertype is skipped by
   * continue when it has no class declaration or when the mapper returns null.
   */
  override fun getSupertypeFragments(node: Any?): Iterable<*> = ArrayList<Any?>().apply {
    for (supertype in (node as TypeDeclaration).typeConstructor().supertypes() as Iterable<SuperType>) {
      val declaration = supertype.typeConstructor().declaration()?.original() as? TypeDeclaration
      (declaration?.let { (target as DescriptorMapper).map(it) } ?: continue)
        .let { add(it) }
    }
  }

  override fun onChipsChanged(group: ChipGroup, list: ArrayList<*>) {
    val chipGroup = target as ChipGroup
    if (chipGroup.checkableGroup.singleSelection) {
      chipGroup.checkedChipId
      // no single-selection listener is attached to forward to
      throw NullPointerException()
    }
  }

  override fun setUri(url: Uri) {
    ContentInfoHelper.setUri(target as ContentInfo.Builder, url)
  }

  override fun setFlags(flags: Int) {
    ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
  }

  /**
   * The name is lowercased with the default locale before keying, and registering the same class
   * and name again replaces the stored value class.
   */
  open fun registerMapping(keyClass: Class<*>, valueClass: Class<*>, name: String) {
    val mm = target as HashMap<MappingKey, Class<*>>
    mm[MappingKey(keyClass, name.lowercase(Locale.getDefault()))] = valueClass
  }

  /**
   * Clears every pending hover callback first. If the menu is still showing, it posts a hover
   * runnable 200 ms later with the menu as token, so onBegin can cancel it. The runnable carries
   * the next showing menu, or null when this menu is last.
   */
  override fun onEnd(menu: MenuTree, item: MenuEntry) {
    val backStack = target as CascadingPopup
    val handler = backStack.hoverHandler
    handler.removeCallbacksAndMessages(null)
    val index = backStack.showingMenus.indexOfFirst { menu === (it as ShowingMenu).menu }
    if (index != -1) {
      val top = backStack.showingMenus.getOrNull(index + 1) as ShowingMenu?
      backStack.hoverHandler.postAtTime(
        HoverRunnable(0, this, top, item, menu),
        menu, SystemClock.uptimeMillis() + 200L
      )
    }
  }

  /** Appends `key=value` to the query being built; skipped when [value] is empty.
   * @param key param key in url
   * @param value value of the param
   */
  open fun appendQueryParam(key: String, value: String) {
    if (TextUtils.isEmpty(value))
      return
    val str2 = target as StringBuilder
    // The separator is omitted right after '?'. For example, "a?" gets "k=v" and then "&x=y". An
    // empty builder throws StringIndexOutOfBoundsException when reading its last character.
    str2.append((if (str2[str2.length - 1] == '?') "" else "&") + key + "=" + value)
  }

  open fun cancelAll(cause: CancellationException) {
    val requests = target as RequestVector
    val size = requests.size
    // Copies the continuations before cancelling, so the loop does not read the vector while
    // cancellations change it.
    val continuations = Array(size) { (requests.content[it] as PendingRequest).continuation }
    for (i in 0 until size) {
      continuations[i].cancel(cause)
    }
    // Every cancel must have removed its entry, otherwise check throws IllegalStateException.
    check(requests.isEmpty()) { "uncancelled requests present" }
  }

  /**
   * A null client or a RemoteException yields null. The selection is fixed to "query = ?", so
   * selectionArgs supplies its single value.
   */
  override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
    val client = target as ContentProviderClient? ?: return null
    return try {
      client.query(uri, projection, "query = ?", selectionArgs, null, null)
    } catch (e: RemoteException) {
      null
    }
  }

  /**
   * Two-way binding hook that pushes the edit text's current string to the view model; it does
   * nothing when the view model or its text is null.
   */
  override fun onChange() {
    val binding = target as FormBinding
    val textString = TextViewBindingAdapter.getTextString(binding.editText)
    val mViewModel = binding.viewModel
    mViewModel?.text?.n(textString)
  }

  /**
   * Bitmap drawables are unwrapped to their bitmap, and any other drawable is wrapped as it is.
   */
  override suspend fun toImageSource(): Any {
    val drawable = target as Drawable
    return if (drawable is BitmapDrawable)
      BitmapImage(drawable.bitmap)
    else DrawableImage(DrawableHolder(drawable))
  }

  override fun logEvent(bundle: Bundle) {
    (target as AnalyticsLogger).logEvent("clx", "_ae", bundle)
  }

  open fun createNodeInfo(virtualViewId: Int): NodeInfo? = null

  /**
   * Keeps the insets only when the app bar fits system windows, and stores null otherwise. On a
   * change, drawing is enabled only with a status bar foreground and a positive top inset, and
   * layout is requested. The incoming insets are returned unchanged in every case.
   */
  override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
    val appBar = target as AppBarLayout
    val newInsets = if (appBar.fitsSystemWindows) insets else null
    if (!Objects.equals(appBar.lastInsets, newInsets)) {
      appBar.lastInsets = newInsets
      appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.topInset > 0))
      appBar.requestLayout()
    }
    return insets
  }

  open fun findFocus(focus: Int): NodeInfo? = null

  /**
   * The argument is ignored; the first access creates the logger lazily, and later calls reuse it.
   */
  open fun provide(amplitude: AmplitudeClient): AmplitudeLogger {
    return (target as Lazy<*>).value as AmplitudeLogger
  }

  /**
   * Sends the record at default priority with JSON encoding through the transport named below.
   */
  open fun logSessionEvent(sessionEvent: SessionRecord) {
    val source = (target as TransportProvider).get() as TransportSource
    val encoding = PayloadEncoding("json")
    val encoder = EventEncoder(this, 11)
    (source as TransportSourceImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, encoder)
      .send(TransportEvent(sessionEvent, EventPriority.DEFAULT, null), SendCallback(18))
  }

  open fun handleCommand(item: Int, requestCode: Int, bundle: Bundle?) = false

  /**
   * A top-level class resolves through the first package fragment of its parent name. A nested
   * class first resolves its outer class recursively, then looks its name up in that class's
   * inner-class scope. Any missing step yields null.
   */
  open fun resolveClass(javaClass: JavaClassRef): TypeDeclaration? {
    val fqName = javaClass.fqName()
    val declaringClass = javaClass.type.declaringClass
    val outerClass = if (declaringClass == null) null else JavaClassRef(declaringClass)
    if (outerClass == null) {
      val parent = fqName.parent()
      val fragment = CollectionHelpers.firstOrNull(
        (target as PackageProvider).packageFragments(parent)
      ) as JavaPackageFragment?
      var result: TypeDeclaration? = null
      if (fragment != null) {
        val resolver = fragment.components.resolver
        result = resolver.resolveClass(javaClass.name(), javaClass)
      }
      return result
    }
    val outerDescriptor = resolveClass(outerClass)
    val scope = outerDescriptor?.innerClassesScope()
    val classifier = scope?.findClassifier(javaClass.name(), LookupLocation.FROM_JAVA_LOADER)
    return classifier as? TypeDeclaration
  }

  /**
   * Resumes each pending continuation with Unit in order and then empties the vector; for size 0
   * the range 0..-1 is empty.
   */
  open fun resumeAll() {
    val requests = target as RequestVector
    for (i in 0..requests.size - 1) {
      (requests.content[i] as PendingRequest).continuation.resumeWith(Result.success(Unit))
    }
    requests.clear()
  }

  /**
   * Only root menus notify the window callback, and only when there is an action bar and the
   * delegate is not destroyed; the method always returns true.
   */
  override fun onOpenSubMenu(menu: MenuTree): Boolean {
    if (menu === menu.rootMenu()) {
      val delegate = target as WindowDelegate
      if (delegate.hasActionBar) {
        val callback = delegate.window.callback
        if (callback != null && !delegate.destroyed) {
          // 108: feature id of the support action bar
          callback.onMenuOpened(108, menu)
        }
      }
    }
    return true
  }

  companion object {
    @JvmField
    var instance: EmailTextWatcher? = null

    @JvmField
    val EMPTY_SOURCE = MessageInfoSources(1)

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): EmailTextWatcher {
      // Passes the application context, so the singleton holds no reference to a shorter-lived
      // context.
      return getInstanceInternal(context.applicationContext)
    }

    @JvmStatic
    @Synchronized
    fun getInstanceInternal(context: Context): EmailTextWatcher {
      // Returns the cached instance if there is one. Otherwise it builds an instance around a new
      // preference store and prepares and refreshes the store before publishing the instance.
      val existing = instance
      if (existing != null) {
        return existing
      }
      val created = EmailTextWatcher()
      val store = PreferenceStore.create(context)
      created.target = store
      store.prepare()
      store.refresh()
      instance = created
      return created
    }
  }
}
