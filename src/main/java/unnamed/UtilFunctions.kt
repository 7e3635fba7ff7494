/*
 * Independent helpers. They cover: binding a WebViewState to its view in Compose, attaching
 * origins to type nodes, adding optional request parameters, parsing HTTP status lines, reading
 * SQLite index and foreign-key metadata, and mapping small integers to names or values. The origin
 * helpers cooperate: withOrigin reads the argument's origin through the origin property, and
 * applyOrigin unwraps and rewraps the node. wrapModeName compares its input through intsEqual.
 */
package unnamed

import android.database.Cursor
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import java.util.TreeMap
import kotlinx.coroutines.flow.filter

@Composable
internal fun RenderState(
    state: WebViewState,
    modifier: Modifier,
    captureBackPresses: Boolean = true,
    scrollState: ScrollState,
    isFilteredWebView: Boolean = true,
    onCreated: () -> Unit = {},
    onDispose: () -> Unit = {},
    customModifier: () -> Unit = {},
) {
    val webView = state.webView
    if (webView != null) {
        if (isFilteredWebView) {
            // Restarts whenever webView or scrollState changes. Only scroll events caused by a
            // MotionEvent update the stored offset.
            LaunchedEffect(webView, scrollState) {
                webView.scrollChanged
                    .filter { it.nativeEvent is MotionEvent }
                    .collect { scrollState.offSet = it.webView.getScaledScrollOffset() }
            }
        }
        // Attaches the view to the state before running customModifier, and reruns both when
        // webView or state changes.
        LaunchedEffect(webView, state) {
            state.attach(webView)
            customModifier()
        }
    }
    // The content is emitted even while webView is still null, so the effects start on a later
    // composition.
    WebViewContent(state, modifier, captureBackPresses, scrollState, onCreated, onDispose)
}

/**
 * Yields null for any node that is not a TypeWithOrigin.
 */
internal val TypeNode.origin: TypeNode?
    get() = when (this) {
        is TypeWithOrigin -> origin
        else -> null
    }

/**
 * A null value adds no parameter at all. A non-null String argument selects this overload over the
 * Any? one.
 */
fun RequestBuilder.appendTo(key: String, value: String?) {
    value?.let { attributes.parameters.add(key, it.toString()) }
}

/**
 * Passes the argument's own origin, so an argument without one yields null and applyOrigin leaves
 * the node unwrapped.
 */
fun ConcreteTypeNode.withOrigin(origin: TypeNode): ConcreteTypeNode {
    return applyOrigin(origin.origin)
}

fun RequestBuilder.appendTo(key: String, value: Any?) {
    value?.let { attributes.parameters.add(key, it.toString()) }
}

internal fun parseStatusLine(statusLine: String): StatusLine {
    // H T T P / 1 . 1   2 0 0   O K
    // 0 1 2 3 4 5 6 7 8 9 10
    val codeStart: Int
    val protocol: Protocol
    // For "HTTP/1.1 200 OK", index 7 holds the minor version, index 8 must be a space, and the
    // code starts at index 9.
    if (statusLine.startsWith("HTTP/1.")) {
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw java.net.ProtocolException("Unexpected status line: $statusLine")
        }
        // Subtracting '0' turns the digit into an Int. For example, "HTTP/1.2" gives 2 and is
        // rejected.
        when (val httpMinorVersion = statusLine[7] - '0') {
            0 -> protocol = Protocol.HTTP_1_0
            1 -> protocol = Protocol.HTTP_1_1
            else -> throw java.net.ProtocolException("Unexpected status line: $statusLine")
        }
        codeStart = 9
    } else if (statusLine.startsWith("ICY ")) {
        protocol = Protocol.HTTP_1_0
        codeStart = 4
    } else {
        throw java.net.ProtocolException("Unexpected status line: $statusLine")
    }

    // There must be at least three characters to form the status code.
    if (statusLine.length < codeStart + 3) {
        throw java.net.ProtocolException("Unexpected status line: $statusLine")
    }
    val code = try {
        statusLine.substring(codeStart, codeStart + 3).toInt()
    } catch (e: NumberFormatException) {
        throw java.net.ProtocolException("Unexpected status line: $statusLine")
    }

    val message: String
    // "HTTP/1.1 200" yields an empty message, while "HTTP/1.1 200OK" is rejected because a space
    // must separate the code from the message.
    if (statusLine.length > codeStart + 3) {
        if (statusLine[codeStart + 3] != ' ') {
            throw java.net.ProtocolException("Unexpected status line: $statusLine")
        }
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }

    return StatusLine(protocol, code, message)
}


fun readIndexInfo(
    database: Database,
    table: String,
    unique: Boolean,
): IndexInfo? = database.query("PRAGMA index_xinfo(`$table`)").use { cursor ->
    val seqnoIndex = cursor.getColumnIndex("seqno")
    // A missing column makes getColumnIndex return -1, and any such column makes the function
    // return null instead of reading rows.
    val cidIndex = cursor.getColumnIndex("cid")
    val nameIndex = cursor.getColumnIndex("name")
    val descIndex = cursor.getColumnIndex("desc")

    val isInvalid = seqnoIndex == -1 ||
            cidIndex == -1 ||
            nameIndex == -1 ||
            descIndex == -1

    if (isInvalid) {
        return@use null
    }

    // Keying both maps by seqno puts the columns and orders into index position order, whatever
    // order the rows arrive in. A repeated seqno keeps the last row.
    val columnsMap = TreeMap<Int, String>()
    val ordersMap = TreeMap<Int, String>()

    while (cursor.moveToNext()) {
        // In SQLite's index_xinfo output, negative cid entries stand for the rowid or an
        // expression rather than a named column, so they are skipped.
        if (cursor.getInt(cidIndex) < 0) {
            continue
        }
        val seqno = cursor.getInt(seqnoIndex)
        val columnName = cursor.getString(nameIndex)
        // A desc value above zero marks the column as descending. Zero gives "ASC".
        val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"

        columnsMap[seqno] = columnName
        ordersMap[seqno] = order
    }
    IndexInfo(
        table,
        unique,
        columnsMap.values.toList(),
        ordersMap.values.toList(),
    )
}


/**
 * Reads from the cursor's current position to the end without closing it, so the caller keeps
 * ownership of the cursor.
 */
fun readForeignKeyRows(cursor: Cursor): List<ForeignKeyRow> {
    val idIndex = cursor.getColumnIndex("id")
    val seqIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    val foreignKeys = buildList {
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idIndex)
            val seq = cursor.getInt(seqIndex)
            val fromColumn = cursor.getString(fromColumnIndex)
            val toColumn = cursor.getString(toColumnIndex)
            add(
                ForeignKeyRow(
                    fromColumn,
                    id,
                    seq,
                    toColumn,
                )
            )
        }
    }
    // Sorting uses ForeignKeyRow's natural ordering, so the result does not depend on the row
    // order the query returns.
    return foreignKeys.sorted()
}

fun intsEqual(
    a: Int,
    b: Int
): Boolean {
    return a == b
}
/**
 * Maps 0 to 3 to names and anything else to "Unknown". For example, 4 gives "Unknown".
 */
fun wrapModeName(wrapMode: Int): String {
    return when {
        intsEqual(wrapMode, 0) -> "Clamp"
        intsEqual(wrapMode, 1) -> "Repeated"
        intsEqual(wrapMode, 2) -> "Mirror"
        intsEqual(wrapMode, 3) -> "Decal"
        else -> "Unknown"
    }
}

fun ConcreteTypeNode.applyOrigin(
    origin: TypeNode?,
): ConcreteTypeNode {
    // Unwrapping to the base first means origins are replaced rather than nested.
    if (this is TypeWithOrigin) {
        return base.applyOrigin(origin)
    }
    // No origin, or the node itself as origin, leaves the node unchanged.
    if (origin == null || origin == this) {
        return this
    }
    return when (this) {
        is FlexibleType -> EnhancedFlexibleType(this, origin)
        is StrictType -> EnhancedStrictType(this, origin)
    }
}

/**
 * Returns index + 1 for indices 0 to 2 and falls back to 1 otherwise. For example, 2 gives 3 and 5
 * gives 1.
 */
fun indexToValue(index: Int): Int {
    val values = intArrayOf(1, 2, 3)
    for (value in values) {
        if (value - 1 == index) {
            return value
        }
    }
    return 1
}
