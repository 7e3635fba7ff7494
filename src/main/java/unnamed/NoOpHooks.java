/*
 * Two static hooks, warmUp and tearDown, both with empty bodies.
 */
package unnamed;

public abstract class NoOpHooks {
    public static void warmUp() {}

    public static void tearDown() {}
}
