/*
 * State object for a suspended handlePrompt call. Resuming stores the result, sets label's sign
 * bit as the resume marker and calls handlePrompt again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class PromptContinuation extends Continuation3 {
	int label;
	Object result;
	final PromptHandler handler;

	public PromptContinuation(PromptHandler promptHandler, Continuation<? super PromptContinuation> continuation) {
		super(continuation);
		this.handler = promptHandler;
	}

	@Override
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.handler.handlePrompt(this);
	}
}
