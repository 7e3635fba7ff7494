/*
 * Lists frame opcodes with their numeric codes and a control flag.
 */
package unnamed

enum class FrameOpcode(
    val code: Int,
    isControl: Boolean,
) {
    TEXT(1, false),
    BINARY(2, false),
    CLOSE(8, true),
    PING(9, true),
    PONG(10, true);


    companion object {
        /**
         * The array length is the highest code plus one (11), and codes with no opcode, such as 3
         * to 7, stay null.
         */
        private val byCode: Array<FrameOpcode?> =
            values()
                .maxOf { it.code }
                .let { maxCode ->
                    val result = arrayOfNulls<FrameOpcode>(maxCode + 1)
                    for (i in result.indices) {
                        result[i] = values().singleOrNull { it.code == i }
                    }
                    result
                }
    }
}
