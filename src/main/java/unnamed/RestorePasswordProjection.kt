/*
 * Combines the email, editing-end and error-message flows into one state flow held in the
 * projection scope, starting from an empty EmailFormState. combineFlows receives the three flows
 * and a SuspendCaseLambda. The start policy passes a stop timeout of 5000 ms and a replay
 * expiration of Long.MAX_VALUE.
 */
package unnamed

public class RestorePasswordProjection(
    email: RestorePasswordEmailParams,
    isEditingEnd: RestorePasswordEditingState,
    errorMessage: RestorePasswordErrorMessage
): BaseProjection(AppUtils2.createCoroutineNameContext("RestorePasswordProjection", "RestorePasswordProjection")) {

    public val state: AccountState = FlowOperators.toStateFlow(
        flow = FlowOperators.combineFlows(
            email.flow,
            isEditingEnd.flow,
            errorMessage.flow,
            SuspendCaseLambda(
                key = 4,
                kind = 2,
                continuation = null
            )
        ),
        scope = projectionScope as ManagedScope,
        started = StartPolicy(
            stopTimeoutMillis = 5000,
            replayExpirationMillis = Long.MAX_VALUE
        ),
        initialValue = EmailFormState()
    )

}
