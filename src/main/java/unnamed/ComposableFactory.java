/*
 * Contract for building a ComposableNode from a color scheme during composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableFactory {
    ComposableNode create(ColorScheme scheme, Composer composer);
}
