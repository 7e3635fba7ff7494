package unnamed

interface OverlayState
