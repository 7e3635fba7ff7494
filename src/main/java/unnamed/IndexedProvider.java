/*
 * Returns the ProvidedItem stored under a given integer index.
 */
package unnamed;

public interface IndexedProvider
{
    ProvidedItem get(int index);
}
