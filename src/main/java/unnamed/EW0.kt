/*
 * A SerializationException whose (token, index) constructor keeps only the token as its message.
 */
package unnamed

import kotlinx.serialization.SerializationException

open class EW0 : SerializationException {

    constructor(message: String) : super(message)

    constructor(index: Int) : super("An unknown field for index $index")

    constructor(token: String, index: Int) : super(token)
}
