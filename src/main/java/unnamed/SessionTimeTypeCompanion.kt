package unnamed

/** SessionTimeType's companion; the enum builds it once with the default-constructor marker. */
class SessionTimeTypeCompanion(marker: kotlin.jvm.internal.DefaultConstructorMarker?)
