package unnamed

/** Where a finished sign-in goes on from: the home routing (TextSetter) is bound as it. */
interface EventsDispatcher
