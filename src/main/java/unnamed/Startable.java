/*
 * Single-method contract for objects that can be started with no arguments.
 */
package unnamed;

public interface Startable {
    void start();
}
