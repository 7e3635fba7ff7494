/*
 * Response holding the deal list untyped; toString prints it under the GetDealsActive label.
 */
package unnamed

import java.util.ArrayList

data class GetDealsActiveResponse2(
    val deals: ArrayList<Any>,
): BaseResponse() {
    override fun toString(): String = "GetDealsActive(deals=$deals)"
}
