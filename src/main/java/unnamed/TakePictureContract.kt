/*
 * Camera capture contract that passes the caller's Uri as the photo output location. On a
 * successful result it returns that same Uri.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class TakePictureContract : ActivityResultContract<Uri, Uri?>() {
    private var pendingUri: Uri? = null
    override fun createIntent(context: Context, input: Uri): Intent {
        // Remembered because the result is read from this field, not from the returned intent.
        pendingUri = input
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK && pendingUri != null) {
            pendingUri
        } else null
}
