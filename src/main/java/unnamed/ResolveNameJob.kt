/*
 * Resolves the text from a name source and publishes the result into the owner's displayName
 * state. A blank input publishes an empty string and never calls the resolver. A non-blank input
 * sets label 1, keeps the target state in a field and awaits resolve. Both paths then meet at a
 * single publish call.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

class ResolveNameJob(
    val owner: NameScreenModel,
    val source: NameSource,
    continuation: Continuation2?
) : SuspendLambda2(2, continuation), Function2<CoroutineScope, Continuation2?, Any?> {
    /**
     * Keeps the state to publish into while resolve is suspended, because the local copy does not
     * survive the resume.
     */
    var target: NameState? = null
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return ResolveNameJob(owner, source, completion)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation2?): Any? {
        return (create(p1, p2) as ResolveNameJob).invokeSuspend(Unit)
    }
    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var result = value
        val nameState: NameState?
        val resolved: String
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val model = owner
                nameState = model.displayName
                val name = (source as NameInput).value
                // For example, "  " takes this branch and publishes "", so the resolver sees only
                // non-blank names.
                if (StringChecks.isBlank(name)) {
                    resolved = ""
                } else {
                    target = nameState
                    label = 1
                    result = (model.nameResolver as NameResolver).resolve(name)
                    if (result === suspended) {
                        return suspended
                    }
                    resolved = result as String
                }
            }
            1 -> {
                // After a resume, the target saved before suspending replaces the local state.
                nameState = target
                ResultChecks.throwOnFailure(result)
                resolved = result as String
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (nameState as MutableState).publish(resolved)
        return Unit
    }
}
