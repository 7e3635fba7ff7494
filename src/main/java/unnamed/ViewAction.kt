package unnamed

interface ViewAction
