package unnamed

/** Suspend block that hands [value] to [holder] and then runs the holder's session block. */
fun StartSessionLambda(holder: TransitionHolder, value: Any?, handler: SessionHandler): suspend () -> Unit = {
  holder.update(value)
  SessionFlows.runWith(HolderFlow(holder, 1), SessionBlock(handler, holder, null))
}
