/*
 * On dismissal, notifies the owner's message controller, if one is set, and then starts
 * DismissWork through suspendifyOnThread. Drag start and drag end set and clear the owner's
 * isDragging flag.
 */
package unnamed

class MessageDismissListener(private val owner: MessageViewManager) :
    DismissDragListener
{
    override fun onDismiss()
    {
        owner.messageController?.let {
            (it as MessageDismissHandler).onMessageWillDismiss()
        }

        suspendifyOnThread(
            block = DismissWork(owner, null)
        )
    }

    override fun onDragStart()
    {
        owner.isDragging = true
    }

    override fun onDragEnd() {
        owner.isDragging = false
    }
}
