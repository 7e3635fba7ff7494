/*
 * Loops taking the next timeout node while holding the shared TimeoutNode lock, then runs its
 * onTimeout after the lock is released. An interrupt just restarts the wait.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class DispatcherThread extends Thread
{
	@Override
	public final void run() {
			while (true) {
				try {
					final TimeoutNode next;
					final ReentrantLock reentrantLock = TimeoutNode.LOCK;
					reentrantLock.lock();
					try {
						next = TimeoutQueue.awaitNext();
						// Getting back the node held in head ends the thread, with head cleared
						// first.
						if (next == TimeoutNode.head) {
							TimeoutNode.head = null;
							return;
						}
					}
					finally {
						reentrantLock.unlock();
					}
					if (next != null) {
						next.onTimeout();
					}
				}
				catch (InterruptedException ex) {continue;}
			}
	}

	public DispatcherThread(String threadName) {
		super(threadName);
	}
}
