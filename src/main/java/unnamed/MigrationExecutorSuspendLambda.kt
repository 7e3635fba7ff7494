package unnamed

/**
 * Выполняет миграции по очереди; ошибка одной не прерывает остальные.
 */
class MigrationExecutorSuspendLambda(
    private val owner: MigrationExecutor,
)
 {
    suspend fun run() {
        for (m in owner.migrations) {
            // A failing migration is logged and skipped.
            try {
                DataMigration.migrate(m)
            } catch (e: Exception) {
                Logger.logFailure(ConstantProvider(8))
            }
        }
        // This is logged once after the loop, whether or not any migration failed.
        Logger.log("MigrationExecutor", ConstantProvider(9), 1)
    }
}
