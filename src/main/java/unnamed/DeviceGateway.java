/*
 * Declares type-system queries and operations over type names, declarations, type parameters and
 * arguments, projections, supertypes, classifiers and modalities. It builds on Kotlin's
 * reflection-internal Variance and TypeProjection types. Its methods are boolean predicates,
 * lookups or conversions that return another entity, and five void operations (register,
 * markDeprecated, checkAccess, freeze, bind) that act on their argument. Several methods take an
 * int index or count alongside an entity. The interface itself fixes no valid range, call order or
 * shared state.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import java.util.ArrayList;
import java.util.Collection;

public interface DeviceGateway {
    BuiltInType toBuiltIn(Origin origin);

    boolean isLocal(Declaration declaration);

    void register(TypeName typeName);

    /**
     * Returns Kotlin's own Variance enum, so callers compare the result against its INVARIANT,
     * IN_VARIANCE and OUT_VARIANCE constants.
     */
    Variance getVariance(TypeName typeName);

    BuiltInType createBuiltIn(TypeName typeName, boolean flag);

    StarProjection toStar(TypeProjection projection);

    void markDeprecated(Classifier classifier);

    boolean isNullable(TypeName typeName);

    TypeSet getTypeSet(Declaration declaration);

    BuiltInType getBuiltIn(TypeName typeName);

    TypeSet getTypeSetOf(TypeProjection projection);

    int getIndex(TypeParameter typeParameter);

    boolean matches(TypeArgument argument, TypeParameter typeParameter);

    TypeName getTypeName(Declaration declaration);

    Bound getBound(final TypeName typeName);

    boolean isFinal(TypeName typeName);

    Supertype getSupertype(TypeName typeName);

    boolean isOpen(TypeName typeName);

    /**
     * Takes a raw ArrayList, so the compiler does not check its element type, and a wrong element
     * type can only fail inside the implementation.
     */
    TypeSet toTypeSet(ArrayList types);

    Visibility getVisibility(Declaration declaration);

    TypeArgument getArgument(TypeParameter typeParameter, int index);

    boolean sameAs(final TypeParameter typeParameter, final TypeParameter other);

    boolean isSubtypeOf(TypeName type, TypeName supertype);

    int getSize(Declaration declaration);

    boolean isReified(TypeName typeName);

    TypeProjection projectAt(TypeName typeName, int index);

    boolean isStarProjection(TypeProjection projection);

    boolean isSubclass(Supertype supertype);

    Classifier getClassifier(Declaration declaration);

    int getRank(Modality modality);

    TypeParameter getTypeParameter(Declaration declaration);

    Modality getModality(TypeName typeName);

    void checkAccess(Declaration declaration);

    boolean isCovariant(final TypeParameter typeParameter);

    boolean isContravariant(final TypeParameter typeParameter);

    boolean isInvariant(final TypeParameter typeParameter);

    void freeze(TypeName typeName);

    boolean isAbstract(Supertype supertype);

    Kind getKind(Supertype supertype);

    boolean isNullableBound(final TypeParameter typeParameter);

    StarProjection toStarArg(TypeArgument argument);

    boolean isEnum(TypeName typeName);

    TypeProjection projectWith(Modality modality, int index);

    BuiltInType getPrimitive(Declaration declaration);

    boolean isReifiedParam(final TypeParameter typeParameter);

    TypeProjection getProjection(Qualifier qualifier);

    TypeProjection projectOn(Declaration declaration, int value);

    boolean isOpenParam(final TypeParameter typeParameter);

    boolean isPublic(Declaration declaration);

    void bind(TypeName typeName, TypeParameter typeParameter);

    boolean containsAll(TypeSet typeSet);

    TypeSet intersect(TypeName a, TypeName b);

    BuiltInType toBuiltInOf(Classifier classifier);

    Declaration unwrap(Declaration declaration);

    TypeName getOwner(Declaration declaration);

    Origin getOrigin(TypeName typeName);

    TypeSet supertypeSet(Supertype supertype);

    /**
     * Returns a raw Collection, so callers must cast each element themselves.
     */
    Collection getBounds(TypeParameter typeParameter);

    boolean isMarked(TypeParameter typeParameter);

    BuiltInType toBuiltInType(Classifier classifier);

    /**
     * Also returns a raw Collection with unchecked element types.
     */
    Collection getMembers(TypeName typeName);

    boolean isSealed(TypeName typeName);

    SubtypingMode getSubtypingMode(Supertype supertype);
}
