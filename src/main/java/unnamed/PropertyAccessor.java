package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Reads a property value through get, and through invoke as a Function1.
 */
public interface PropertyAccessor extends PropertyDelegate, Function1 {
  /** Provides access to the property delegate. */
  Object getDelegate(Object receiver);

  Object get(Object receiver);

  PropertyGetter getGetter();
}
