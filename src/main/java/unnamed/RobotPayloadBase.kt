package unnamed

/**
 * The payload of a trading-robot request (start, stop, authorize and the others), sent in
 * TradingRequestData.payload.
 */
abstract class RobotPayloadBase
