/*
 * Serializable holder of a string list that defaults to the single entry avatar.
 */
package unnamed

@KotlinxSerializable
public class AvatarFields(
    @JvmField
    public val list: List<String> = CollectionFactory.listOf("avatar"),
)
