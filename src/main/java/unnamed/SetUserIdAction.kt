/*
 * Emits the user id into the tracker's events flow, then logs it.
 */
package unnamed

suspend fun setUserId(useCase: EventTracker, userId: SearchQuery) { useCase.events.emit(userId); Logger.log(Logger.instance, "setUserId: $userId", "AmplitudeUseCase", 2) }
