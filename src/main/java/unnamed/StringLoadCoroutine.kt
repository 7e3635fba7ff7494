/*
 * Publishes an empty string for blank input, else the coordinator's fetched value.
 */
package unnamed

suspend fun loadString(owner: LoadOwner, input: LoadInput) { val target = owner.target; val value = (input as StringLoadInput).value; target.publish(if (value.isBlank()) "" else owner.coordinator.fetch(value)) }
