/*
 * A modifier node that supplies parent data: produceResult reuses an incoming ResultHolder when
 * one is passed, otherwise creates one, and sets its wrapper to a new SourceWrapper around the
 * current source.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ChannelProducer extends DelegatingModifierNode implements ParentDataProvider {

    public SourceValue source;

    @Nullable
    @Override
    public Object produceResult(final Object previousResult) {
        final ResultHolder result = previousResult instanceof ResultHolder
                           ? (ResultHolder) previousResult
                           : null;
        final ResultHolder productHolder = result != null ? result : new ResultHolder();
        productHolder.wrapper = new SourceWrapper(source);
        return productHolder;
    }
}
