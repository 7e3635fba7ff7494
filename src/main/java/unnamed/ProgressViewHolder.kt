/*
 * Finds the image, progress, status, error and placeholder views in the given layout once, at
 * construction. The fields and the init block run in declaration order. Only image is typed
 * non-null, so a layout may lack the other views and their fields then hold null.
 */
package unnamed

import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.calmeria.tool.R

class ProgressViewHolder(layout: ViewGroup) {
    /**
     * Declared non-null, so a layout without R.id.image fails here when the holder is built.
     */
    val image: AppCompatImageView = layout.findViewById(R.id.image)
    val progress: ProgressBar? = layout.findViewById(R.id.progress)
    val status: AppCompatImageView? = layout.findViewById(R.id.status)

    init {
        layout.findViewById<TextView>(R.id.time)
    }

    val error: TextView? = layout.findViewById(R.id.error)
    val placeholder: AppCompatImageView? = layout.findViewById(R.id.placeholder)
}
