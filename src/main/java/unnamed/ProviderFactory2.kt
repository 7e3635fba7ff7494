/*
 * Serves many unrelated providers through one function class: each companion instance carries a
 * fixed index, and invoke switches on it. Some branches return shared instances, constants or
 * null; others build a new object on each call, such as the Handler, the Pattern and the store and
 * config objects, so callers that want one shared value must keep it themselves.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import org.koin.core.Koin

/**
 * arity goes only to the Lambda base; every companion instance passes 0, matching Function0.
 */
class ProviderFactory2(arity: Int, val index: Int) : Lambda<Any?>(arity), Function0<Any?> {
  override fun invoke(): Any? {
    // Any index without a branch, which among the companion instances is only 29, falls to else
    // and gets a new FallbackHolder with its own FallbackState.
    return when (index) {
      0 -> Handler(Looper.getMainLooper())
      1 -> {
        // Private fields of InputMethodManager, reached by reflection
        try {
          // The fields are looked up one after another; the first missing one ends the try and
          // yields the shared no-op cleaner.
          val mServedViewF = InputMethodManager::class.java.getDeclaredField("mServedView");
          mServedViewF.isAccessible = true;

          val mNextServedViewF = InputMethodManager::class.java.getDeclaredField("mNextServedView");
          mNextServedViewF.isAccessible = true;

          val mHF = InputMethodManager::class.java.getDeclaredField("mH");
          mHF.isAccessible = true;

          // Arguments go in the order mH, mServedView, mNextServedView, not the lookup order, so
          // keep them matching the cleaner's constructor.
          ReflectiveImmLeakCleaner(mHF, mServedViewF, mNextServedViewF)
        } catch (e: NoSuchFieldException) {
          NoOpImmLeakCleaner.instance
        }
      }
      2 -> EmptyValue.instance
      3 -> null
      4 -> true
      // The task from the component's provider runs before the lifecycle observer call; the cast
      // throws ClassCastException for any other component type.
      5 -> {
        (JivoSdk.component() as JivoComponentImpl).taskProvider.get().run()
        JivoSdk.lifecycleObserver.a()
        Unit
      }
      6 -> SessionDefaults.instance
      7 -> DataDefaults.instance
      8 -> RouteDefaults.instance
      9 -> StateDefaults.instance
      10 -> ItemDefaults.instance
      11 -> Any::class.java
      12 -> {
        // Read only for the holder's static initialization
        KoinContextHolder.defaultContext
        // Throws IllegalStateException when no global Koin exists; otherwise logs the fallback
        // warning at INFO on every invocation.
        val koin: Koin = GlobalKoinContext.koin
          ?: throw IllegalStateException("KoinApplication has not been started")
        koin.c.log(
          LogLevel.INFO,
          "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\nUse KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message."
        )
        koin
      }
      13 -> {
        // Read only for the holder's static initialization
        KoinContextHolder.defaultContext
        val koin: Koin = GlobalKoinContext.koin
          ?: throw IllegalStateException("KoinApplication has not been started")
        koin.c.log(
          LogLevel.INFO,
          "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\nUse KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message."
        )
        // Same lookup and warning as index 12, but returns a member reached from the Koin instead
        // of the Koin itself.
        koin.a.d
      }
      14 -> {
        ConfiguredStore.shared
        val setup = StoreSetups.defaultStore
        StoreConfig.shared
        val configBuilder = StoreConfigBuilder()
        // The initializer is set before setup runs, and the config is built only after setup, so
        // setup sees the builder with it in place.
        configBuilder.initializer = BuilderSetups.storeInitializer
        setup.invoke(configBuilder)
        val config = StoreConfig(configBuilder)
        val registry = StoreRegistry()
        ConfiguredStore(config, registry)
      }
      15 -> androidx.compose.ui.node.a(3, 0, false)
      16 -> null
      // Indices 17, 18, 19 and 22 share this shape: a fresh registry and builder per call, setup
      // fills the builder, then ConfigBuilders.build makes the wrapped config, so two calls give
      // two independent configs.
      17 -> {
        val setup = ElementSetups.rendererSetup
        val registry = ConfigRegistry()
        val configBuilder = ElementConfigBuilder(registry)
        setup.invoke(configBuilder)
        val config = ConfigBuilders.build(configBuilder)
        ElementConfig(config)
      }
      18 -> {
        val setup = ElementSetups.modifierSetup
        val registry = ConfigRegistry()
        val configBuilder = ElementConfigBuilder(registry)
        setup.invoke(configBuilder)
        val config = ConfigBuilders.build(configBuilder)
        ElementConfig(config)
      }
      19 -> {
        val setup = BuilderSetups.nodeSetup
        val registry = ConfigRegistry()
        val configBuilder = NodeConfigBuilder(registry)
        setup.invoke(configBuilder)
        val config = ConfigBuilders.build(configBuilder)
        NodeConfig(config)
      }
      // Indices 3, 16, 20, 21 and 28 all yield null, so a null result does not show which provider
      // ran.
      20, 21 -> null
      22 -> {
        val setup = BuilderSetups.drawSetup
        val registry = ConfigRegistry()
        val configBuilder = DrawConfigBuilder(registry)
        setup.invoke(configBuilder)
        val config = ConfigBuilders.build(configBuilder)
        DrawConfig(config)
      }
      // Compiled anew per call; matches from the input start text like ![cat](a.png), group 1 cat
      // and group 2 a.png. Both groups are greedy, so ![a](b) ![c](d) gives group 1 a](b) ![c and
      // group 2 d.
      23 -> Pattern.compile("^!\\[(.*)]\\((.*)\\)")
      24 -> "read memory cache."
      25 -> "write memory cache error:"
      26 -> "write memory cache."
      27 -> "read memory cache error:"
      28 -> null
      else -> FallbackHolder(FallbackState())
    }
  }

  companion object {
    @JvmField
    val mainHandler = ProviderFactory2(0, 0)

    @JvmField
    val inputMethodFields = ProviderFactory2(0, 1)

    @JvmField
    val emptyValue = ProviderFactory2(0, 2)

    @JvmField
    val nullValue = ProviderFactory2(0, 3)

    @JvmField
    val trueValue = ProviderFactory2(0, 4)

    @JvmField
    val unitAction = ProviderFactory2(0, 5)

    @JvmField
    val sessionProvider = ProviderFactory2(0, 6)

    @JvmField
    val dataProvider = ProviderFactory2(0, 7)

    @JvmField
    val routeProvider = ProviderFactory2(0, 8)

    @JvmField
    val stateProvider = ProviderFactory2(0, 9)

    @JvmField
    val itemProvider = ProviderFactory2(0, 10)

    @JvmField
    val classProvider = ProviderFactory2(0, 11)

    @JvmField
    val koinProvider = ProviderFactory2(0, 12)

    @JvmField
    val koinContextProvider = ProviderFactory2(0, 13)

    @JvmField
    val storeProvider = ProviderFactory2(0, 14)

    @JvmField
    val configProvider = ProviderFactory2(0, 15)

    @JvmField
    val scopeProvider = ProviderFactory2(0, 16)

    @JvmField
    val rendererProvider = ProviderFactory2(0, 17)

    @JvmField
    val modifierProvider = ProviderFactory2(0, 18)

    @JvmField
    val nodeProvider = ProviderFactory2(0, 19)

    @JvmField
    val layoutProvider = ProviderFactory2(0, 20)

    @JvmField
    val measureProvider = ProviderFactory2(0, 21)

    @JvmField
    val drawProvider = ProviderFactory2(0, 22)

    @JvmField
    val patternProvider = ProviderFactory2(0, 23)

    @JvmField
    val cacheReadText = ProviderFactory2(0, 24)

    @JvmField
    val cacheWriteErrorText = ProviderFactory2(0, 25)

    @JvmField
    val cacheWriteText = ProviderFactory2(0, 26)

    @JvmField
    val cacheReadErrorText = ProviderFactory2(0, 27)

    @JvmField
    val nullProvider = ProviderFactory2(0, 28)

    @JvmField
    val fallbackProvider = ProviderFactory2(0, 29)
  }
}
