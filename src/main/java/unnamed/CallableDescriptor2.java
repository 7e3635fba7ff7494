/*
 * Contract for a substitutable, non-root descriptor of something callable, exposing its signature
 * parts, the descriptors it overrides, its original form and arbitrary values looked up by key.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CallableDescriptor2 extends BaseDescriptor, NonRootDescriptor, SubstitutableDescriptor {
    @NotNull
    Collection<? extends CallableDescriptor2> getOverriddenDescriptors();

    ReceiverParameter getExtensionReceiverParameter();

    ReceiverParameter getDispatchReceiverParameter();

    @NotNull
    CallableDescriptor2 getOriginal();

    @NotNull
    RefinedType getReturnType();

    @NotNull
    List getTypeParameters();

    @NotNull
    List getValueParameters();

    boolean isSuspend();

    Object getData(DataKey key);
}
