package unnamed

/** An event of the restore-password and token flows' handler chains. */
interface EventWrapper
