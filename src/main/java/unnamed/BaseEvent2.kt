package unnamed

/** An entry of the connection log that LogDispatcher writes. */
abstract class BaseEvent2
