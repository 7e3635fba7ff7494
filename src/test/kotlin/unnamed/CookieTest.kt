/*
 * Checks Cookie.toString: an Expires of 0 renders as the epoch date, and a null path prints
 * literally as null.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class CookieTest {
    @Test
    fun setCookieStringForThePlatformWebView() {
        assertEquals(
            "uid=42; Path=/; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Secure; SameSite=NONE;",
            Cookie("uid", "42", "/", 0L, SameSite.NONE, true).toString(),
        )
        // A cookie that isn't secure carries no Secure flag, and no SameSite when none is given.
        assertEquals("uid=42; Path=null;", Cookie("uid", "42", null, null, null, false).toString())
    }
}
