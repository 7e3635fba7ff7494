package unnamed

/**
 * Action carrying an error reported by the platform.
 */
internal data class PlatformActionOnPlatformError(val error: WebViewError) : PlatformAction
