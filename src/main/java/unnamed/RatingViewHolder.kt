/*
 * Binds a rating list item to a shared RatingState. init wires the view binding once per holder
 * and forwards each rating-bar change and comment edit to the view model. bind passes a RatingItem
 * payload on to onRatingSubmitted.
 */
package unnamed

import android.view.View
import androidx.core.widget.addTextChangedListener

class RatingViewHolder(itemView: View, lifecycleOwner: LifecycleOwner, val viewModel: RatingState) :
    BaseViewHolder(itemView) {
    init {
        RatingItemBinding.bind(itemView).apply {
            this.viewModel = this@RatingViewHolder.viewModel
            // Lets the binding's observed values update with this owner's lifecycle.
            this.lifecycleOwner = lifecycleOwner
            ratingBar.setOnJivoRatingBarChangeListener { _, rating ->
                this@RatingViewHolder.viewModel.onRatingUpdated(rating)
            }
            comment.addTextChangedListener { text ->
                this@RatingViewHolder.viewModel.onCommentUpdated(text)
            }
        }
    }

    override fun bind(item: AdapterItem) {
        super.bind(item)
        (item.payload() as? RatingItem)?.let {
            viewModel.onRatingSubmitted(it)
        }
    }
}
