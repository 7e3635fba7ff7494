package unnamed

interface MessageModel
