/*
 * Names config list entries while leaving each one as undecoded JSON.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * The entries of the config's servers_list and currencies. Nothing in the app reads their fields,
 * so each entry is kept as the JSON the server sent.
 */
typealias Server = JsonElement

typealias Currency = JsonElement
