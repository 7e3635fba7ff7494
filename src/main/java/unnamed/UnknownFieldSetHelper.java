/*
 * Reads unknown fields from protocol-buffer-style input into a message's unknown-field store,
 * keyed by tag. getMutableUnknownFields replaces a shared default store with a fresh mutable one
 * before any writes. mergeField stores one field per call and recurses into groups, and
 * makeImmutable marks the message's store as immutable.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldSetHelper {
	public static UnknownFieldStore getMutableUnknownFields(Object message) {
		UnknownFieldStore unknownFields = ((LiteMessage) message).unknownFields;
		// Compared by identity, so that writes go to a store owned by this message and never to
		// the shared default. The new store starts with room for 8 entries.
		if (unknownFields == UnknownFieldStore.DEFAULT_INSTANCE) {
			unknownFields = new UnknownFieldStore(0, new int[8], new Object[8], true);
			((LiteMessage) message).unknownFields = unknownFields;
		}
		return unknownFields;
	}

	// Returns false when an end-group tag is read.
	public static boolean mergeField(Object unknownFields, FieldReader input) throws IOException {
		int tag = input.tag;
		// For example, tag 26 gives field 3 (26 >>> 3) with wire type 2 (26 & 7).
		int fieldNumber = tag >>> 3;
		int wireType = tag & 7;
		CodedReader codedInputStream = (CodedReader) input.stream;
		switch (wireType) {
			case 0:
				// Each stored key rebuilds the tag from the field number and wire type; for
				// example, a varint in field 3 is stored under key 24.
				input.requireWireType(0);
				((UnknownFieldStore) unknownFields).storeField(fieldNumber << 3, codedInputStream.readVarint64());
				return true;
			case 1:
				input.requireWireType(1);
				((UnknownFieldStore) unknownFields).storeField((fieldNumber << 3) | 1, codedInputStream.readFixed64());
				return true;
			case 2:
				((UnknownFieldStore) unknownFields).storeField((fieldNumber << 3) | 2, input.readBytes());
				return true;
			case 3:
				UnknownFieldStore subUnknown = new UnknownFieldStore(0, new int[8], new Object[8], true);
				// For field 3 the expected end-group tag is 3<<3|4 = 28.
				int endgroupTag = fieldNumber << 3 | 4;
				// Reads nested fields until an end-group tag or the end of input, where
				// nextFieldNumber returns Integer.MAX_VALUE.
				while (input.nextFieldNumber() != Integer.MAX_VALUE &&
						mergeField(subUnknown, input)) {
				}
				// Reaching the end of input without the matching end-group tag also fails here.
				if (endgroupTag != input.tag) {
					throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
				}
				// The nested store is frozen before it is added to the parent store.
				subUnknown.isMutable = false;
				((UnknownFieldStore) unknownFields).storeField((fieldNumber << 3) | 3, subUnknown);
				return true;
			case 4:
				// Ends the caller's group loop; the caller then checks that this tag matches.
				return false;
			case 5:
				input.requireWireType(5);
				((UnknownFieldStore) unknownFields).storeField((fieldNumber << 3) | 5, codedInputStream.readFixed32());
				return true;
			default:
				// Wire types 6 and 7 fall through to this error.
				throw InvalidMessageException.invalidWireType();
		}
	}

	public static void makeImmutable(Object messageSet) {
		((LiteMessage) messageSet).unknownFields.isMutable = false;
	}
}
