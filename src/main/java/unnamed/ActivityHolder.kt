/*
 * Keeps the current MainActivity and a list of actions that wait for one. getCurrent returns the
 * activity or null, while getMainActivity throws NullPointerException when none is set.
 */
package unnamed

import com.multiplatform.screens.MainActivity

/**
 * Holds the MainActivity while it exists; actions queued while there is none run once it is
 * created (MainActivity.onCreate runs and clears them).
 */
class ActivityHolder : ActivityProvider {
    var activity: MainActivity? = null

    val pendingActions: MutableList<(MainActivity) -> Unit> = ArrayList()

    override fun getMainActivity(): MainActivity = activity!!

    override fun getCurrent(): MainActivity? = activity
}
