/*
 * getMainActivity promises a non-null activity; getCurrent may return null.
 */
package unnamed

import com.multiplatform.screens.MainActivity

/** Gives the running MainActivity to code outside it. */
interface ActivityProvider {
    fun getMainActivity(): MainActivity

    fun getCurrent(): MainActivity?
}
