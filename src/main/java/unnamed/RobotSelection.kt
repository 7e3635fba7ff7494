package unnamed

/** How a robot is chosen: by its strategy and indicator. */
interface RobotSelection
