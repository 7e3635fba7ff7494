/*
 * Base for actions that run through a single no-argument execute method.
 */
package unnamed;

public abstract class TaskAction {
    public abstract void execute();
}
