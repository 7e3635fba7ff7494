/*
 * Exposes a non-null MessageBody through getMessage for any implementing type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HasMessage {

    @NotNull
    MessageBody getMessage();

}
