/*
 * Callback with no arguments, invoked when a system condition changes.
 */
package unnamed;

public interface ConditionChangeListener {

    public abstract void systemConditionChanged();

}
