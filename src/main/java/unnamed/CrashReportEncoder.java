/*
 * Writes the five fields of an execution record into an encoder context, each under a named key
 * created once in the static block. INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements FieldEncoder {
	public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
	
	public static final FieldKey BINARIES;
	public static final FieldKey APP_EXIT_INFO;
	public static final FieldKey THREADS;
	public static final FieldKey SIGNAL;
	public static final FieldKey EXCEPTION;
	
	/**
	 * Both arguments must have the cast types, and the record must be an ExecutionDataImpl, or a
	 * ClassCastException is thrown before anything is added. Fields are added in a fixed order,
	 * threads first and binaries last.
	 */
	@Override
	public final void encode(final Object object, final Object output) throws IOException {
		final ExecutionData data = (ExecutionData)object;
		final EncoderContext context = (EncoderContext)output;
		final ExecutionDataImpl execution = (ExecutionDataImpl)data;
		context.add(THREADS, execution.threads);
		context.add(EXCEPTION, execution.exception);
		context.add(CrashReportEncoder.APP_EXIT_INFO, execution.appExitInfo);
		context.add(CrashReportEncoder.SIGNAL, execution.signal);
		context.add(CrashReportEncoder.BINARIES, execution.binaries);
	}
	
	static {
		THREADS = FieldKey.of("threads");
		EXCEPTION = FieldKey.of("exception");
		APP_EXIT_INFO = FieldKey.of("appExitInfo");
		SIGNAL = FieldKey.of("signal");
		BINARIES = FieldKey.of("binaries");
	}
}
