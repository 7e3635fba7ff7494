/*
 * One suspending call that hands back a TestABExperiment or its failure in a Result.
 */
package unnamed

/** Fetches which side of the A/B test the user is on. */
interface ExperimentCheckUseCase {
    suspend fun fetchExperiment(): Result<TestABExperiment>
}
