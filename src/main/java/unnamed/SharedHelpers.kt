/*
 * Holds unrelated helpers grouped by concern. Type helpers unwrap types, copy parameters and
 * substitute type arguments. Others snap a dragged value to step anchors and map view visibility.
 * The rest create a single-thread scheduler and verify SQLite tables, their columns and the
 * database file permissions. Most functions are stateless and only combine their arguments with
 * the libraries they call.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import android.view.View
import com.google.android.gms.internal.measurement.zzci
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

/**
 * Any unwrapped form other than BuiltInType throws IllegalStateException.
 */
fun KotlinType.asSimpleType(): BuiltInType =
    unwrap() as? BuiltInType ?: throw IllegalStateException("This is should be simple type: $this")

/**
 * Pairs each new type with the old parameter at the same position and builds a copy owned by
 * newOwner. The copy keeps the index, annotations, name, default and crossinline flags. A vararg
 * element type is recomputed through the owner's module substitutor only when the old parameter
 * had one.
 */
fun copyValueParameters(
    newValueParametersTypes: List<TypeWithFlag>,
    oldValueParameters: Collection<ValueParameterRef>,
    newOwner: FunctionDescriptor2
): ArrayList<ValueParameterRef> {
    // The assert runs only with JVM assertions enabled; otherwise zip silently drops the extra
    // tail of the longer list.
    assert(newValueParametersTypes.size == oldValueParameters.size)
    return newValueParametersTypes.zip(oldValueParameters).mapTo(ArrayList()) { pair ->
        val (newType, oldParameter) = pair
        val index = oldParameter.index
        val annotations = oldParameter.annotations
        val name = oldParameter.name
        val outType = newType.type
        val varargElementType = if (oldParameter.varargElementType != null)
            ClassIdMapper.moduleOf(newOwner).substitutor().substitute(newType.type) else null
        val source = oldParameter.source
        val hasDefaultValue = oldParameter.declaresDefaultValue
        val isCrossinline = oldParameter.isCrossinline
        val flag = newType.flag

        ValueParameterRef(
            newOwner, null, index, annotations, name, outType,
            flag, hasDefaultValue, isCrossinline, varargElementType, source
        )
    }
}

/**
 * Keeps the original type's nullability.
 */
fun replaceArgumentsAndAnnotations(
    type: BuiltInType,
    newArguments: List<TypeProjection>,
    newAnnotations: AnnotationList
): BuiltInType = replaceArgumentsAndAnnotations(type, newArguments, newAnnotations, type.isMarkedNullable)

fun replaceArgumentsOrKeep(
    type: BuiltInType,
    newArguments: List<TypeProjection> = type.arguments,
    newAnnotations: AnnotationList = type.annotations
): BuiltInType = replaceArgumentsAndAnnotations(type, newArguments, newAnnotations)

/**
 * Has three outcomes. No new arguments and the same annotation instance return the type itself. No
 * new arguments with other annotations swap only the annotations. Otherwise a new simple type is
 * built on the same constructor, so an empty argument list never clears the existing arguments.
 */
private fun replaceArgumentsAndAnnotations(
    type: BuiltInType,
    newArguments: List<TypeProjection>,
    newAnnotations: AnnotationList,
    nullable: Boolean
): BuiltInType =
    if (newArguments.isEmpty() && newAnnotations === type.annotations)
        type
    else if (newArguments.isEmpty())
        type.replaceAnnotations(newAnnotations)
    else
        KotlinTypeFactory.simpleType(newAnnotations, type.constructor, newArguments, nullable)

fun KotlinType.substituteTypeArguments(
    newArguments: List<TypeProjection>,
    newAnnotations: AnnotationList = this.annotations
): KotlinType {
    // Identity checks (===) mean an equal but distinct annotation list still goes through
    // replacement.
    if ((newArguments.isEmpty() || newArguments === this.arguments) && newAnnotations === this.annotations)
        return this

    // For a flexible type, the lower and upper bounds are rewritten separately and then
    // recombined.
    return when (val unwrap = unwrap()) {
        is BuiltInType ->
            replaceArgumentsAndAnnotations(unwrap, newArguments, newAnnotations)
        is FlexibleTypeMarker ->
            KotlinTypeFactory.flexible(
                replaceArgumentsAndAnnotations(unwrap.lowerBound, newArguments, newAnnotations),
                replaceArgumentsAndAnnotations(unwrap.upperBound, newArguments, newAnnotations)
            )
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Returns the first matching key in the map's iteration order, or null when no value matches.
 */
fun findKeyByValue(map: Map<Float, Any?>, value: Any?): Float? =
    map.entries.find { it.value == value }?.key

/**
 * Finds the largest step at or below value and the smallest step at or above it, each with a 0.001
 * tolerance. With steps {0, 100}, value 40 gives [0, 100], value 100.0005 gives [100] and value -5
 * gives [0]. Empty steps give an empty list.
 */
fun findNeighbourValues(value: Float, steps: Set<Float>): List<Float> {
    val prevStep = steps.filter { step ->
        step <= (value + .001)
    }.maxWithOrNull(compareBy { it })

    val nextStep = steps.filter { step ->
        step >= (value - .001)
    }.minWithOrNull(compareBy { it })

    return when {
        prevStep == null -> listOfNotNull(nextStep)
        nextStep == null -> listOf(prevStep)
        prevStep == nextStep -> listOf(prevStep)
        else -> listOf(prevStep, nextStep)
    }
}

/**
 * With two neighbours, the drag direction (initialValue against value) chooses the side. A
 * velocity past the threshold in that direction jumps to the far anchor, and otherwise value is
 * compared with distanceFn's result.
 */
fun snapToAnchor(
    value: Float,
    initialValue: Float,
    steps: Set<Float>,
    distanceFn: (Float, Float) -> Float,
    velocity: Float,
    velocityThreshold: Float
): Float {

    val neighbours = findNeighbourValues(value, steps)

    return when(neighbours.size) {
        // No steps at all leave the value at its starting point.
        0 -> initialValue
        1 -> neighbours[0]
        else -> {
            val anchor1 = neighbours[0]
            val anchor2 = neighbours[1]

            when {
                // Moving forward: with anchors 0 and 100 and a distanceFn returning the midpoint
                // 50, value 40 at zero velocity snaps to 0 and value 60 snaps to 100.
                initialValue <= value -> {
                    when {
                        velocity >= velocityThreshold -> {
                            anchor2
                        }
                        value < distanceFn(anchor1, anchor2) -> {
                            anchor1
                        }
                        else -> {
                            anchor2
                        }
                    }
                }
                else -> { // initialValue > value
                    when {
                        // Moving backward, the anchor arguments to distanceFn are swapped and the
                        // velocity test uses the negated threshold.
                        velocity <= -velocityThreshold -> {
                            anchor1
                        }
                        value > distanceFn(anchor2, anchor1) -> {
                            anchor2
                        }
                        else -> {
                            anchor1
                        }
                    }
                }
            }
        }
    }
}

/**
 * Only the first class or enum-class supertype is followed, so interfaces are skipped. Its scope
 * is returned if it is a ScopeOwner; otherwise the search recurses into that superclass. The
 * result is null when no such supertype exists.
 */
fun Descriptor22.findEnclosingClassDescriptor(): ScopeOwner? {
    for (supertype in this.defaultType.constructor.supertypes) {
        if (supertype.isError()) continue
        val classifier = supertype.constructor.declarationDescriptor
        if (classifier.hasKind(ClassKindFlag.CLASS) || classifier.hasKind(ClassKindFlag.ENUM_CLASS)) {
            val superClass = classifier as Descriptor22
            return (superClass.scope as? ScopeOwner) ?: superClass.findEnclosingClassDescriptor()
        }
    }
    return null
}

fun View.getVisibilityState(): VisibilityState {
    // A fully transparent view counts as invisible even when it is marked visible
    val isTransparent = alpha == 0f && visibility == View.VISIBLE
    if (isTransparent) return VisibilityState.INVISIBLE
    // Any visibility constant other than the three handled ones throws.
    return when (visibility) {
        View.GONE -> VisibilityState.GONE
        View.INVISIBLE -> VisibilityState.INVISIBLE
        View.VISIBLE -> VisibilityState.VISIBLE
        else -> throw IllegalArgumentException("Unknown visibility $visibility")
    }
}

/**
 * The pool has exactly one thread, and the counter passed to the factory belongs to this scheduler
 * alone.
 */
fun createSingleThreadScheduler(name: String): SchedulerHolder {
    val counter = AtomicInteger()
    val factory = NamedThreadFactory(name, counter)
    val delegate = Executors.newScheduledThreadPool(1, factory)
    return SchedulerHolder(delegate)
}

suspend fun invokeSuspendBlock(
    adapter: ResultAdapter,
    ctx: Any?
): Result<Any?> {
    return adapter.execute(ValueWrapper(ctx))
}

fun getColumnNames(database: SQLiteDatabase, tableName: String): HashSet<String> {
    val names: HashSet<String> = HashSet<String>()
    // LIMIT 0 returns column metadata without reading rows. The table name is written into the SQL
    // text, not bound as a parameter.
    val cursor = database.rawQuery("SELECT * FROM $tableName LIMIT 0", null)
    try {
        Collections.addAll(names, *cursor.columnNames)
    } finally {
        cursor.close()
    }
    return names
}

/**
 * Removes read and write access for everyone, then grants both back to the owner only. A failed
 * step logs a warning and the remaining steps still run.
 */
fun restrictDatabaseFilePermissions(config: DatabaseConfig, database: SQLiteDatabase) {
    val file = File(zzci.zza().zza(database.path))
    var result = file.setReadable(false, false)
    if (!result) {
        config.logger.warn("Failed to turn off database read permission")
    }
    result = file.setWritable(false, false)
    if (!result) {
        config.logger.warn("Failed to turn off database write permission")
    }
    result = file.setReadable(true, true)
    if (!result) {
        config.logger.warn("Failed to turn on database read permission for owner")
    }
    result = file.setWritable(true, true)
    if (!result) {
        config.logger.warn("Failed to turn on database write permission for owner")
    }
}

/**
 * Creates the table with creationPhase when sqlite_master has no row for it or the lookup throws.
 * It then checks columns: each comma-separated name in required must exist. additional is read as
 * pairs of a column name and the SQL to run when that column is absent. Leftover columns are only
 * reported.
 */
fun ensureTableSchema(
    config: DatabaseConfig,
    database: SQLiteDatabase,
    tableName: String,
    creationPhase: String,
    required: String,
    additional: Array<String>?
) {
    var cursor: Cursor? = null
    var success = true
    try {
        cursor = database.query(
            /* table = */ "SQLITE_MASTER",
            /* columns = */ arrayOf("name"),
            /* selection = */ "name=?",
            /* selectionArgs = */ arrayOf(tableName),
            /* groupBy = */ null,
            /* having = */ null,
            /* orderBy = */ null
        )
        if (!cursor.moveToFirst()) {
            success = false
        }
    } catch (exception: SQLiteException) {
        config.logger.report("Error querying for table", tableName, exception)
        success = false
    } finally {
        cursor?.close()
    }

    if (!success) {
        database.execSQL(creationPhase)
    }

    try {
        val columns: HashSet<String> = getColumnNames(database, tableName)

        // The split does no trimming, so "a, b" yields " b", which will not match a column named
        // b.
        for (required in Pattern.compile(",").split(required)) {
            if (!columns.remove(required)) {
                throw SQLiteException("Table $tableName is missing required column: $required")
            }
        }

        if (additional != null) {
            // additional must hold an even number of entries. For example, ["age", "ALTER TABLE t
            // ADD age INTEGER"] runs the ALTER only when age is absent.
            var i = 0
            while (i < additional.size) {
                val description = additional[i]
                if (!columns.remove(description)) {
                    database.execSQL(additional[i + 1])
                }
                i += 2
            }
        }

        // Whatever remains is neither required nor listed in additional.
        if (!columns.isEmpty()) {
            config.logger.report("Table has extra columns. table, columns", tableName, TextUtils.join(", ", columns))
        }
    } catch (error: SQLiteException) {
        config.errorLogger.error("Failed to verify columns on table that was just created", tableName)
        throw error
    }
}
