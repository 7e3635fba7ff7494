/*
 * Flag stored under the key for performance collection being deactivated.
 */
package unnamed;

public final class PerformanceCollectionFlag extends OffsetFactory {
	public static PerformanceCollectionFlag instance;

	@Override
	public final String getPersistenceKey() {
		return "firebase_performance_collection_deactivated";
	}
}
