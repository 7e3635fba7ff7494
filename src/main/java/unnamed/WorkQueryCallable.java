/*
 * Callable whose kind picks one of two jobs. Kind 0 submits a TaskRunnable, built from the second
 * and third objects, to the wrapper's executor and returns the future. Any other kind adds the
 * work id's dependents from w() to the supplied list and returns listForWork from v() for the same
 * id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkQueryCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkQueryCallable(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                final ExecutorWrapper executorWrapper = (ExecutorWrapper) this.first;
                executorWrapper.getClass();
                TaskRunnable taskRunnable = new TaskRunnable(18, (Callable) this.second, (EmailTextWatcher) this.third);
                return executorWrapper.executor.submit(taskRunnable);
            default:
                final WorkDatabase workDatabase = ((WorkProcessor) this.first).database;
                String workId = (String) this.third;
                ArrayList dependents = workDatabase.w().listDependents(workId);
                ((ArrayList) this.second).addAll(dependents);
                return workDatabase.v().listForWork(workId);
        }
    }
}
