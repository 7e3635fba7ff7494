/*
 * Holds a map from applicability type to qualifier defaults; its entries may be null.
 */
package unnamed

import java.util.EnumMap

class DefaultQualifiers(@JvmField val defaultQualifiers: EnumMap<AnnotationQualifierApplicabilityType, QualifierDefaults?>)
