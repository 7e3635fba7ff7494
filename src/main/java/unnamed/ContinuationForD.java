/*
 * Continuation for SettingsRepository.fetch. Resuming stores the result, sets the top bit of flags
 * and calls fetch again with two null arguments and this object as the continuation. Its other
 * public fields are not touched here.
 */
package unnamed;

public final class ContinuationForD extends Continuation3 {
    public SourceOrigin cache;
    public RequestContext context;
    public SettingsRequest request;
    public SettingsSource flow;
    public SettingsRepository repository;
    public Object result;
    public int flags;
    public final SettingsRepository receiver;

    public ContinuationForD(SettingsRepository settingsRepository, Continuation3 continuation3) {
        super(continuation3);
        receiver = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Integer.MIN_VALUE is only the sign bit, so the OR leaves the low bits of flags as they
        // were.
        flags |= Integer.MIN_VALUE;
        return receiver.fetch(null, null, this);
    }
}
