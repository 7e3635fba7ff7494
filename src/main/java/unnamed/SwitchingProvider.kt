/*
 * get() builds a new object on every call, chosen by switchId. Ids 1 to 9 build a ChatItemDelegate
 * tied to the fragment's view lifecycle owner, 0 builds the SDK database, and any other id builds
 * a PushMessageDispatcher. Each branch casts module and provider to the types it needs, so the
 * switchId must match the objects passed in. Otherwise get() fails with ClassCastException.
 */
package unnamed

import com.fensanix.sdk.db.SdkDb

class SwitchingProvider(
    private val module: Any,
    private val provider: ValueProvider,
    private val switchId: Int
) : InstanceProvider {
    override fun get(): Any = when (switchId) {
        // For ids 1 to 9 the resulting itemType is switchId minus one. For example, 9 goes through
        // the MessageViewModelFactory plus Char constructor to itemType 8, the uploading image
        // holder.
        9 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as MessageViewModelFactory).let {
                ChatItemDelegate(fragment.viewLifecycleOwner, it, '\u0000')
            }
        }
        8 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as MessageViewModelFactory).let {
                // Builds itemType 7, the uploading file holder.
                ChatItemDelegate(fragment.viewLifecycleOwner, it, 0.toByte())
            }
        }
        7 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as ViewModelFactory).let {
                // The Short marker selects the rating holder, itemType 6.
                ChatItemDelegate(fragment.viewLifecycleOwner, it, 0.toShort())
            }
        }
        6 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as Module9).let {
                // Module9 selects the contact form, itemType 5.
                ChatItemDelegate(fragment.viewLifecycleOwner, it)
            }
        }
        5 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as MessageViewModelFactory).let {
                // With no marker, MessageViewModelFactory selects the client text holder, itemType
                // 4.
                ChatItemDelegate(fragment.viewLifecycleOwner, it)
            }
        }
        4 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as ViewModelFactory).let {
                // The Int marker selects the client image holder, itemType 3.
                ChatItemDelegate(fragment.viewLifecycleOwner, it, 0)
            }
        }
        3 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as ViewModelFactory).let {
                ChatItemDelegate(fragment.viewLifecycleOwner, it, '\u0000')
            }
        }
        2 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as ViewModelFactory).let {
                ChatItemDelegate(fragment.viewLifecycleOwner, it, 0.toByte())
            }
        }
        1 -> {
            val fragment = (module as FragmentModule).fragment
            (provider as ViewModelFactory).let {
                ChatItemDelegate(fragment.viewLifecycleOwner, it)
            }
        }
        0 -> {
            // This branch uses provider only for its SdkContext; module is not read.
            val sdkContext = provider.get() as SdkContext
            // A fresh builder is created and built on every call with this id, so nothing here
            // reuses an earlier database instance.
            DatabaseFactory.databaseBuilder(
                sdkContext.appContext,
                SdkDb::class.java,
                "jivo-sdk-db"
            ).build() as SdkDb
        }
        else -> {
            // The map of delegates from the provider is handed to the dispatcher as it is.
            val delegates = (provider as DelegatesMapProvider).get() as Map<*, *>
            PushMessageDispatcher(delegates)
        }
    }
}
