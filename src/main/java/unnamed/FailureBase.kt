package unnamed

interface FailureBase
