package unnamed

class PollingCoroutine(private val source: TickResult) {
    suspend operator fun invoke(scope: DensityScope): TickResult {
        val start = source.value
        scope.configuration()
        var res: TickResult
        // Waits for the first event at least 40 ms after the source.
        while (true) {
            res = DensityScopes.tick(scope, 3) as TickResult
            // The comparison is strict, so a tick at exactly start + 40 ends the loop.
            if (res.value < start + 40L) {
                continue
            }
            break
        }
        return res
    }
}
