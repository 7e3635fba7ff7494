/*
 * Builds one ComponentContainer during static initialization and publishes it as registry. Two
 * builders, one per module class, are filled in turn by their lists of initializer functions and
 * then register into the shared container. After that, the final initializers act on the container
 * directly, so they run against everything the two builders have already put there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class ReflectionRegistry {
   public static final ComponentContainer registry;

   static {
      ComponentContainer container = new ComponentContainer(20);
      kotlin.reflect.KClass moduleClass = Reflection.getOrCreateKotlinClass(PrimaryModule.class);
      Object builder = new ReflectionRegistryBuilder(moduleClass);
      Iterator iterator = ((ArrayList) ModuleLists.primaryInitializers).iterator();

      while(iterator.hasNext()) {
         ((Function1)iterator.next()).invoke(builder);
      }

      ((ReflectionRegistryBuilder)builder).registerInto(container);
      moduleClass = Reflection.getOrCreateKotlinClass(SecondaryModule.class);
      builder = new ReflectionRegistryBuilder(moduleClass);
      iterator = ((ArrayList) ModuleLists.secondaryInitializers).iterator();

      while(iterator.hasNext()) {
         ((Function1)iterator.next()).invoke(builder);
      }

      ((ReflectionRegistryBuilder)builder).registerInto(container);
      iterator = ((ArrayList) FinalModules.initializers).iterator();

      while(iterator.hasNext()) {
         ((Function1)iterator.next()).invoke(container);
      }

      // The published container is constructed from the working container's five maps.
      registry = new ComponentContainer((HashMap)container.contextual, (HashMap)container.polymorphic, (HashMap)container.polymorphicDefaults, (HashMap)container.polymorphicNames, (HashMap)container.polymorphicDeserializers);
   }
}
