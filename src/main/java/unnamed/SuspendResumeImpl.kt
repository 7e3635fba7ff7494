/*
 * Resumes by calling the owner's execute with null and false.
 */
package unnamed

class SuspendResumeImpl(val owner: CoroutineSource) {

    suspend fun resume(): Any? = owner.execute(null, false)
}
