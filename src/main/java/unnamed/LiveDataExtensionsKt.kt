/*
 * Returns a MappedLiveData that follows this LiveData as a source, passing each value through
 * mapFunction.
 */
package unnamed

import androidx.lifecycle.LiveData

public fun <X, Y> LiveData<X>.mapLiveData(mapFunction: MapFunction<X, Y>): MappedLiveData<Y> {
    val result = MappedLiveData<Y>()
    result.addSource(this, ObserverAdapter(MappingLambda(29, result, mapFunction)))
    return result
}
