package unnamed

interface StopMethod
