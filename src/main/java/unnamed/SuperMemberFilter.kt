/*
 * Looks up members of the given class name in a MemberIndex. Mode 0 returns contributed functions
 * for a builtins lookup, and any other mode returns contributed variables for a super-member
 * lookup.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SuperMemberFilter(
    private val scope: ClassName,
    private val mode: Int,
) : Lambda<Any?>(1), (MemberIndex) -> Any? {
    override fun invoke(members: MemberIndex): Any? =
        when (mode) {
            0 -> members.contributedFunctions(scope, LookupReason.FROM_BUILTINS)
            else -> {
                val ordinal = LookupReason.WHEN_GET_SUPER_MEMBERS
                members.contributedVariables(
                    scope,
                    ordinal,
                )
            }
        }
}
