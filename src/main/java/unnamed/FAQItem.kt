/*
 * An interface without members, usable only as a shared type.
 */
package unnamed

interface FAQItem
