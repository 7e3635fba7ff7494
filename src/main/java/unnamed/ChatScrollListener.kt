/*
 * Serves as one RecyclerView scroll callback with two behaviours chosen by kind. Kind 0 casts
 * target to a ScrollbarState and, on each scroll, recomputes whether each axis needs a scrollbar,
 * the thumb offset and length, and the scrollbar state. Any other kind casts target to a chat
 * fragment. Near the end of the list, it asks the fragment's view model to load the next page and
 * sends a history request keyed by the last loaded item.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.ui.chat.JivoChatFragment

class ChatScrollListener(
    private val target: Any,
    private val kind: Int,
) : ScrollListener() {
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                var scrollbar = target as ScrollbarState
                val horizontalScrollOffset = view.computeHorizontalScrollOffset()
                val verticalScrollOffset = view.computeVerticalScrollOffset()
                val verticalScrollRange = scrollbar.recyclerView.computeVerticalScrollRange()
                val verticalTrack = scrollbar.verticalTrackLength
                val minSize = scrollbar.minimumSize
                // An axis counts as scrollable only when its content range exceeds its track and
                // the track is at least minimumSize; for example, range 4000, track 1000 and
                // minimum 48 give true.
                val needVertical = verticalScrollRange - verticalTrack > 0 && verticalTrack >= minSize
                scrollbar.verticalScrollable = needVertical
                val horizontalScrollRange = scrollbar.recyclerView.computeHorizontalScrollRange()
                val horizontalTrack = scrollbar.horizontalTrackLength
                val needHorizontal = horizontalScrollRange - horizontalTrack > 0 && horizontalTrack >= minSize
                scrollbar.horizontalScrollable = needHorizontal
                // When neither axis is scrollable, the state is forced to 0, and the thumb fields
                // keep their previous values.
                if (!needVertical && !needHorizontal) {
                    if (scrollbar.scrollState != 0) {
                        scrollbar.setState(0)
                    }
                    return
                }
                if (needVertical) {
                    val height = verticalTrack
                    val heightF = height.toFloat()
                    // The offset maps the viewport centre onto the track; for example, track 1000,
                    // range 4000 and offset 1000 give (500 + 1000) * 1000 / 4000 = 375.
                    scrollbar.verticalThumbOffset = ((heightF / 2.0f + verticalScrollOffset) * heightF / verticalScrollRange).toInt()
                    // The length is track times track over range in integer arithmetic, capped at
                    // the track; for example, 1000 * 1000 / 4000 = 250.
                    scrollbar.verticalThumbLength = Math.min(height, (verticalTrack * height) / verticalScrollRange)
                }
                // This reads back the flag stored just above, so it always equals needHorizontal.
                if (scrollbar.horizontalScrollable) {
                    var width = horizontalTrack
                    val widthF = width.toFloat()
                    scrollbar.horizontalThumbOffset = ((widthF / 2.0f + horizontalScrollOffset) * widthF / horizontalScrollRange).toInt()
                    scrollbar.horizontalThumbLength = Math.min(width, (width * width) / horizontalScrollRange)
                }
                val state = scrollbar.scrollState
                // Only states 0 and 1 are moved to 1; any other state is left unchanged.
                if (state == 0 || state == 1) {
                    scrollbar.setState(1)
                    return
                }
                return
            }
            else -> {
                val layoutManager = view.layoutManager
                // This cast throws if the RecyclerView has no LinearLayoutManager.
                val linearLayoutManager = layoutManager as LinearLayoutManager

                val lastPosition = linearLayoutManager.H0()
                // The threshold compares lastPosition with count - 3; with count 20, positions 17
                // and above pass.
                val count = linearLayoutManager.z()
                // Load older history once the list is scrolled near its end
                if (lastPosition >= count - 3) {
                    val chatFragment = target as JivoChatFragment
                    val viewModel = chatFragment.c0()
                    val paginationRepository = viewModel.paginationRepository
                    val paginationState = paginationRepository.state
                    val canLoadMore = paginationState.canLoadMore()
                    val totalPagesReached = paginationState.isTotalPagesReached()
                    // The check runs again on every scroll event past the threshold, so this
                    // pagination state alone decides whether another page is requested.
                    if (canLoadMore && !totalPagesReached) {
                        paginationRepository.loadNextPage()

                        val listHistoryState = viewModel.historyRepository.state
                        // An empty history gives null; the page load still starts, but no socket
                        // message is sent.
                        val item = ArrayUtils.lastOrNull(listHistoryState.items())
                        val lastItemModel = item as ItemModel?
                        if (lastItemModel != null) {
                            // The request is built from the last history item's messageId and sent
                            // through the view model's transmitter, cast to SocketSender.
                            val loadingHistoryEvent = SocketMessage.f(lastItemModel.messageId())
                            (viewModel.messageTransmitter as SocketSender).send(loadingHistoryEvent)
                        }
                    }
                    return
                }
                return
            }
        }
    }
}
