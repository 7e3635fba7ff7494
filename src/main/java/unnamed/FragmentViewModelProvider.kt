/*
 * Provider whose get picks a factory by delegate: 0 and 2 build a ViewModelFactory on the
 * fragment's view lifecycle owner, 1 and any other value build placeholder factories.
 */
package unnamed

import com.calmeria.tool.R

class FragmentViewModelProvider(@JvmField val location: FragmentChatSource, @JvmField val delegate: Int) :
    Provider {
    override  fun get(): Any {
        when (delegate) {
            0 -> return ViewModelFactory(location.fragment.viewLifecycleOwner,0)

            1 -> return PlaceholderViewHolderFactory(14, R.layout.dg_item_offline_message,1)

            2 -> return ViewModelFactory(location.fragment.viewLifecycleOwner,1)
        }
        return  PlaceholderViewHolderFactory(4,R.layout.dg_item_welcome_message,2)

    }
}
