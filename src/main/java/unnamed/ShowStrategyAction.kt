package unnamed

/** An action of the strategy choice that shows a strategy's details. */
interface ShowStrategyAction
