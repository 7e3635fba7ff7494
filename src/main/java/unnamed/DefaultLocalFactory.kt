/*
 * Supplies default values through one function-object class, where the index given to the
 * constructor decides what invoke returns. The companion creates one shared instance for each
 * index from 0 to 29, and callers use these fields as zero-argument factories. Indices 0 to 12,
 * except 6 to 8, return whatever ComposeLocal.noLocalProvidedFor gives for a local's name. The
 * other indices return null, a fixed float or string, or a newly built object.
 */
package unnamed

internal class DefaultLocalFactory(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The index is fixed at construction, so an instance always takes the same branch. An
        // index outside the listed cases, such as 29 for mapDefault2 or any negative value,
        // reaches the else branch and gets a new LinkedHashMap.
        when(index) {
            0 -> return ComposeLocal.noLocalProvidedFor("LocalFocusManager")
            1 -> return ComposeLocal.noLocalProvidedFor("LocalFontFamilyResolver")
            2 -> return ComposeLocal.noLocalProvidedFor("LocalFontLoader")
            3 -> return ComposeLocal.noLocalProvidedFor("LocalHapticFeedback")
            4 -> return ComposeLocal.noLocalProvidedFor("LocalInputManager")
            5 -> return ComposeLocal.noLocalProvidedFor("LocalLayoutDirection")
            // Indices 6, 7 and 8 all return null, so nullDefault, nullDefault2 and nullDefault3
            // behave the same.
            6,7,8 -> return null
            9 -> return ComposeLocal.noLocalProvidedFor("LocalTextToolbar")
            10 -> return ComposeLocal.noLocalProvidedFor("LocalUriHandler")
            11 -> return ComposeLocal.noLocalProvidedFor("LocalViewConfiguration")
            12 -> return ComposeLocal.noLocalProvidedFor("LocalWindowInfo")
            13 -> return 1.0f
            14 -> return MK(MK.b)
            // Branches that build a map, holder or list create a new object on each invoke, so two
            // callers never get the same container. The strings for 16 to 19 are the same
            // constants every time.
            15 -> return LinkedHashMap<Any, Any>()
            16 -> return "read disk cache"
            17 -> return "write disk cache error:"
            18 -> return "write disk cache"
            19 -> return "read disk cache error:"
            20 -> return IntHolder(0)
            21 -> return EmptyRecomposer.instance
            22,23 -> return null
            24 -> return LocalDefaults.createDefault()
            25 -> return ViewInfo()
            26 -> return DefaultHolder()
            27,28 -> return ArrayList<Any>()
            else -> return LinkedHashMap<Any, Any>()
        }
    }

    /**
     * Each field is bound to its branch only by the index number, so renumbering a case in invoke
     * changes the value of every field built with that index.
     */
    companion object {
        @JvmField val focusManagerDefault = DefaultLocalFactory(0)
        @JvmField val fontFamilyResolverDefault = DefaultLocalFactory(1)
        @JvmField val fontLoaderDefault = DefaultLocalFactory(2)
        @JvmField val hapticFeedbackDefault = DefaultLocalFactory(3)
        @JvmField val inputManagerDefault = DefaultLocalFactory(4)
        @JvmField val layoutDirectionDefault = DefaultLocalFactory(5)
        @JvmField val nullDefault = DefaultLocalFactory(6)
        @JvmField val nullDefault2 = DefaultLocalFactory(7)
        @JvmField val nullDefault3 = DefaultLocalFactory(8)
        @JvmField val textToolbarDefault = DefaultLocalFactory(9)
        @JvmField val uriHandlerDefault = DefaultLocalFactory(10)
        @JvmField val viewConfigurationDefault = DefaultLocalFactory(11)
        @JvmField val windowInfoDefault = DefaultLocalFactory(12)
        @JvmField val densityDefault = DefaultLocalFactory(13)
        @JvmField val motionDefault = DefaultLocalFactory(14)
        @JvmField val mapDefault = DefaultLocalFactory(15)
        @JvmField val readCacheMessage = DefaultLocalFactory(16)
        @JvmField val writeCacheErrorMessage = DefaultLocalFactory(17)
        @JvmField val writeCacheMessage = DefaultLocalFactory(18)
        @JvmField val readCacheErrorMessage = DefaultLocalFactory(19)
        @JvmField val zeroDefault = DefaultLocalFactory(20)
        @JvmField val emptyRecomposerDefault = DefaultLocalFactory(21)
        @JvmField val nullDefault4 = DefaultLocalFactory(22)
        @JvmField val nullDefault5 = DefaultLocalFactory(23)
        @JvmField val helperDefault = DefaultLocalFactory(24)
        @JvmField val viewInfoDefault = DefaultLocalFactory(25)
        @JvmField val holderDefault = DefaultLocalFactory(26)
        @JvmField val listDefault = DefaultLocalFactory(27)
        @JvmField val listDefault2 = DefaultLocalFactory(28)
        @JvmField val mapDefault2 = DefaultLocalFactory(29)
    }
}
