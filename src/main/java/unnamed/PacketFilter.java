/*
 * Protocol-buffer style message with six fields: startIndex, limit, enabled, direction, repeated
 * rules messages and repeated int codes. Presence of the four singular fields is tracked in
 * bitField. The parsing constructor reads tags until end of input and collects unrecognised data
 * into unknownFields. getSerializedSize caches the total size and also records packedDataSize,
 * which writeTo needs for the packed codes, so writeTo calls it first. isInitialized requires
 * startIndex and limit to be present and memoizes its answer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PacketFilter extends AbstractMessage {

	public static final MessageParser PARSER = new MessageParser(24);
	/**
	 * Empty message: the static block below sets all fields to defaults, with direction INV and
	 * empty immutable lists.
	 */
	public static final PacketFilter defaultInstance;

	static {
		defaultInstance = new PacketFilter();
		defaultInstance.startIndex = 0;
		defaultInstance.limit = 0;
		defaultInstance.enabled = false;
		defaultInstance.direction = Direction.INV;
		defaultInstance.rules = Collections.emptyList();
		defaultInstance.codes = Collections.emptyList();
	}

	// Byte size of the packed codes payload, cached by getSerializedSize()
	public int packedDataSize = -1;
	/**
	 * Memo for isInitialized(): -1 not yet computed, 0 false, 1 true.
	 */
	public byte isInitializedFlag = -1;
	/**
	 * -1 until getSerializedSize() stores the computed total, after which that value is returned
	 * as is.
	 */
	public int serializedSize = -1;
	/**
	 * Raw bytes of fields this type does not recognise. writeTo writes them back after the known
	 * fields.
	 */
	public final UnknownFieldSet unknownFields;
	public int startIndex;
	public int limit;
	public boolean enabled;
	public Direction direction;
	public List rules;
	public List codes;
	/**
	 * Presence bits: 1 startIndex, 2 limit, 4 enabled, 8 direction. Only set bits cause those
	 * fields to be sized and written.
	 */
	public int bitField;

	/**
	 * Sets only unknownFields from the builder.
	 */
	public PacketFilter(PacketFilterBuilder builder) {
		super(builder);
		unknownFields = builder.unknownFields;
	}

	/**
	 * Both bit 1 (startIndex) and bit 2 (limit) must be set, every rule must itself be
	 * initialized, and extensions must be initialized. Any failure stores 0 so later calls return
	 * at once.
	 */
	@Override
	public final boolean isInitialized() {
		byte isInitializedFlag = this.isInitializedFlag;
		if (isInitializedFlag == 1) {
			return true;
		}
		if (isInitializedFlag == 0) {
			return false;
		}
		int bitField = this.bitField;
		if ((bitField & 1) == 1) {
			if ((bitField & 2) == 2) {
				for (int i = 0; i < rules.size(); i++) {
					if (!((MessageOptions) rules.get(i)).isInitialized()) {
						this.isInitializedFlag = 0;
						return false;
					}
				}
				if (!isExtensionsInitialized()) {
					this.isInitializedFlag = 0;
					return false;
				}
				this.isInitializedFlag = 1;
				return true;
			}
			this.isInitializedFlag = 0;
			return false;
		}
		this.isInitializedFlag = 0;
		return false;
	}

	@Override
	public final MessageLite getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public final int getSerializedSize() {
		int serializedSize = this.serializedSize;
		if (serializedSize != -1) {
			return serializedSize;
		}
		// Each singular field counts only when its presence bit is set.
		int computeInt32Size = (bitField & 1) == 1 ? CodedOutput.computeInt32Size(1, startIndex) : 0;
		if ((bitField & 2) == 2) {
			computeInt32Size += CodedOutput.computeInt32Size(2, limit);
		}
		if ((bitField & 4) == 4) {
			// A bool takes its tag plus exactly one value byte.
			computeInt32Size += CodedOutput.computeTagSize(3) + 1;
		}
		if ((bitField & 8) == 8) {
			computeInt32Size += CodedOutput.computeEnumSize(4, direction.number);
		}
		for (int i = 0; i < rules.size(); i++) {
			computeInt32Size += CodedOutput.computeMessageSize(5, (MessageLite) rules.get(i));
		}
		int packedSize = 0;
		for (int i = 0; i < codes.size(); i++) {
			packedSize += CodedOutput.computeInt32SizeNoTag((Integer) codes.get(i));
		}
		int size = computeInt32Size + packedSize;
		// The packed codes add one tag byte and a varint length ahead of the payload. For example,
		// codes [1, 300] give packedSize 1 + 2 = 3, so 5 bytes in all.
		if (!codes.isEmpty()) {
			size = size + 1 + CodedOutput.computeInt32SizeNoTag(packedSize);
		}
		// Stored for writeTo, which writes this length before the packed payload.
		packedDataSize = packedSize;
		this.serializedSize = unknownFields.size() + extensionsSerializedSize() + size;
		return this.serializedSize;
	}

	@Override
	public final MergeBuilder newBuilderForType() {
		return PacketFilterBuilder.newBuilder();
	}

	@Override
	public final MergeBuilder toBuilder() {
		PacketFilterBuilder newBuilder = PacketFilterBuilder.newBuilder();
		newBuilder.mergeFrom(this);
		return newBuilder;
	}

	@Override
	public final void writeTo(CodedOutput output) {
		// Called for its side effect: it fills packedDataSize, which the length prefix below
		// needs.
		getSerializedSize();
		LambdaHolder extensionWriter = new LambdaHolder(this);
		int bitField = this.bitField;
		if ((bitField & 1) == 1) {
			output.writeInt32(1, startIndex);
		}
		if ((this.bitField & 2) == 2) {
			output.writeInt32(2, limit);
		}
		if ((this.bitField & 4) == 4) {
			int enabledValue = enabled ? 1 : 0;
			output.writeTag(3, 0);
			output.writeBoolNoTag(enabledValue);
		}
		if ((this.bitField & 8) == 8) {
			output.writeEnum(4, direction.number);
		}
		for (int i = 0; i < rules.size(); i++) {
			output.writeMessage(5, (MessageLite) rules.get(i));
		}
		if (codes.size() > 0) {
			// 50 is field 6 with wire type 2, written as a one-byte tag. The payload length
			// follows, then each code without a tag. An empty list writes nothing.
			output.writeUInt32NoTag(50);
			output.writeUInt32NoTag(packedDataSize);
		}
		for (int i = 0; i < codes.size(); i++) {
			output.writeInt32NoTag((Integer) codes.get(i));
		}
		extensionWriter.writeUntil(1000, output);
		output.writeUnknownFields(unknownFields);
	}

	/**
	 * Used for defaultInstance, with no unknown fields.
	 */
	public PacketFilter() {
		unknownFields = UnknownFieldSet.EMPTY;
	}

	/**
	 * Parses from input, recording presence bits as fields arrive. Later occurrences of a singular
	 * field overwrite earlier ones; repeated fields append.
	 */
	public PacketFilter(CodedInput input, ExtensionRegistry extensionRegistry) throws ParseException {
		this.startIndex = 0;
		this.limit = 0;
		this.enabled = false;
		// The default value INV is kept in a local so wire value 2 can reuse it.
		Direction invalidDirection = this.direction = Direction.INV;
		this.rules = Collections.emptyList();
		this.codes = Collections.emptyList();
		UnknownFieldSetBuilder unknownFieldsBuilder = new UnknownFieldSetBuilder();
		CodedOutput unknownFieldsOutput = CodedOutput.newInstance(unknownFieldsBuilder, 1);
		boolean done = false;
		// Tracks which repeated fields already got a mutable list
		int mutableBitField = 0;
		try {
			while (!done) {
				try {
					// A tag is the field number times 8 plus the wire type, e.g. 8 is field 1 as a
					// varint. A tag of 0 means end of input and ends the loop.
					int tag = input.readTag();
					if (tag != 0) {
						if (tag == 8) {
							this.bitField |= 1;
							this.startIndex = input.readInt32();
							continue;
						}
						if (tag == 16) {
							this.bitField |= 2;
							this.limit = input.readInt32();
							continue;
						}
						if (tag == 24) {
							this.bitField |= 4;
							// Read as a 64-bit varint, so any non-zero value counts as true.
							this.enabled = input.readInt64() != 0L;
							continue;
						}
						// Wire values 0, 1 and 2 map to IN, OUT and INV; any other value is not an
						// accepted direction.
						if (tag == 32) {
							int value = input.readInt32();
							Direction parsed;
							if (value != 0) {
								if (value != 1) {
									if (value != 2) {
										parsed = null;
									} else {
										parsed = invalidDirection;
									}
								} else {
									parsed = Direction.OUT;
								}
							} else {
								parsed = Direction.IN;
							}
							// An unrecognised enum number is re-encoded with its tag into the
							// unknown fields. Bit 8 is not set and direction stays INV.
							if (parsed == null) {
								unknownFieldsOutput.writeUInt32NoTag(tag);
								unknownFieldsOutput.writeUInt32NoTag(value);
								continue;
							}
							this.bitField |= 8;
							this.direction = parsed;
							continue;
						}
						if (tag == 42) {
							// The shared empty list is replaced by a mutable one only on the first
							// element.
							if ((mutableBitField & 16) != 16) {
								this.rules = new ArrayList();
								mutableBitField |= 16;
							}
							this.rules.add(input.readMessage(MessageOptions.PARSER, extensionRegistry));
							continue;
						}
						if (tag == 48) {
							if ((mutableBitField & 32) != 32) {
								this.codes = new ArrayList();
								mutableBitField |= 32;
							}
							this.codes.add(Integer.valueOf(input.readInt32()));
							continue;
						}
						// Packed form of field 6. It appends to the same list as tag 48, so mixed
						// encodings merge in input order.
						if (tag == 50) {
							int oldLimit = input.pushLimit(input.readInt32());
							// An empty packed run does not allocate a list.
							if ((mutableBitField & 32) != 32 && input.bytesUntilLimit() > 0) {
								this.codes = new ArrayList();
								mutableBitField |= 32;
							}
							while (input.bytesUntilLimit() > 0) {
								this.codes.add(Integer.valueOf(input.readInt32()));
							}
							input.popLimit(oldLimit);
							continue;
						}
						// Other tags go to parseUnknownField. A false return ends parsing, the
						// same as tag 0.
						if (this.parseUnknownField(input, unknownFieldsOutput, extensionRegistry, tag)) {
							continue;
						}
					}
					done = true;
				} catch (ParseException e) {
					e.unfinishedMessage = this;
					throw e;
				} catch (IOException e) {
					ParseException parseException = new ParseException(e.getMessage());
					parseException.unfinishedMessage = this;
					throw parseException;
				}
			}
		} finally {
			// Runs even when parsing fails, so the attached message also gets read-only lists,
			// built unknown fields and makeImmutable.
			if ((mutableBitField & 16) == 16) {
				this.rules = Collections.unmodifiableList(this.rules);
			}
			if ((mutableBitField & 32) == 32) {
				this.codes = Collections.unmodifiableList(this.codes);
			}
			try {
				unknownFieldsOutput.flush();
			} catch (IOException e) {
			} finally {
				this.unknownFields = unknownFieldsBuilder.build();
			}
			this.makeImmutable();
		}
	}
}
