/*
 * Creates non-daemon, maximum-priority threads named by pool and thread number, in the security
 * manager's thread group when one is installed, or else in the creating thread's group.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {

    /**
     * Static, so each new factory takes the next pool number across all instances.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup mGroup;
    public final AtomicInteger mThreadNumber = new AtomicInteger(1);
    public final String mNamePrefix;

    public LottieThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        mGroup = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // The first factory created gets the prefix lottie-1-thread-.
        mNamePrefix = "lottie-" + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Per-factory counter: that first factory names its threads lottie-1-thread-1,
        // lottie-1-thread-2 and so on. A stack size of 0 tells Thread to ignore the stack-size
        // argument.
        Thread t = new Thread(mGroup, r, mNamePrefix + mThreadNumber.getAndIncrement(), 0);
        t.setDaemon(false);
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }
}
