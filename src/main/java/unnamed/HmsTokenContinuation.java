/*
 * State object for a suspended getHMSTokenTask call. On resume it stores the result, sets label's
 * sign bit as the resume marker and re-enters getHMSTokenTask with itself and a null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class HmsTokenContinuation extends Continuation3 {
	int label;
	Object result;
	Object savedArg;
	final HmsTokenHandler handler;

	public HmsTokenContinuation(HmsTokenHandler hmsTokenHandler, Continuation<? super HmsTokenContinuation> continuation) {
		super(continuation);
		this.handler = hmsTokenHandler;
	}

	@Override
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.handler.getHMSTokenTask(null, this);
	}
}
