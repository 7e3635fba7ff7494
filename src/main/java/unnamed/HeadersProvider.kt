/*
 * Builds, once at construction, a fixed header map from the app info and locale providers, and
 * exposes it in a MutableStateFlow as a successful Result. Values are read only here.
 */
package unnamed

import io.ktor.http.ContentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Lazy

/**
 * Cнэпшот параметров клиента
 */
class HeadersProvider(
    appInfoProvider: AppInfoProvider,
    uidProvider: UidProvider,
    localeProvider: LocaleProvider,
) : HeadersSource {

    /**
     * The initializer runs only on the first read of value, and at most once under lazy's default
     * synchronized mode.
     */
    val lazyCache: Lazy<Any?> = lazy(Initializers(14))

    /**
     * buildMap keeps insertion order. In X-R-App, listOfNotNull drops an installation id that
     * failed, giving name@version instead of name@version@id.
     */
    val headers = MutableStateFlow(
        Result.success(
            buildMap {
                /**ContentType**/
                put("Content-Type", ContentType.Application.Json.toString())

                /**Язык пользователя**/
                put("Accept-Language", localeProvider.locale)

                put("platform_os", "android")

                /**Окружение, версия и идентификатор приложения через "@"**/
                put(
                    "X-R-App",
                    listOfNotNull(
                        appInfoProvider.environment.name,
                        appInfoProvider.versionName,
                        appInfoProvider.installationId.getOrNull(),
                    ).joinToString("@")
                )
            }
        )
    )

}
