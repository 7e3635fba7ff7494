/*
 * Holds one ResourceProvider, exposed as the read-only preferences property.
 */
package unnamed

class PreferencesHolder(val preferences: ResourceProvider)
