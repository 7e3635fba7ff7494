/*
 * An auth effect whose only data is a script string to run.
 */
package unnamed

data class AuthRunScriptEffect(val script: String) : AuthEffect
