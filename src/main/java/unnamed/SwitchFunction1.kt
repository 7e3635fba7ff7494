/*
 * Dispatches a single Function1 over seven behaviours chosen by kind. Kinds 0 to 5 cast the
 * argument and target to the types their branch needs. Any other kind, including the default 6
 * from the no-argument constructor, stores a Boolean into a holder. Branches either read target,
 * resume it or add to it, so target must already hold the matching type when invoke runs, or the
 * cast throws ClassCastException.
 */
package unnamed

import android.app.Activity

// One function class shared by several callbacks; kind selects the behaviour and target holds its state.
class SwitchFunction1(
    var target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The no-argument form leaves target null and selects the Boolean branch, where a null holder
     * turns the store into a no-op.
     */
    constructor() : this(null, 6)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val abstractStubParams = p0 as TypeCaster
                val avatarDecorationSearchTransition = target as TypeHolder
                val bitmap =
                    avatarDecorationSearchTransition.descriptor.computeType.invoke() as BuiltInType?
                return bitmap
            }
            1 -> {
                val bitmap = p0 as Activity?
                val modalView = target as CancellableContinuation<Activity?>
                // The isActive check keeps the branch from resuming a continuation that has
                // already completed or been cancelled.
                if (modalView.isActive()) {
                    modalView.resumeWith(Result.success(bitmap))
                }
                return Unit
            }
            2 -> {
                val member = p0 as CallableDescriptor
                val collector = target as MemberCollector
                collector.members.add(member)
                return Unit
            }
            3 -> {
                val spriteDrawer = p0 as ClassName
                val classLoaderCatchAllContextCreator = target as ModuleHolder
                val paramList =
                    classLoaderCatchAllContextCreator.getModule().getPackage(paramMapSize.builtInsPackage) as PackageView
                val bitmap = paramList.memberScope
                // A null member scope is reported first; if reportNullArgument returns, the !! on
                // the next line still throws.
                if (bitmap == null) ModuleHolder.reportNullArgument(11)
                val absActivity = bitmap!!.findClassifier(spriteDrawer, LookupOrigin.FROM_BUILTINS)
                // Both a failed lookup and a non-class result end in AssertionError, so this
                // branch returns only a Descriptor22.
                if (absActivity == null) {
                    throw AssertionError("Built-in class " + paramMapSize.builtInsPackage.child(spriteDrawer) + " is not found")
                }
                if (absActivity !is Descriptor22) {
                    throw AssertionError("Must be a class descriptor $spriteDrawer, but was $absActivity")
                } else {
                    return absActivity
                }
            }
            4 -> {
                // Returns true only when the member's containing declaration is the same instance
                // as target. This is an identity test, so an equal but distinct descriptor gives
                // false.
                val member = p0 as CallableDescriptor
                val owner = target as ClassDescriptor?
                return member.getContainingDeclaration() === owner
            }
            5 -> {
                val member = p0 as CallableDescriptor
                // Only non-private members are checked for an invisible counterpart in the owner.
                val accessible = !VisibilityUtils.isPrivate(
                    member.visibility
                ) && VisibilityUtils.findInvisibleMember(
                    VisibilityUtils.DEFAULT_RECEIVER,
                    member,
                    (target as Descriptor22?) ?: run {
                        // A null target is reported and then raises NullPointerException, so
                        // findInvisibleMember never receives null. The result is true only for a
                        // non-private member with no invisible counterpart.
                        VisibilityUtils.reportNullArgument(3)
                        throw NullPointerException()
                    }
                ) == null
                return accessible
            }
            else -> {
                // The cast is to non-null Boolean, so a null argument throws here before the
                // holder is touched.
                val bool = p0 as Boolean
                val holder = target as BooleanHolder?
                holder?.value = bool
                return Unit
            }
        }
    }
}
