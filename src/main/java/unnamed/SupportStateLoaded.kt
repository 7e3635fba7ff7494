/*
 * Holds loaded support data: the unread message count, the FAQ items and whether the chat is
 * shown.
 */
package unnamed

data class SupportStateLoaded(
    val unreadMessages: Int,
    val faqItems: List<FAQItem>,
    val isChatVisible: Boolean,
) : SupportState()
