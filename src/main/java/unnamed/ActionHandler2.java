/*
 * Abstract callback that receives a NewDeviceResult through its one handle method.
 */
package unnamed;

public abstract class ActionHandler2 {
    public abstract void handle(NewDeviceResult newDeviceResult);
}
