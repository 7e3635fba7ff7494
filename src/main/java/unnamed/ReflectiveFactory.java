/*
 * Creates objects through reflection in one of two ways fixed at construction: variant 0 calls a
 * no-argument constructor, and variant 1 calls a static method with the target class and
 * Object.class. Any failure is rethrown as is, so a reflection error such as
 * InvocationTargetException reaches the caller as that exception, with the real cause inside it.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectiveFactory extends BitUtil {
   public final int variant;
   public final AccessibleObject member;
   public final Class targetClass;

   public ReflectiveFactory(Constructor member, Class targetClass) {
      super();
      this.variant = 0;
      this.member = member;
      this.targetClass = targetClass;
   }

   public ReflectiveFactory(Method member, Class targetClass) {
      super();
      this.variant = 1;
      this.member = member;
      this.targetClass = targetClass;
   }

   @Override
   public final Object construct() {
      try {
         AccessibleObject member = this.member;
         switch(this.variant) {
         case 0:
            // A null argument array counts as no arguments for a constructor without parameters.
            return ((Constructor) member).newInstance((Object[]) null);
         default:
            Object[] args = new Object[]{this.targetClass, Object.class};
            // The null receiver requires the method to be static.
            return ((Method) member).invoke(null, args);
         }
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   @Override
   public final String toString() {
      switch(this.variant) {
      case 0:
         return this.targetClass.getName();
      default:
         return this.targetClass.getName();
      }
   }

   // Rethrows any throwable without wrapping it, checked or not.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
