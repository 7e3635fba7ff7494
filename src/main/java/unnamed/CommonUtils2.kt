/*
 * Stateless helpers kept in a companion object: URL scheme checks by name, a recursive copy of a
 * vector spec tree into node objects, naming of a direction code, '+'-joined string building, a
 * small index-to-value mapping, and extraction of a slice of a URI string. No function depends on
 * another's state; directionName uses intsEqual, and copyTree calls itself for nested groups.
 */
package unnamed

abstract class CommonUtils2 {
    open fun label(): String {
        return ""
    }

    companion object {
        @JvmField
        val NINE: Int = 9

        @JvmField
        val SIX: Int = 6

        @JvmField
        val TEN: Int = 10

        @JvmField
        val FIVE: Int = 5

        fun intsEqual(i: Int, i1: Int): Boolean {
            return i == i1
        }

        fun isWebSocketScheme(scheme: UrlScheme): Boolean {
            // Compares only the scheme name, so "wss" counts as both WebSocket and secure.
            return scheme.name == "ws" || scheme.name == "wss"
        }

        fun isSecureScheme(scheme: UrlScheme): Boolean {
            return scheme.name == "https" || scheme.name == "wss"
        }

        // Rebuilds the node tree of a vector group, marking every changed property dirty
        fun copyTree(group: VectorGroupNode, spec: VectorGroupSpec) {
            // Only VectorPathSpec and VectorGroupSpec children produce nodes; each node is
            // inserted at the same index its spec has in spec.children.
            val size: Int = spec.children.size
            for (i in 0 until size) {
                val child = spec.children[i]
                if (child is VectorPathSpec) {
                    // Each copied property also sets the dirty flag of the part it affects (path,
                    // stroke, trim or none), so the node recomputes that part when next drawn.
                    val pathNode = VectorPathNode()
                    pathNode.pathData = child.pathData
                    pathNode.isPathDirty = true
                    pathNode.invalidate()
                    pathNode.path.setFillType(child.fillType)
                    pathNode.invalidate()
                    pathNode.invalidate()
                    pathNode.fill = child.fill
                    pathNode.invalidate()
                    pathNode.fillAlpha = child.fillAlpha
                    pathNode.invalidate()
                    pathNode.stroke = child.stroke
                    pathNode.invalidate()
                    pathNode.strokeAlpha = child.strokeAlpha
                    pathNode.invalidate()
                    pathNode.strokeLineWidth = child.strokeLineWidth
                    pathNode.isStrokeDirty = true
                    pathNode.invalidate()
                    pathNode.strokeLineCap = child.strokeLineCap
                    pathNode.isStrokeDirty = true
                    pathNode.invalidate()
                    pathNode.strokeLineJoin = child.strokeLineJoin
                    pathNode.isStrokeDirty = true
                    pathNode.invalidate()
                    pathNode.strokeLineMiter = child.strokeLineMiter
                    pathNode.isStrokeDirty = true
                    pathNode.invalidate()
                    pathNode.trimPathStart = child.trimPathStart
                    pathNode.isTrimPathDirty = true
                    pathNode.invalidate()
                    pathNode.trimPathEnd = child.trimPathEnd
                    pathNode.isTrimPathDirty = true
                    pathNode.invalidate()
                    pathNode.trimPathOffset = child.trimPathOffset
                    pathNode.isTrimPathDirty = true
                    pathNode.invalidate()
                    group.insertAt(i, pathNode)
                } else if (child is VectorGroupSpec) {
                    // Group transform fields all set isMatrixDirty, and the clip path sets
                    // isClipPathDirty.
                    val groupNode = VectorGroupNode()
                    groupNode.name = child.name
                    groupNode.invalidate()
                    groupNode.rotation = child.rotation
                    groupNode.isMatrixDirty = true
                    groupNode.invalidate()
                    groupNode.scaleX = child.scaleX
                    groupNode.isMatrixDirty = true
                    groupNode.invalidate()
                    groupNode.scaleY = child.scaleY
                    groupNode.isMatrixDirty = true
                    groupNode.invalidate()
                    groupNode.translationX = child.translationX
                    groupNode.isMatrixDirty = true
                    groupNode.invalidate()
                    groupNode.translationY = child.translationY
                    groupNode.isMatrixDirty = true
                    groupNode.invalidate()
                    groupNode.pivotX = child.pivotX
                    groupNode.isMatrixDirty = true
                    groupNode.invalidate()
                    groupNode.pivotY = child.pivotY
                    groupNode.isMatrixDirty = true
                    groupNode.invalidate()
                    groupNode.clipPathData = child.clipPathData
                    groupNode.isClipPathDirty = true
                    groupNode.invalidate()
                    // The subtree is filled before the group is attached to its parent, recursing
                    // once per nested VectorGroupSpec.
                    copyTree(groupNode, child)
                    group.insertAt(i, groupNode)
                }
            }
        }

        fun directionName(i: Int): String {
            // Codes 1 to 5 map to fixed names, Int.MIN_VALUE gives "Unspecified", and anything
            // else, such as 0 or 6, gives "Invalid".
            return if (intsEqual(i, 1)) {
                "Ltr"
            } else if (intsEqual(i, 2)) {
                "Rtl"
            } else if (intsEqual(i, 3)) {
                "Content"
            } else if (intsEqual(i, 4)) {
                "ContentOrLtr"
            } else if (intsEqual(i, 5)) {
                "ContentOrRtl"
            } else {
                if (intsEqual(i, Int.MIN_VALUE)) "Unspecified" else "Invalid"
            }
        }

        /**
         * Append the name of a component, separated by '+' if needed
         */
        fun appendSeparated(str: String, sb: StringBuilder) {
            // The separator goes only between entries: appending "A" then "B" to an empty builder
            // yields "A+B".
            if (sb.length > 0) {
                sb.append('+')
            }
            sb.append(str)
        }

        fun valueFromIndex(i: Int): Int {
            // Indices 0 to 5 map to i + 1 (index 2 gives 3); any other index, including negatives,
            // gives 1.
            for (j in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if (j - 1 == i) {
                    return j
                }
            }
            return 1
        }

        fun extractAuthority(i: Int, uriString: String): String {
            var startIndex: Int
            var startIndex2: Int
            val length = uriString.length
            val i2 = i + 2
            if (length <= i2 || uriString[i + 1] != '/' || uriString[i2] != '/') {
                // Without "//", the slice starts right after i: "mailto:a@b?x" with i = 6 gives
                // "a@b".
                startIndex2 = i + 1
            } else {
                startIndex2 = i + 3
                while (startIndex2 < length) {
                    val charAt = uriString[startIndex2]
                    if (charAt == '?' || charAt == '#') {
                        // A '?' or '#' inside the skipped host part makes the result empty.
                        return ""
                    }
                    if (charAt == '/' || charAt == '\\') {
                        break
                    }
                    startIndex2++
                }
            }
            startIndex = startIndex2
            while (startIndex2 < length) {
                val charAt2 = uriString[startIndex2]
                if (charAt2 == '?' || charAt2 == '#') {
                    break
                }
                startIndex2++
            }
            return uriString.substring(startIndex, startIndex2)
        }
    }
}
