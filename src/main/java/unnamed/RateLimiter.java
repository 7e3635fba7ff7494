/*
 * Keeps a rate-limit configuration and a single-thread executor whose bounded queue holds
 * maxTokens, truncated to int. enqueue sends each request through the transport at the highest
 * event source, with a callback carrying the completion source. refillTokens moves a 0..100
 * counter by the number of whole windows elapsed: up while the queue is full, down otherwise.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimiter {

	public final double maxTokens;
	public final double refillRate;
	public final long windowMillis;
	public final ModuleContext transport;
	public final CustomTabsData logSink;
	public final long createdAtMillis;
	public final int capacity;
	public final ArrayBlockingQueue queue;
	public final ThreadPoolExecutor executor;
	/**
	 * Kept between 0 and 100 by refillTokens.
	 */
	public int tokens;
	/**
	 * 0 means the refill clock has not started.
	 */
	public long lastRefillTime;

	public RateLimiter(ModuleContext transport, RateLimitConfig config, CustomTabsData logSink) {
		double maxTokens = config.maxTokens;
		long windowMillis = config.windowSeconds * 1000L;
		this.maxTokens = maxTokens;
		this.refillRate = config.refillRate;
		this.windowMillis = windowMillis;
		this.transport = transport;
		this.logSink = logSink;
		createdAtMillis = SystemClock.elapsedRealtime();
		capacity = (int) this.maxTokens;
		// maxTokens must be at least 1; a capacity of 0 makes ArrayBlockingQueue throw
		// IllegalArgumentException.
		queue = new ArrayBlockingQueue<>(capacity);
		executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
		tokens = 0;
		lastRefillTime = 0L;
	}

	public final int refillTokens() {

		// The first call starts the clock, so it sees zero elapsed windows and returns tokens
		// unchanged.
		if (lastRefillTime == 0L) {
			lastRefillTime = System.currentTimeMillis();
		}

		// Counts whole windows since the last change; e.g. windowMillis 60000 and 150000 ms
		// elapsed gives 2. windowMillis must be non-zero.
		int increment = (int) ((System.currentTimeMillis() - lastRefillTime) / windowMillis);

		int currentTokens;

		// Grows while the queue is full, shrinks otherwise
		if (queue.size() == capacity) {
			currentTokens = Math.min(100, tokens + increment);
		} else {
			currentTokens = Math.max(0, tokens - increment);
		}

		// The timestamp resets only when the count changes, so partial windows keep accumulating
		// until a full step happens.
		if (tokens != currentTokens) {
			tokens = currentTokens;
			lastRefillTime = System.currentTimeMillis();
		}

		return currentTokens;
	}

	public final void enqueue(EventRequest request, TaskCompletionSource taskCompletionSource) {

		// True only within the first 2 seconds after construction, measured on the elapsedRealtime
		// clock.
		boolean setEnqueued = SystemClock.elapsedRealtime() - createdAtMillis < 2000L;
		EventSource eventSource = EventSource.HIGHEST;
		EventPayload payload = request.payload;

		TransportEvent event = new TransportEvent(payload, eventSource, null);

		SendCallback cb = new SendCallback(this, taskCompletionSource, setEnqueued, request);
		transport.send(event, cb);
	}
}
