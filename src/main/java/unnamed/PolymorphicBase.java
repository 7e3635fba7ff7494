/*
 * Root interface for polymorphic serialization, encoded by PolymorphicBaseSerializer with its
 * class discriminator under the key name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@TypeDiscriminator(discriminator = "name")
@SerializableWith(with = PolymorphicBaseSerializer.class)
public interface PolymorphicBase {
    @NotNull
    public static final PolymorphicBaseCompanion Companion = PolymorphicBaseCompanion.INSTANCE;
}
