package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Контракт базовой вью модели с поддержкой постраничной загрузки.
 */
public abstract class PagedViewModel : ViewModelBase(), KoinComponent {

    /** Текущий накопленный список элементов. */
    public val items: MutableStateFlow<List<Any?>?> = MutableStateFlow(null)

    /** Флаг возможности загрузить еще страницу. */
    public val canLoadMore: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /** Текущая страница. */
    public val currentPage: MutableStateFlow<Int?> = MutableStateFlow(0)

    /** Значение последней загруженной страницы или null, если загрузки страниц еще не начинались. */
    public val selectedResult: MutableStateFlow<ItemGroupHolder?> = MutableStateFlow(null)

    /** Результат загрузки: null при успехе или ошибка. */
    public val events: MutableSharedFlow<Throwable?> = MutableSharedFlow(1)

    /** Флаг занятости вью модели. */
    public val isBusy: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Возвращает экземпляр Koin. */
    public override fun getKoin(): Koin = KoinAccess.get()

    /**
     * Загружает следующий страницу, и добавляет ее содержимое к текущему списку.
     */
    public suspend fun loadNextPage() {
        // The cursor comes from the previously loaded page; null means nothing is loaded yet, so
        // the next load is the first page.
        val cursor: String? = selectedResult.value?.let { (it.pageSource.captured as Pagination).name }
        // The check runs after the cursor is read, and a busy or finished list makes this call a
        // no-op with no event emitted.
        if (!canLoadMore.value || isBusy.value) {
            return
        }
        val result: Result<Pagination> = fetchWithBusyFlag(cursor)
        result.onSuccess { page ->
            val holder = ItemGroupHolder(page.items, cursor, CapturedLambda(page, 1))
            currentPage.value = page.code
            // A null list is treated as empty, so the first page can be appended.
            val list = (items.value ?: emptyList()).toMutableList()
            // Без курсора загружена первая страница, поэтому список начинается заново.
            if (cursor == null) {
                list.clear()
            }
            list.addAll(page.items)
            items.value = list
            val nextCursor = page.name
            // Paging stops when there is no next cursor or the server returns the same cursor
            // again, which avoids reloading the same page forever.
            canLoadMore.value = nextCursor != null && cursor != nextCursor
            selectedResult.value = holder
            // Null on the events flow means success; with a buffer of one, the last result is
            // replayed to late subscribers.
            events.emit(null)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // On failure a list that was never loaded becomes empty rather than null, while an
            // already loaded list is kept.
            if (items.value.isNullOrEmpty()) {
                items.value = emptyList()
            }
            events.emit(error)
        }
    }

    /** Включает и снимает флаг занятости. */
    public suspend fun fetchWithBusyFlag(nextCode: String?): Result<Pagination> {
        isBusy.value = true
        // If loadPage throws, isBusy stays true and later loadNextPage calls return early.
        val result = (this as PagedListViewModel).loadPage(nextCode)
        isBusy.value = false
        return result
    }

    /** Обновляет подгруженный список. */
    public suspend fun refresh() {
        // Clearing the last result makes the next load use a null cursor, so the list is replaced,
        // not appended.
        selectedResult.value = null
        canLoadMore.value = true
        // The busy flag is cleared, so the refresh runs even if a load seems to be in progress.
        isBusy.value = false
        loadNextPage()
    }
}
