package unnamed

internal class ModelOperationFactory(
    store: PK0,
    opRepo: fJ0,
    private val _configModelStore: PO
) : rj2<NK0>(store, opRepo) {
    /**
     * Replace is not supported, so callers get null.
     */
    override fun getReplaceOperation(model: NK0): iu1? = null

    override fun getUpdateOperation(
        model: NK0,
        path: String,
        property: String,
        newValue: Any?,
        oldValue: Any?
    ): iu1 {
        // A String old value produces a Gf2 that carries that value; any other old value,
        // including null, produces an M90 without it.
        if (oldValue is String) {
            return Gf2(
                (_configModelStore.model as NO).appId,
                model.onesignalId,
                property,
                oldValue
            )
        }
        return M90(
            (_configModelStore.model as NO).appId,
            model.onesignalId,
            property
        )
    }
}
