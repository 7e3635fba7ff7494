/*
 * A member-less interface that serves only as a shared type.
 */
package unnamed

interface IndicatorField
