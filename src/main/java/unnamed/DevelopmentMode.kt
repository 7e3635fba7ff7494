package unnamed

/**
 * Read once from the system property; false when it is missing or not "true".
 */
val DEVELOPMENT_MODE = (System.getProperty("io.ktor.development")?.toBoolean()) ?: false
