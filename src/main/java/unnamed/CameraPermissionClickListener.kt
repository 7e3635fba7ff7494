/*
 * Dialog button listener for the chat fragment: the kind fixed at construction decides whether a
 * click opens the app's system details settings or shows a long toast about restricted camera
 * access. The dialog and the button index are not used, and the fragment must still be attached
 * when clicked, since requireContext throws otherwise.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.calmeria.tool.R

class CameraPermissionClickListener(
  val fragment: JivoChatFragment,
  val kind: Int,
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {

    // kind 0 opens the app's system settings page; any other kind shows the "camera access restricted" toast
    when(kind) {
      0 -> {
        val i = Intent()
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package-scheme URI carrying this app's package name makes the settings screen open
        // this app's own details page.
        i.setData(Uri.fromParts("package", fragment.requireContext().packageName, null as String?))
        fragment.startActivity(i)
      }
      else -> { Toast.makeText(fragment.requireContext(), R.string.Camera_Access_Restricted, 1).show() }
    }
  }
}
