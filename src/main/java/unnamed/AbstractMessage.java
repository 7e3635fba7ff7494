/*
 * Base for messages that compute their encoded size and write themselves to a coded output.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMessage {
    protected int memoizedHashCode = 0;

    public abstract int byteSize(MessageSchema schema);

    public abstract void writeDirectlyTo(CodedOutput output) throws IOException;
}
