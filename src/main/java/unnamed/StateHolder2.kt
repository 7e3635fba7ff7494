/*
 * Holds one SvgDocumentHolder, fixed at construction and exposed as a public field.
 */
package unnamed

class StateHolder2(@JvmField val state: SvgDocumentHolder) {

}
