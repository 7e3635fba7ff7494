/*
 * Unchecked exception that carries the Fragment it concerns together with an optional message.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentException(val fragment: Fragment, message: String?) :
    RuntimeException(message) {
}
