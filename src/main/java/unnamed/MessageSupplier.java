/*
 * Supplier whose kind, fixed at construction, picks one of seven jobs for the target object.
 * Depending on kind, it builds a scope for a type parameter, formats a message for a bet, deposit
 * or currency, merges two lookups for every name of a member scope cache, returns a list, or
 * dispatches a default action. The target is cast to whatever the chosen case expects, so a
 * mismatched pair throws ClassCastException.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public MessageSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds above 5 and negative kinds all fall to the default branch.
        switch (this.kind) {
            case 0:
                TypeParameterEntry entry = (TypeParameterEntry) this.target;
                return ScopeFactory.create("Scope for type parameter " + ((Name) entry.name).asString(), ((TypeParameterInfo) entry.parameter).getUpperBounds());
            case 1:
                return "Bet open event: " + ((BetOpenEvent) this.target);
            case 2:
                return "Deposit event: " + ((DepositEvent) this.target);
            case 3:
                return "Currency with code " + ((AmountCurrency) this.target) + " cannot be converted to USD";
            case 4:
                MemberScopeCache scopeCache = (MemberScopeCache) this.target;
                scopeCache.getClass();
                HashSet hashSet = new HashSet();
                // Both lookups for each name are merged into one HashSet, so an entry returned by
                // both appears once; e.g. results [a, b] and [b, c] give {a, b, c}.
                Iterator it = ((Set) scopeCache.owner.namesProvider.invoke()).iterator();
                while (it.hasNext()) {
                    Name className = (Name) it.next();
                    // A null name is reported with code 5; if that call returns, throw null raises
                    // NullPointerException and abandons the whole collection.
                    if (className == null) {
                        MemberScopeCache.reportNullArgument(5);
                        throw null;
                    }
                    hashSet.addAll((Collection) scopeCache.primaryLookup.invoke(className));
                    hashSet.addAll((Collection) scopeCache.secondaryLookup.invoke(className));
                }
                return hashSet;
            case 5:
                // The target is returned unchanged, only cast to List.
                return (List) this.target;
            default:
                final DefaultAction action = DefaultAction.INSTANCE;
                ((ActionDispatcherImpl) ((ActionDispatcher) this.target)).dispatch(action);
                return Unit.INSTANCE;
        }
    }
}
