/*
 * Computes one of three values for a reflected annotation, chosen by kind: its arguments as a
 * name-to-value map, its class's qualified name, or its class type resolved in the owner's module.
 */
package unnamed

import java.util.ArrayList

class ClassLookupLambda(val owner: LookupContext, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {

        return when (kind) {
            0 -> {

                val arguments = owner.items.arguments()

                val pairs: ArrayList<Pair<ArgumentName, ArgumentValue>> = arrayListOf()
                for (argument in arguments) {
                    // Unnamed arguments share ArgumentNames.fallback as their key, so in toMap the
                    // last of them wins.
                    val name = (argument as ReflectedAnnotationArgument).name ?: ArgumentNames.fallback
                    // Arguments the owner cannot resolve are skipped, not mapped to null.
                    val value =
                        owner
                            .resolveValue(argument)
                            ?: continue
                    pairs += name to value
                }
                pairs.toMap()
            }
            1 ->
                ReflectClassIds
                    .classIdOf(
                        ClassMappings.javaClassOf(ClassMappings.kotlinClassOf(owner.items.annotationClass)),
                    ).asFqName()
            else -> {

                // Any kind other than 0 or 1 lands here; with no qualified name an error type is
                // returned.
                val fqName = owner.fqName()
                val source = owner.items
                if (fqName == null) {
                    ErrorTypes.create("No fqName: $source")
                } else {
                    val context = owner.context
                    var descriptor =
                        ClassLookup.findClass(
                            fqName,
                            (context.components as ResolverComponents).module.descriptor,
                        )
                    // When the module holds no class for the name, the Java class behind the
                    // annotation is resolved, and failing that a fallback class for the top-level
                    // id is used.
                    if (descriptor == null) {
                        val javaClass =
                            ReflectedJavaClass(
                                ClassMappings.javaClassOf(ClassMappings.kotlinClassOf(source.annotationClass)),
                            )
                        val components = context.components as ResolverComponents
                        descriptor = components.resolverHolder.resolver.resolveClass(javaClass)
                            ?: FallbackClassFactory.getOrCreate(
                                components.module,
                                ClassIdentifier.topLevel(fqName),
                                components.deserialization.components().fallbackClasses,
                            )
                    }
                    descriptor.defaultType()
                }
            }
        }
    }
}
