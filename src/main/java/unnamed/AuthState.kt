/*
 * Immutable authentication screen state; data-class equality compares all seven fields, so any
 * single change yields a distinct state.
 */
package unnamed

data class AuthState constructor(
  @JvmField val isLoading: Boolean,
  @JvmField val selectedTab: AuthTab,
  @JvmField val loginState: LoginState,
  @JvmField val registerState: RegisterState,
  @JvmField val captchaState: CaptchaState,
  @JvmField val availableSocialAuthTypes: List<*>,
  @JvmField val isAuthButtonEnabled: Boolean,
)
