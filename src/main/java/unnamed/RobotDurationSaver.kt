/*
 * Defines a two-argument suspend block that writes the captured duration under the
 * SELECTED_ROBOT_DURATION key into the editable preferences it receives. invoke builds a fresh
 * copy through create, which stores the first argument as preferences, and then runs that copy's
 * body once.
 */
package unnamed

class RobotDurationSaver(@JvmField val duration: Long, completion: ContinuationHandle?) :
    SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var preferences: Any? = null

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        val robotDurationSaver1 = RobotDurationSaver(duration, completion)
        robotDurationSaver1.preferences = value
        return robotDurationSaver1
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as EditablePreferences?, p2 as ContinuationHandle) as RobotDurationSaver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val editor = this.preferences as EditablePreferences
        editor.set(PreferenceKey("SELECTED_ROBOT_DURATION"), duration)
        return Unit
    }
}
