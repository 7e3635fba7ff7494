/*
 * Holds one TaggedHolder as a read-only credential property, nothing more.
 */
package unnamed

class CredentialHolder(val credential: TaggedHolder)
