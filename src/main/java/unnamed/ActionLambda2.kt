/*
 * Acts as a one-argument callback whose behavior depends on mode: mode 0 marks the owning
 * ActionState dirty and runs its invalidate callback, while any other mode draws the state's root
 * group scaled by its scaleX and scaleY.
 */
package unnamed

class ActionLambda2(val owner: ActionState, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val vectorNode = obj as QN2?
                this.owner.isDirty = true
                (this.owner.invalidateCallback as Function0<*>).invoke()
            }

            else -> {
                val drawScope = obj as Mg0
                val action = this.owner.rootGroup
                val offset = this.owner.scaleX
                val size = this.owner.scaleY
                val native: ValueWrapper = ValueWrapper.origin
                val drawContext = drawScope.S()
                // The size is captured here so it can be written back after the group draws,
                // matching the canvas save and restore.
                val context = drawContext.size()
                drawContext.canvas().save()
                (drawContext.transform as CustomTabsBuilder).scale(offset, size, native)
                action.draw(drawScope)
                drawContext.canvas().restore()
                drawContext.setSize(context)
            }
        }
    }
}
