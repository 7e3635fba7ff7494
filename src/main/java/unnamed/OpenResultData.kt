package unnamed

interface OpenResultData
