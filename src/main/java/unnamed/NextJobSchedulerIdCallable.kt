/*
 * Hands out the next job scheduler id kept in the WorkDatabase preference table. Each call reads
 * the stored value, 0 if absent, and saves its successor. It returns the current value when that
 * lies in 0..maxId, and otherwise stores 1 and returns 0.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import java.util.concurrent.Callable

class NextJobSchedulerIdCallable : Callable<Int> {

    val context: PhoneTextWatcher
    val maxId: Int

    override fun call(): Int {
        val workDatabase = context.target as WorkDatabase
        val storedId = workDatabase.preferenceDao()
            .getLongValue("next_job_scheduler_id")
        val current = storedId?.toInt() ?: 0
        // Int.MAX_VALUE wraps to 0 instead of overflowing.
        val next = if (current == Int.MAX_VALUE) 0 else current + 1
        workDatabase.preferenceDao()
            .insertPreference(Preference("next_job_scheduler_id", next.toLong()))

        // out of range: restart the sequence
        return if (current in 0..maxId) {
            current
        } else {
            (context.target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1.toLong()))
            0
        }
    }

    constructor(context: PhoneTextWatcher, maxId: Int) {
        this.context = context
        this.maxId = maxId
    }
}
