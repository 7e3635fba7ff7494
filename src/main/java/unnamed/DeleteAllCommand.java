/*
 * Edit command that empties a text buffer by replacing the range from 0 to its length with "". All
 * instances are equal to each other, and the hash comes from the class, so equal commands hash
 * alike.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class DeleteAllCommand implements TextEditCommand {
    @Override
    public final void execute(TextEditBuffer buffer) {
        buffer.replace(0, ((BufferText) buffer.content).length(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
