/*
 * Declares a function descriptor reference that also exposes its value type.
 */
package unnamed;

public interface TypedEntity extends FunctionDescriptorRef {
   ValueType getType();
}
