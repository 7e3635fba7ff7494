/*
 * Declares a source that returns a non-null MessageData on request.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MessageProvider {

    @NotNull
    MessageData getMessage();

}
