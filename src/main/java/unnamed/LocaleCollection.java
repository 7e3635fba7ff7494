/*
 * Exposes an ordered collection of Locale values: size, emptiness, lookup by index, a language tag
 * string and the underlying list object.
 */
package unnamed;

import java.util.Locale;

public interface LocaleCollection {
    String toLanguageTags();

    Object getLocaleList();

    Locale get(int i);

    boolean isEmpty();

    int size();
}
