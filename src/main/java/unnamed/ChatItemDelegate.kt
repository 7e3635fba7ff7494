/*
 * Builds the view holders for nine kinds of chat list item. Each constructor passes a number and a
 * layout to ItemDelegate, fixes itemType and stores the lifecycle host and a view-model provider.
 * createViewHolder later casts that provider back to the factory type the chosen constructor
 * accepted, gets a view model from it and wraps the inflated view in the matching holder. The
 * provider type and itemType set together must agree, or the casts in createViewHolder throw
 * ClassCastException.
 */
package unnamed

import android.view.View
import com.calmeria.tool.R

// The unused marker parameters only tell the constructors apart.
class ChatItemDelegate : ItemDelegate {
    // Selects the view holder built by createViewHolder
    private val itemType: Int
    private val lifecycleOwner: LifecycleHost
    /**
     * Stored as the common InstanceProvider type, so the concrete factory type is not kept;
     * createViewHolder recovers it by casting according to itemType.
     */
    private val viewModelProvider: InstanceProvider

    /**
     * The overloads differ by provider type as well as by marker type. For example,
     * ViewModelFactory with a Byte gives itemType 1, while MessageViewModelFactory with a Byte
     * gives itemType 7.
     */
    constructor(
        lifecycleOwner: LifecycleHost,
        viewModelProvider: ViewModelFactory
    ) : super(12, R.layout.dg_item_agent_file) {
        itemType = 0
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = viewModelProvider
    }

    constructor(
        lifecycleOwner: LifecycleHost,
        viewModelProvider: ViewModelFactory,
        marker: Char
    ) : super(13, R.layout.dg_item_client_file) {
        itemType = 2
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = viewModelProvider
    }

    constructor(
        lifecycleOwner: LifecycleHost,
        viewModelProvider: ViewModelFactory,
        marker: Int
    ) : super(7, R.layout.dg_item_client_image) {
        itemType = 3
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = viewModelProvider
    }

    constructor(
        lifecycleOwner: LifecycleHost,
        viewModelProvider: ViewModelFactory,
        marker: Byte
    ) : super(9, R.layout.dg_item_agent_image) {
        itemType = 1
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = viewModelProvider
    }

    /**
     * Same Byte marker as the agent-image constructor, but the MessageViewModelFactory parameter
     * picks this overload.
     */
    constructor(
        lifecycleOwner: LifecycleHost,
        viewModelProvider: MessageViewModelFactory,
        marker: Byte
    ) : super(11, R.layout.dg_item_uploading_file) {
        itemType = 7
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = viewModelProvider
    }

    constructor(
        lifecycleOwner: LifecycleHost,
        viewModelProvider: MessageViewModelFactory,
        marker: Char
    ) : super(10, R.layout.dg_item_uploading_image) {
        itemType = 8
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = viewModelProvider
    }

    constructor(
        lifecycleOwner: LifecycleHost,
        viewModelProvider: MessageViewModelFactory
    ) : super(6, R.layout.dg_item_client_text) {
        itemType = 4
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = viewModelProvider
    }

    /**
     * This is the only constructor taking Module9, and it is the only source of itemType 5.
     */
    constructor(
        lifecycleOwner: LifecycleHost,
        itemViewModelProvider: Module9
    ) : super(15, R.layout.dg_item_contact_form) {
        itemType = 5
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = itemViewModelProvider
    }

    constructor(
        lifecycleOwner: LifecycleHost,
        itemViewModelProvider: ViewModelFactory,
        marker: Short
    ) : super(17, R.layout.dg_item_rating) {
        itemType = 6
        this.lifecycleOwner = lifecycleOwner
        this.viewModelProvider = itemViewModelProvider
    }

    /**
     * The constructors only set values 0 to 8, so else handles exactly 8. Example: the
     * (LifecycleHost, MessageViewModelFactory, Char) constructor sets 8, which reaches else and
     * builds an UploadingImageViewHolder.
     */
    override fun createViewHolder(itemView: View): ItemViewHolder = when (itemType) {
        0 -> {
            // The result of get() is cast to the type this holder needs; a provider yielding any
            // other type fails here rather than at construction.
            val viewModel = (viewModelProvider as ViewModelFactory).get() as AgentMediaTypes
            AgentFileViewHolder(itemView, lifecycleOwner, viewModel)
        }
        1 -> {
            val viewModel = (viewModelProvider as ViewModelFactory).get() as AgentItemViewModel
            AgentImageViewHolder(itemView, lifecycleOwner, viewModel)
        }
        2 -> {
            val viewModel = (viewModelProvider as ViewModelFactory).get() as ClientFileViewModel
            ClientFileViewHolder(itemView, lifecycleOwner, viewModel)
        }
        3 -> {
            val viewModel = (viewModelProvider as ViewModelFactory).get() as AgentMediaViewModel
            ClientImageViewHolder(itemView, lifecycleOwner, viewModel)
        }
        4 -> {
            val viewModel = (viewModelProvider as MessageViewModelFactory).get() as ChatItem9
            ClientTextViewHolder(itemView, lifecycleOwner, viewModel)
        }
        5 -> {
            val viewModel = (viewModelProvider as Module9).get() as ContactFormViewModel
            // This branch's holder is ContactFormCallback, yet it is still returned as an
            // ItemViewHolder.
            ContactFormCallback(itemView, lifecycleOwner, viewModel)
        }
        6 -> {
            val viewModel = (viewModelProvider as ViewModelFactory).get() as RatingViewModel
            RatingViewHolder(itemView, lifecycleOwner, viewModel)
        }
        7 -> {
            val viewModel = (viewModelProvider as MessageViewModelFactory).get() as QueueViewModel
            UploadingFileViewHolder(itemView, lifecycleOwner, viewModel)
        }
        else -> {
            val viewModel = (viewModelProvider as MessageViewModelFactory).get() as ChatItem7
            UploadingImageViewHolder(itemView, lifecycleOwner, viewModel)
        }
    }
}
