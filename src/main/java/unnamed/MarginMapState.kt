/*
 * A ViewModel that holds a LogBuffer of Margins and exposes it as LiveData after converting each
 * value with toLocal.
 */
package unnamed

class MarginMapState : ViewModel() {

    val data = LogBuffer<Margins>()

    val mappedMargins: LiveData<Margins> = data.mapLiveData { input ->
        input.toLocal()
    }

}
