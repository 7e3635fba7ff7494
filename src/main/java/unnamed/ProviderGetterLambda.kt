package unnamed

/** Возвращает значение из [provider]; обе ветки выбора ведут к одному вызову. */
class ProviderGetterLambda(
    private val provider: InstanceProvider,
    private val id: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // The id does not change the result; every id calls the same provider.
        return when (id) {
            0 -> provider.get()
            else -> provider.get()
        }
    }
}
