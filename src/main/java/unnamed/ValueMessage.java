/*
 * Protocol-buffer message holding one typed value in eleven numbered fields plus unknown fields.
 * The parsing constructor reads tags until the input ends and sets a presence bit in bitField0 for
 * each field it stores. Anything it does not recognise is kept as unknown bytes. getSerializedSize
 * and writeTo emit only fields whose bits are set, in field-number order, followed by those bytes.
 * Sizes and the initialized check are memoized, with -1 meaning not yet computed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueMessage extends MessageInput {
    public static final ValueParser PARSER = new ValueParser(7);
    public static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    public double doubleValue;
    public int fixed32Value;
    public float floatValue;
    public int intValue;
    public NestedValueMessage nestedValue;
    public ValueType type;
    public int uintValue;
    public long signedValue;
    public List repeatedValues;
    public int auxValue;
    public int auxValue2;
    public final UnknownFieldSet unknownFields;
    public int bitField0;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;

    static {
        // The no-argument constructor leaves type, nestedValue and repeatedValues null, so clear
        // is needed to give the default instance real defaults.
        DEFAULT_INSTANCE.clear();
    }

    public ValueMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public ValueMessage(ValueBuilder builder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Only the builder's unknown fields are taken here.
        this.unknownFields = builder.unknownFields;
    }

    public ValueMessage(CodedInput input, ExtensionRegistry extensionRegistry) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            // Defaults go in first so that fields absent from the input keep them.
            this.clear();
            UnknownFieldsBuilder un = new UnknownFieldsBuilder();
            // Unrecognised fields and unknown enum numbers are written here and end up in
            // unknownFields.
            CodedOutput output = CodedOutput.newInstance(un, 1);
            // Bit 0x100 records that repeatedValues was replaced by a fresh ArrayList during this
            // parse; it is unrelated to bit 0x100 of bitField0.
            int mutable = 0;
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is the field number shifted left by three plus the wire type, so 8
                    // is field 1 as a varint; a tag of 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int raw = input.readRawVarint32();
                            ValueType parsedType = ValueType.forNumber(raw);
                            // An enum number with no matching ValueType is kept as an unknown
                            // field, and type keeps its default with no presence bit.
                            if (parsedType == null) {
                                output.writeRawVarint32(tag);
                                output.writeRawVarint32(raw);
                            } else {
                                this.bitField0 |= 0x0001;
                                this.type = parsedType;
                            }
                            break;
                        }
                        case 16: {
                            this.bitField0 |= 0x02;
                            // Worked example: a raw value of 3 decodes to -2, and 2 decodes to 1.
                            long raw = input.readRawVarint64();
                            // ZigZag decoding
                            this.signedValue = -(raw & 1L) ^ raw >>> 1;
                            break;
                        }
                        // Tag 29 is field 3 with wire type 5, four little-endian bytes; tag 33 is
                        // field 4 with wire type 1, eight bytes.
                        case 29:
                            this.bitField0 |= 0x04;
                            this.floatValue = Float.intBitsToFloat(input.readRawLittleEndian32());
                            break;
                        case 33:
                            this.bitField0 |= 0x08;
                            this.doubleValue = Double.longBitsToDouble(input.readRawLittleEndian64());
                            break;
                        case 40:
                            this.bitField0 |= 0x10;
                            this.intValue = input.readRawVarint32();
                            break;
                        case 48:
                            this.bitField0 |= 0x20;
                            this.uintValue = input.readRawVarint32();
                            break;
                        case 56:
                            this.bitField0 |= 0x40;
                            this.fixed32Value = input.readRawVarint32();
                            break;
                        // Tag 66 is field 8, length-delimited; when the field has already been
                        // seen, the new message is merged into the earlier one rather than
                        // replacing it.
                        case 66: {
                            NestedValueBuilder nestedBuilder;
                            if ((this.bitField0 & 0x80) == 128) {
                                NestedValueMessage current = this.nestedValue;
                                nestedBuilder = new NestedValueBuilder(0);
                                nestedBuilder.elements = Collections.emptyList();
                                nestedBuilder.mergeFrom(current);
                            } else {
                                nestedBuilder = null;
                            }

                            // The parsed message is stored first and, if an earlier value existed,
                            // replaced below by the merged result.
                            NestedValueMessage parsed = this.nestedValue = (NestedValueMessage) input.readMessage(NestedValueMessage.PARSER, extensionRegistry);
                            if (nestedBuilder != null) {
                                nestedBuilder.mergeFrom(parsed);
                                this.nestedValue = nestedBuilder.buildPartial();
                            }

                            this.bitField0 |= 0x80;
                            break;
                        }
                        case 74:
                            // The first element swaps out the empty list from clear, which cannot
                            // be added to, for an ArrayList.
                            if ((mutable & 0x100) != 256) {
                                this.repeatedValues = new ArrayList();
                                mutable |= 256;
                            }

                            this.repeatedValues.add(input.readMessage(PARSER, extensionRegistry));
                            break;
                        case 80:
                            this.bitField0 |= 0x200;
                            this.auxValue2 = input.readRawVarint32();
                            break;
                        case 88:
                            this.bitField0 |= 0x100;
                            this.auxValue = input.readRawVarint32();
                            break;
                        default:
                            // skipField copies the unknown field into output; a false result ends
                            // the loop like tag 0.
                            if (!input.skipField(tag, output)) {
                                done = true;
                            }
                    }
                }
            } catch (ParseException parseException) {
                // The partly filled message travels with the exception.
                parseException.unfinishedMessage = this;
                throw parseException;
            } catch (IOException ioException) {
                ParseException wrapped = new ParseException(ioException.getMessage());
                wrapped.unfinishedMessage = this;
                throw wrapped;
            } finally {
                // A list built during the parse is wrapped read-only, on success and on failure
                // alike.
                if ((mutable & 0x100) == 256) {
                    this.repeatedValues = Collections.unmodifiableList(this.repeatedValues);
                }

                try {
                    output.flush();
                } catch (IOException ignored) {

                } finally {
                    // Runs even if flush fails, so unknownFields is set from whatever was
                    // buffered.
                    this.unknownFields = un.toByteString();
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the parse exceptions unchanged, even though the constructor declares no
            // checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Resets every field to its default but leaves bitField0 and the memo fields as they are.
     */
    public final void clear() {
        this.type = ValueType.BYTE;
        this.signedValue = 0L;
        this.floatValue = 0.0F;
        this.doubleValue = 0.0;
        this.intValue = 0;
        this.uintValue = 0;
        this.fixed32Value = 0;
        this.nestedValue = NestedValueMessage.DEFAULT_INSTANCE;
        this.repeatedValues = Collections.emptyList();
        this.auxValue = 0;
        this.auxValue2 = 0;
    }

    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        } else if (memoized == 0) {
            return false;
        } else if ((this.bitField0 & 0x80) == 128 && !this.nestedValue.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < this.repeatedValues.size(); ++i) {
                if (!((ValueMessage) this.repeatedValues.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            if ((this.bitField0 & 1) == 1) {
                // Sizes are summed in the same order and under the same presence bits that writeTo
                // uses.
                size = CodedOutput.computeEnumSize(1, this.type.number);
            } else {
                size = 0;
            }
            if ((this.bitField0 & 2) == 2) {
                long value = this.signedValue;
                // The value is ZigZag-encoded before sizing, so -2 becomes 3 and takes one varint
                // byte, plus one tag byte.
                size += CodedOutput.computeTagSize(2) + CodedOutput.computeRawVarint64Size(value << 1 ^ value >> 63);
            }
            if ((this.bitField0 & 4) == 4) {
                // Float and double are fixed width, taking 4 and 8 bytes after the tag.
                size += CodedOutput.computeTagSize(3) + 4;
            }
            if ((this.bitField0 & 8) == 8) {
                size += CodedOutput.computeTagSize(4) + 8;
            }
            if ((this.bitField0 & 0x10) == 16) {
                size += CodedOutput.computeInt32Size(5, this.intValue);
            }
            if ((this.bitField0 & 0x20) == 32) {
                size += CodedOutput.computeInt32Size(6, this.uintValue);
            }
            if ((this.bitField0 & 0x40) == 64) {
                size += CodedOutput.computeInt32Size(7, this.fixed32Value);
            }
            if ((this.bitField0 & 0x80) == 128) {
                size += CodedOutput.computeMessageSize(8, this.nestedValue);
            }
            // Repeated elements have no presence bit; an empty list adds nothing.
            for (int i = 0; i < this.repeatedValues.size(); ++i) {
                size += CodedOutput.computeMessageSize(9, (MessageLite) this.repeatedValues.get(i));
            }
            if ((this.bitField0 & 0x200) == 512) {
                size += CodedOutput.computeInt32Size(10, this.auxValue2);
            }

            if ((this.bitField0 & 0x100) == 256) {
                size += CodedOutput.computeInt32Size(11, this.auxValue);
            }
            size += this.unknownFields.size();
            // The size is cached, and later calls return it unchanged even if fields change
            // afterwards.
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final MergeBuilder newBuilderForType() {
        return ValueBuilder.create();
    }

    @Override
    public final MergeBuilder toBuilder() {
        ValueBuilder builder = ValueBuilder.create();
        // The builder starts empty and takes this message's contents through mergeFrom.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Computes and caches the size before any bytes are written.
        this.getSerializedSize();
        if ((this.bitField0 & 0x0001) == 0x0001) {
            codedOutput.writeEnum(1, this.type.number);
        }
        if ((this.bitField0 & 0x02) == 0x02) {
            long value = this.signedValue;
            // Wire type 0 is varint, and the value is ZigZag-encoded the same way
            // getSerializedSize sized it.
            codedOutput.writeTag(2, 0);
            long zigZag = value << 1 ^ (value >> 63);
            codedOutput.writeRawVarint64(zigZag);
        }
        if ((this.bitField0 & 4) == 4) {
            // Wire type 5 marks four little-endian bytes; raw bits keep NaN payloads as they are.
            codedOutput.writeTag(3, 5);
            codedOutput.writeRawLittleEndian32(Float.floatToRawIntBits(this.floatValue));
        }
        if ((this.bitField0 & 8) == 8) {
            double value = this.doubleValue;
            // Wire type 1 marks eight little-endian bytes.
            codedOutput.writeTag(4, 1);
            long bits = Double.doubleToRawLongBits(value);
            codedOutput.writeRawLittleEndian64(bits);
        }
        if ((this.bitField0 & 0x10) == 16) {
            codedOutput.writeInt32(5, this.intValue);
        }
        if ((this.bitField0 & 0x20) == 32) {
            codedOutput.writeInt32(6, this.uintValue);
        }
        if ((this.bitField0 & 0x40) == 64) {
            codedOutput.writeInt32(7, this.fixed32Value);
        }
        if ((this.bitField0 & 0x80) == 128) {
            codedOutput.writeMessage(8, this.nestedValue);
        }
        for (int i = 0; i < this.repeatedValues.size(); ++i) {
            codedOutput.writeMessage(9, (MessageLite) this.repeatedValues.get(i));
        }
        // Field 10 is written before field 11 even though their presence bits are 0x200 and 0x100.
        if ((this.bitField0 & 0x200) == 512) {
            codedOutput.writeInt32(10, this.auxValue2);
        }
        if ((this.bitField0 & 0x100) == 256) {
            codedOutput.writeInt32(11, this.auxValue);
        }
        // Unknown fields from parsing are appended unchanged after all known fields.
        codedOutput.writeRawBytes(this.unknownFields);
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
