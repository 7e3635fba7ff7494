/*
 * Implements many interfaces in one class whose integer kind changes how some methods behave. Most
 * type-system queries are forwarded unchanged to FlowKt, with this instance passed as the first
 * argument. Scaling, createSimpleType, substituteIfCaptured and toString are computed locally. The
 * companion holds shared instances for kinds 1 to 11 and a mutable current slot. It also has
 * helpers that check HTTP header names, remove an element from an ordered set in shared state with
 * compare-and-set retries, and strip a response body.
 */
package unnamed

import com.appsflyer.attribution.AppsFlyerRequestListener
import kotlin.math.max

class TypeSystemContext(val kind: Int) : TypeCheckerProvider, TypeSystemMarker,
    TypeKindResolver, TypeParameterMarker,
    DeviceGateway, kotlin.coroutines.f, AppsFlyerRequestListener, TypeSystemOps, TypeConstructorMarker, FlexibleTypeOps {

    /**
     * The source argument is ignored and kind is fixed at 22.
     */
    constructor(source: SourceHolder) : this(22)

    /**
     * Like the other plain overrides here, this only forwards to FlowKt with this instance as the
     * context.
     */
    override fun toTypeProjection(info: TypeAliasInfo): BuiltInType {
        return FlowKt.toTypeProjection(this, info)
    }

    /**
     * For kind 4 the stored float is multiplied by factor directly. Every other kind, including 22
     * and the companion instances apart from FOUR, goes through ScaleUtils.readScaled.
     */
    override fun scaleValue(scalable: ScalableValue, factor: Float) = when (kind) {
        4 -> ScaleUtils.readFloat(scalable) * factor
        else -> ScaleUtils.readScaled(scalable, factor)
    }

    override fun areEqualTypes(a: TypeArgumentMarker, b: TypeArgumentMarker): Boolean {
        return FlowKt.areEqualTypes(this, a, b)
    }

    /**
     * Compares identity, not equals, so two equal but distinct objects give false.
     */
    override fun isSameReference(a: Any?, b: Any?): Boolean {
        return a === b
    }

    /**
     * Only draws the content and adds nothing to it.
     */
    override fun disposeValue(context: ContentDrawScope) {
        context.drawContent()
    }

    override fun setArgument(builder: TypeMarkerBase, argument: TypeArgumentMarker) {
        FlowKt.setArgument(this, builder, argument)
    }

    /**
     * Always throws, so any caller reaching it fails.
     */
    override fun getType(): RefinedType {
        throw IllegalStateException("This method should not be called")
    }

    /**
     * Both listener callbacks are empty, so error codes and success are ignored.
     */
    override fun onError(code: Int, errorDesc: String) {
    }

    override fun onSuccess() {
    }

    /**
     * Empty body: holder, size and depth are unused.
     */
    fun onTypeVisit(holder: LayoutNodeHolder, size: Int, depth: Int) {

    }

    override fun isSameTypeConstructor(a: TypeMarkerBase, b: TypeMarkerBase): Boolean {
        return FlowKt.isSameTypeConstructor(this, a, b)
    }

    override fun getArgumentCount(type: TypeArgumentMarker): Int {
        return FlowKt.getArgumentCount(this, type)
    }

    override fun countArguments(type: KotlinTypeMarker): Int {
        return FlowKt.countArguments(this, type)
    }

    // Scales uniformly by the larger of the two axis ratios so the target size is fully covered
    override fun computeScale(size1: Long, size2: Long): Long {
        // Example: size1 100x50 and size2 200x200 give ratios 2 and 4, so both packed components
        // are 4.
        val scaleX = max(Size.width(size2) / Size.width(size1), Size.height(size2) / Size.height(size1))
        return LayoutUtils.packFloatPair(scaleX, scaleX)
    }

    override fun getPossibleTypes(capturedType: TypeMarkerBase): Collection<*> {
        return FlowKt.getPossibleTypes(this, capturedType)
    }

    override fun getArgumentAt(type: TypeMarkerBase, n: Int): TypeProjection {
        return FlowKt.getArgumentAt(this, type, n)
    }

    override fun isCaptured(type: TypeMarkerBase): Boolean {
        return FlowKt.isCaptured(this, type)
    }

    override fun isArgumentSubtype(a: TypeParameterDescriptor, b: TypeArgumentMarker): Boolean {
        return FlowKt.isArgumentSubtype(this, a, b)
    }

    /**
     * Unchecked cast: null passes through, and a value that is not a Closeable2 throws
     * ClassCastException.
     */
    override fun castToInfo(value: Any?): Any? {
        return value as Closeable2?
    }

    override fun isStarProjection(type: TypeProjection): Boolean {
        return FlowKt.isStarProjection(this, type)
    }

    override fun isCapturedTypeConstructor(type: CapturedTypeMarker): Boolean {
        // Decided locally by class check instead of through FlowKt.
        return type is CapturedTypeImpl<*>
    }

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeMarker {
        return FlowKt.asFlexibleType(this, type)
    }

    override fun getParameterAt(type: TypeArgumentMarker, n: Int): TypeParameterDescriptor {
        return FlowKt.getParameterAt(this, type, n)
    }

    override fun countParameters(descriptor: ClassifierDescriptor): Int {
        return FlowKt.countParameters(this, descriptor)
    }

    override fun isUnitType(type: KotlinTypeMarker): Boolean {
        return FlowKt.isUnitType(this, type)
    }

    override fun asTypeConstructor(builder: KotlinTypeMarker): TypeArgumentMarker {
        return FlowKt.asTypeConstructor(this, builder)
    }

    override fun getParameterProjection(descriptor: ClassifierDescriptor, index: Int): TypeProjection {
        return FlowKt.getParameterProjection(this, descriptor, index)
    }

    override fun getDeclarationDescriptor(builder: TypeMarkerBase): ClassifierDescriptor {
        return FlowKt.getDeclarationDescriptor(this, builder)
    }

    override fun recordTypeUsage(type: KotlinTypeMarker) {
        FlowKt.recordTypeUsage(this, type)
    }

    override fun isTypeParameter(type: TypeArgumentMarker): Boolean {
        return FlowKt.isTypeParameter(this, type)
    }

    override fun isClassType(type: TypeArgumentMarker): Boolean {
        return FlowKt.isClassType(this, type)
    }

    override fun isStubType(badge: TypeMarkerBase): Boolean {
        return FlowKt.isStubType(this, badge)
    }

    override fun intersectTypes(types: ArrayList<*>): TypeRepresentation {
        return FlowKt.intersectTypes(this, types)
    }

    override fun withNullability(badge: TypeMarkerBase, nullable: Boolean): BuiltInType {
        return FlowKt.withNullability(this, badge, nullable)
    }

    override fun isInlineClass(type: TypeArgumentMarker): Boolean {
        return FlowKt.isInlineClass(this, type)
    }

    /**
     * Builds a substitution that pairs the constructor's parameters with the given arguments,
     * choosing between a keyed map and a positional form.
     */
    fun createSimpleType(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): SimpleTypeBase {
        val typeParameters = typeConstructor.parameters
        // An empty parameter list gives null here and falls to the positional TypeSubstitution.
        val lastParameter = ArrayUtils.lastOrNull(typeParameters)
        if (lastParameter != null && lastParameter.isCapturedFromOuterDeclaration()) {
            // zip stops at the shorter list: parameters [A, B] with arguments [X] yield only A's
            // constructor paired with X. In toMap, a duplicate constructor keeps the later
            // argument.
            val indexedValue =
                typeConstructor.parameters.map { it.getTypeConstructor() } zip arguments

            return wrapMap(this, indexedValue.toMap())
        } else {
            // Positional form: the parameter and argument arrays are passed as they are, even if
            // their lengths differ.
            return TypeSubstitution(typeParameters.toTypedArray(), arguments.toTypedArray(), false)
        }
    }

    override fun isNothingType(type: TypeMarkerBase): Boolean {
        return FlowKt.isNothingType(this, type)
    }

    override fun isNothing(type: TypeMarkerBase): Boolean {
        return FlowKt.isNothing(this, type)
    }

    override fun getSubstitution(type: CapturedTypeMarker): CapturedType {
        return FlowKt.getSubstitution(this, type)
    }

    override fun isCapturedType(badge: KotlinTypeMarker): Boolean {
        return FlowKt.isCapturedType(this, badge)
    }

    override fun addSubtypeConstraint(type: FlexibleTypeMarker) {
        FlowKt.addSubtypeConstraint(this, type)
    }

    override fun isNotNullable(type: TypeArgumentMarker): Boolean {
        return FlowKt.isNotNullable(this, type)
    }

    override fun getDefaultBound(type: TypeParameterDescriptor): UpperBoundType {
        return FlowKt.getDefaultBound(this, type)
    }

    override fun getLowerBound(type: TypeMarkerBase): BuiltInType {
        return FlowKt.getLowerBound(this, type)
    }

    override fun checkSimpleType(type: TypeMarkerBase) {
        FlowKt.checkSimpleType(this, type)
    }

    override fun getArgumentList(type: TypeMarkerBase): TypeArgumentList {
        return FlowKt.getArgumentList(this, type)
    }

    override fun checkTypeMarker(type: TypeMarkerBase) {
        FlowKt.checkTypeMarker(this, type)
    }

    override fun isCapturedNotNull(type: CapturedTypeMarker): Boolean {
        return FlowKt.isCapturedNotNull(this, type)
    }

    override fun makeNullable(builder: KotlinTypeMarker): TypeRepresentation {
        return FlowKt.makeNullable(this, builder)
    }

    override fun getCapturedAsType(capturedType: KotlinTypeMarker): BuiltInType? {
        return FlowKt.getCapturedAsType(this, capturedType)
    }

    override fun isDynamicType(type: TypeArgumentMarker): Boolean {
        return FlowKt.isDynamicType(this, type)
    }

    override fun makeDefinitelyNotNull(builder: TypeProjection): TypeRepresentation {
        return FlowKt.makeDefinitelyNotNull(this, builder)
    }

    override fun getTypeProjection(t: TypeAttributes): TypeProjection {
        return FlowKt.getTypeProjection(this, t)
    }

    /**
     * Returns the type unchanged when getCapturedAsType yields null. Otherwise it returns the
     * captured form with nullability forced to true.
     */
    fun substituteIfCaptured(type: KotlinTypeMarker): KotlinTypeMarker {
        val captured = getCapturedAsType(type)
        return if (captured == null) {
            type
        } else {
            withNullability(captured, true)
        }
    }

    override fun getArgumentOf(badge: KotlinTypeMarker, j: Int): TypeProjection {
        return FlowKt.getArgumentOf(this, badge, j)
    }

    override fun isPrimitive(type: TypeArgumentMarker): Boolean {
        return FlowKt.isPrimitive(this, type)
    }

    override fun lowerIfFlexible(type: KotlinTypeMarker): TypeMarkerBase {
        return FlowKt.lowerIfFlexible(this, type)
    }

    override fun getTypeConstructor(builder: TypeMarkerBase): TypeConstructor {
        return FlowKt.getTypeConstructor(this, builder)
    }

    override fun isMarkedNullable(type: TypeMarkerBase): Boolean {
        return FlowKt.isMarkedNullable(this, type)
    }

    override fun asCapturedType(badge: TypeMarkerBase): CapturedTypeMarker {
        return FlowKt.asCapturedType(this, badge)
    }

    override fun isOpenType(type: TypeRepresentation): Boolean {
        return FlowKt.isOpenType(this, type)
    }

    override fun commonSupertype(types: TypeMarkerBase, types2: TypeMarkerBase): TypeRepresentation {
        return FlowKt.commonSupertype(this, types, types2)
    }

    override fun getRawType(badge: FlexibleTypeMarker): BuiltInType {
        return FlowKt.getRawType(this, badge)
    }

    override fun approximateCapturedTypes(earlyReturnType: KotlinTypeMarker): KotlinTypeMarker {
        return FlowKt.approximateCapturedTypes(this, earlyReturnType)
    }

    override fun getUpperIfFlexible(type: FlexibleTypeMarker): BuiltInType {
        return FlowKt.getUpperIfFlexible(this, type)
    }

    override fun lowerBoundOf(type: KotlinTypeMarker): TypeMarkerBase {
        return FlowKt.lowerBoundOf(this, type)
    }

    override fun getTypeAlias(typeConstructorMarker: TypeMarkerBase): TypeAliasInfo {
        return FlowKt.getTypeAlias(this, typeConstructorMarker)
    }

    override fun approximateType(badge: CapturedTypeMarker): TypeRepresentation {
        return FlowKt.approximateType(this, badge)
    }

    override fun getUpperBound(type: TypeProjection): UpperBoundType {
        return FlowKt.getUpperBound(this, type)
    }

    override fun getSupertypes(type: TypeArgumentMarker): Collection<*> {
        return FlowKt.getSupertypes(this, type)
    }

    override fun toClassifier(capturedType: KotlinTypeMarker): ClassifierList {
        return FlowKt.toClassifier(this, capturedType)
    }

    override fun isIntersection(type: TypeArgumentMarker): Boolean {
        return FlowKt.isIntersection(this, type)
    }

    override fun isIntersectionOf(type: TypeMarkerBase): Boolean {
        return FlowKt.isIntersectionOf(this, type)
    }

    override fun getCapturedProjection(capturedType: CapturedTypeMarker): CapturedProjection {
        return FlowKt.getCapturedProjection(this, capturedType)
    }

    override fun toString(): String {
        // Only kinds 9 and 29 have fixed names. Others use the default Object string of class name
        // and hash.
        when (kind) {
            9 -> return "ReferentialEqualityPolicy"
            29 -> return "NULL_VALUE"
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Starts null, and nothing in this class assigns it.
         */
        var current: TypeSystemContext? = null

        /**
         * Shared instances for kinds 1 to 11. Each call of the secondary constructor creates a new
         * kind-22 instance.
         */
        val ONE = TypeSystemContext(1)
        val TWO = TypeSystemContext(2)
        val THREE = TypeSystemContext(3)
        val FOUR = TypeSystemContext(4)
        val FIVE = TypeSystemContext(5)
        val SIX = TypeSystemContext(6)
        val SEVEN = TypeSystemContext(7)
        val EIGHT = TypeSystemContext(8)
        val NINE = TypeSystemContext(9)
        val TEN = TypeSystemContext(10)
        val ELEVEN = TypeSystemContext(11)

        /**
         * The context argument is unused; the map is wrapped with the flag false.
         */
        fun wrapMap(z: TypeSystemContext, map: Map<*, *>) = MapWrapper(map, false)

        /**
         * Returns false only for the eight HTTP/1.1 hop-by-hop header names, matched
         * case-insensitively. "keep-alive" gives false, "Content-Type" gives true, and null gives
         * true because every equals check fails.
         */
        fun isEndToEnd(name: String?): Boolean {
            return !"Connection".equals(name, ignoreCase = true)
                    && !"Keep-Alive".equals(name, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(name, ignoreCase = true)
                    && !"Proxy-Authorization".equals(name, ignoreCase = true)
                    && !"TE".equals(name, ignoreCase = true)
                    && !"Trailers".equals(name, ignoreCase = true)
                    && !"Transfer-Encoding".equals(name, ignoreCase = true)
                    && !"Upgrade".equals(name, ignoreCase = true)
        }

        // Unlinks the element from the ordered set kept in the shared state, retrying until the swap succeeds
        fun removeKey(element: ClassifierResolver?) {
            // Each attempt rereads the shared state. If the element is absent, updated stays the
            // same object as current, the loop condition is false and no compare-and-set is made.
            do {
                val state = StateHolder2.state
                val current = state.value as PersistentSetBase
                // Assumes the state holds an OrderedLinkedSet; any other PersistentSetBase throws
                // ClassCastException here.
                var updated = current as OrderedLinkedSet
                var map = updated.map
                val links = map.get(element) as MapEntry?
                if (links != null) {
                    val node = map.node
                    // Removes the key from the hash trie using its hashCode, with 0 for a null
                    // element.
                    val newNode = node.remove(element?.hashCode() ?: 0, element, 0)
                    // A new map is built only if the trie changed. If the trie becomes empty, the
                    // shared EMPTY map is used; otherwise the count drops by one.
                    if (node !== newNode) {
                        map = if (newNode == null) {
                            PersistentMapKeySet.EMPTY as PersistentMapKeySet<Any?, Any?>
                        } else {
                            PersistentMapKeySet(newNode, map.count - 1)
                        }
                    }
                    val end = CrashlyticsAdapter.END
                    val previous = links.previous
                    val next = links.next
                    // Relinks the neighbours around the removed element. The previous entry gets
                    // the removed element's next, and the next entry gets its previous. END marks
                    // the missing side, and the !! assumes each neighbour is still in the map.
                    if (previous !== end) {
                        val previousLinks = map.get(previous)!! as MapEntry
                        map = map.put(previous, MapEntry(previousLinks.previous, next))
                    }
                    if (next !== end) {
                        val nextLinks = map.get(next)!! as MapEntry
                        map = map.put(next, MapEntry(previous, nextLinks.next))
                    }
                    // Removing A from A, B, C: previous is END, so first becomes B. Next is B, so
                    // last stays C. B's entry becomes (END, C).
                    val first = if (previous !== end) updated.first else next
                    val last = if (next !== end) updated.last else previous
                    updated = OrderedLinkedSet(first, last, map)
                }
            } while (current !== updated && !state.compareAndSet(current, updated))
        }

        /**
         * A null response returns null. A response without a body is returned as the same
         * instance. Otherwise a rebuilt copy with body set to null is returned.
         */
        fun clearBodyField(response: HttpResponse2?): HttpResponse2? {
            var response = response
            if (response?.body != null) {
                val builder = response.newBuilder()
                builder.body = null
                response = builder.build()
            }
            return response
        }
    }
}
