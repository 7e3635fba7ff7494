/*
 * Serializable wrapper around one required items list. Its constructor takes a bitmask of fields
 * present in the input and raises a missing-field error when items is absent.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ItemListWrapper {

	@NotNull
	public static final ItemListWrapperCompanion Companion = new ItemListWrapperCompanion();
	public static final Lazy[] childSerializers = {LazyFactory.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConstantProvider(6))};

	public ItemListWrapper(int i, List list) {
		// Bit 0 marks items as present. Mask 1 stores the list; mask 0 reaches the missing-field
		// exception.
		if (1 == (i & 1)) {
			this.items = list;
		} else {
			AppUtils.throwMissingFieldException(i, 1, CaptchaRequirementsSerializer.descriptor);
			throw null;
		}
	}

	public final List items;
}
