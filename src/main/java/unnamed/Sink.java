package unnamed;

/**
 * Joins the receiving and output channel interfaces without adding members.
 */
public interface Sink extends ReceiveChannel, OutputChannel {
}
