/*
 * Lock is taken before the try, so unlock runs only after a successful lock, including when block
 * throws.
 */
package unnamed

// 持锁执行 block 的协程体，结束后解锁
private suspend fun runMutexLocked(mu: AsyncMutex, block: FlowBuilderArgs): Any? {
    mu.lock(null)
    try {
        return block.invoke()
    } finally {
        mu.unlock(null)
    }
}
