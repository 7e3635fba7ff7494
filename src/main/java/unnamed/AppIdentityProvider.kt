/*
 * Declares an IdentityProvider built from an app context, app info and user ids.
 */
package unnamed

import android.content.Context

class AppIdentityProvider(
    val appContext: Context,
    val appInfoProvider: AppInfoProvider,
    val userIdsUseCase: UserIdsUseCase,
) : IdentityProvider
