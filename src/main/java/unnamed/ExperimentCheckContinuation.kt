/*
 * Fetches the A/B experiment and logs its state. On failure it logs NotAvailable, and on success
 * it logs the fetched state. Only one of the two branches runs for a given result.
 */
package unnamed

suspend fun ExperimentCheckUseCase.checkExperiment() {
    fetchExperiment()
        .onFailure {
            // A failed fetch is treated as NotAvailable, and only this path also logs the result
            // name.
            val result = TestABExperiment.NotAvailable
            Logger.log("TestABExperimentUseCaseImpl") { "Result: ${result.name}" }
            Logger.log("TestABExperimentUseCaseImpl") {
                when (result) {
                    TestABExperiment.Active -> "AB Test is Active"
                    TestABExperiment.NotActive -> "AB Test is Not Active"
                    TestABExperiment.NotAvailable -> "AB Test is Not Available"
                }
            }
        }
        .onSuccess {
            Logger.log("TestABExperimentUseCaseImpl") {
                when (it) {
                    TestABExperiment.Active -> "AB Test is Active"
                    TestABExperiment.NotActive -> "AB Test is Not Active"
                    TestABExperiment.NotAvailable -> "AB Test is Not Available"
                }
            }
        }
}
