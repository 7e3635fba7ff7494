/*
 * Creates one of two values for a request event, chosen by kind: an action that sets the event's
 * social auth type, or an analytics click event that names the sign-in method resolved from that
 * auth type.
 */
package unnamed

public class DefinitionFactory3(
    public val event: DoRequestEvent,
    public val kind: Int,
) : Function0<Any?> {

    public override fun invoke(): Any? = when (kind) {
        0 -> run {
            val authType = event.authType
            SetSocialAuthType(authType)
        }

        else -> run {
            val method = MethodNameResolver.resolve(event.authType)
            // The event name is the shared event prefix joined with " - Click", and the resolved
            // method is passed as a single "method" parameter.
            val clickEvent = AnalyticsEvent2(StringUtils.join(AppStrings.eventPrefix, " - Click"), StringUtils.mapOfEntry("method", JsonNavigator.primitive(method)), 9)
            AnalyticsEvent4(clickEvent)
        }
    }
}
