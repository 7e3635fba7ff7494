package unnamed;

public interface ResultMapper
{
    /**
     * Returns the serializer for the given class.
     */
    TypeSerializer map(KClassRef kClass);
}
