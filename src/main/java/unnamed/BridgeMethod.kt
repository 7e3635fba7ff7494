package unnamed

/** A command that the platform WebView's JavaScript bridge carries out. */
interface BridgeMethod
