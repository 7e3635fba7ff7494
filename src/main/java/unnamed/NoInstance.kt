/*
 * Class with only a private constructor, so outside code cannot instantiate it.
 */
package unnamed

class NoInstance
private constructor() {
}
