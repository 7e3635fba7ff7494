/*
 * Sends debug, info, warn and error messages as LoggingEvents to the logger repository of a
 * LoggerContext that can be set only once. The constructor used fixes mode. The no-arg and
 * ContextOwner constructors give mode 0, and the constructor taking a context and an origin gives
 * mode 1. In mode 1, debug and error take the event origin from getOrigin(); otherwise the owner
 * is cast to ContextAware. Until a context is set, events are dropped, and only the first dropped
 * event prints a console notice.
 */
package unnamed;

public class ContextAwareBase implements ContextAware {
    public LoggerContext context;
    public int warnCount;
    /**
     * Origin attached to emitted events. The no-arg constructor sets it to this object.
     */
    public final Object owner;
    /**
     * 0 or 1, fixed by the constructor. Only debug and error choose their origin by it; setContext
     * and callAppenders act the same in both modes.
     */
    public final int mode;

    /**
     * With no context yet, any event before setContext ends in the one-time console notice.
     */
    public ContextAwareBase() {
        this.mode = 0;
        this.warnCount = 0;
        this.owner = this;
    }

    /**
     * Mode 1: the context is given here, so a later setContext accepts only this same instance.
     */
    public ContextAwareBase(LoggerContext loggerContext, Object obj) {
        this.mode = 1;
        this.warnCount = 0;
        this.context = loggerContext;
        this.owner = obj;
    }

    public ContextAwareBase(ContextOwner contextOwner) {
        this.mode = 0;
        this.warnCount = 0;
        this.owner = contextOwner;
    }

    /**
     * Set-once rule: the first non-null context is stored, passing the same instance again does
     * nothing, and passing a different one throws IllegalStateException.
     */
    @Override
    public void setContext(LoggerContext loggerContext) {
        LoggerContext loggerContext2;
        switch (this.mode) {
            case 0:
                loggerContext2 = this.context;
                if (loggerContext2 != null) {
                    if (loggerContext2 != loggerContext) {
                        throw new IllegalStateException("Context has been already set");
                    }
                    return;
                }
                this.context = loggerContext;
                break;
            default:
                loggerContext2 = this.context;
                if (loggerContext2 != null) {
                    if (loggerContext2 != loggerContext) {
                        throw new IllegalStateException("Context has been already set");
                    }
                    return;
                }
                this.context = loggerContext;
                break;
        }
    }

    /**
     * Level-0 event. In mode 1 the origin comes from getOrigin(), so a subclass that overrides it
     * changes the reported origin.
     */
    public final void debug(String str) {
        switch (this.mode) {
            case 0:
                callAppenders(new LoggingEvent(str, (ContextAware) this.owner, 0));
                break;
            default:
                callAppenders(new LoggingEvent(str, getOrigin(), 0));
                break;
        }
    }

    /**
     * Carries the throwable with level 2, with the origin chosen by mode as in debug.
     */
    public final void error(String str, Throwable th) {
        switch (this.mode) {
            case 0:
                callAppenders(new LoggingEvent(str, th, 2, (ContextAware) this.owner));
                break;
            default:
                callAppenders(new LoggingEvent(str, th, 2, getOrigin()));
                break;
        }
    }

    /**
     * Casts owner to ContextAware in every mode, so owner must implement ContextAware when this is
     * called.
     */
    public void info(String str) {
        callAppenders(new LoggingEvent(str, (ContextAware) this.owner, 2));
    }

    public Object getOrigin() {
        return this.owner;
    }

    /**
     * Level-1 event with the same ContextAware cast of owner as info, regardless of mode.
     */
    public void warn(String str) {
        callAppenders(new LoggingEvent(str, (ContextAware) this.owner, 1));
    }

    /**
     * Delivers to the repository's appendLoop. With a context whose loggerRepository is null, the
     * event is dropped without a notice.
     */
    public final void callAppenders(LoggingEvent loggingEvent) {
        switch (this.mode) {
            case 0:
                LoggerContext loggerContext = this.context;
                if (loggerContext == null) {
                    // Post-increment: i is the count before this call, so only the first
                    // context-less event prints, e.g. counts 0 then 1, 2 print nothing more.
                    int i = this.warnCount;
                    this.warnCount = i + 1;
                    if (i == 0) {
                        System.out.println("LOGBACK: No context given for " + this);
                        break;
                    }
                } else {
                    LoggerRepository loggerRepository = loggerContext.loggerRepository;
                    if (loggerRepository != null) {
                        loggerRepository.appendLoop(loggingEvent);
                        break;
                    }
                }
                break;
            default:
                LoggerContext loggerContext2 = this.context;
                if (loggerContext2 == null) {
                    int i2 = this.warnCount;
                    this.warnCount = i2 + 1;
                    if (i2 == 0) {
                        System.out.println("LOGBACK: No context given for " + this);
                        break;
                    }
                } else {
                    LoggerRepository loggerRepository2 = loggerContext2.loggerRepository;
                    if (loggerRepository2 != null) {
                        loggerRepository2.appendLoop(loggingEvent);
                        break;
                    }
                }
                break;
        }
    }
}
