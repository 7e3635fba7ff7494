/*
 * Empty class whose private constructor stops code outside it from creating instances.
 */
package unnamed

public class NoInstances private constructor() {
}
