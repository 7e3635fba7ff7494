/*
 * A handler reports whether it accepts a source reference, then handles that source.
 */
package unnamed;

public interface StepHandler {
    boolean canHandle(SourceRef sourceRef);

    Object handle(StepContext context, SourceRef sourceRef, StepTarget target, StepOptions options, StepCallback callback);
}
