package unnamed

interface ComponentOwner
