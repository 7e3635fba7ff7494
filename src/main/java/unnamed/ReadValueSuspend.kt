/*
 * Peeks the next token: 1 and 0 read a value with true or false, 6 an object, 8 an array, and
 * anything else calls lexer.fail.
 */
package unnamed

suspend fun readValueSuspend(reader: TreeReader, scope: RecursionScope): TreeElement {
    val token = reader.lexer.peekToken().toInt()
    if (token == 1) {
        return reader.readValue(true)
    }
    if (token == 0) {
        return reader.readValue(false)
    }
    if (token == 6) {
        return reader.readObject(scope)
    }
    if (token == 8) {
        return reader.readArray()
    }
    reader.lexer.fail("Can't begin reading element, unexpected token")
}
