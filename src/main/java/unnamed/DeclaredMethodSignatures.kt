package unnamed

import java.lang.reflect.Method

// Builds a constructor-style descriptor from the class's declared methods in sorted order
internal class DeclaredMethodSignatures(jClass: Class<*>) : MemberDescriptor() {

    /**
     * Sorting makes the descriptor independent of the order reflection returns declared methods,
     * which is not guaranteed.
     */
    val methodSignatures: List<Method> =
        jClass.declaredMethods.sortedWith(MethodSignatureMapper(22))

    override fun signature(): String =

        methodSignatures.joinToString(
            "", "<init>(", ")V", transform = NodeScope.descriptor
        )
}
