/*
 * Maps a Kotlin class to a TypeSerializer.
 */
package unnamed;

public interface ResultMapper
{
    TypeSerializer map(kotlin.reflect.KClass kClass);
}
