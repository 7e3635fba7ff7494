/*
 * Protocol-buffer-style message with five optional fields and two repeated lists of nested
 * messages. bitField tracks which optional fields are present: 0x1 count, 0x2 offset, 0x4 flag,
 * 0x8 options, 0x10 limit. getSerializedSize and writeTo handle only present fields, in field
 * order 1 to 7, followed by unknown fields. The parsing constructor reads tags from a CodedInput,
 * keeps unrecognized data in unknownFields, and freezes the lists once parsing ends. isInitialized
 * and getSerializedSize cache their results and never clear them, so fields must not change after
 * the first call.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends MessageInput {
    /**
     * Shared parser, also used to read each nested item and extra.
     */
    public static final MessageParser PARSER = new MessageParser(13);
    /**
     * Template instance with every field at its default and no presence bits set.
     */
    public static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Presence bits for the optional fields. A field whose bit is clear is neither sized nor
     * written.
     */
    public int bitField;
    public int count;
    public int offset;
    public Flag flag;
    public MessageOptions options;
    public int limit;
    /**
     * Data this class does not model, counted and written after all known fields so that it
     * survives a round trip.
     */
    public final UnknownFieldSet unknownFields;
    /**
     * Field 6. isInitialized casts each element to ProtoMessage, so other element types throw
     * ClassCastException there.
     */
    public List items;
    public List extras;
    /**
     * Tri-state cache: -1 means not yet checked, 0 means not initialized, 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;

    /**
     * Only unknownFields is taken from the builder. Every other field keeps its Java default, with
     * items and extras null, until it is assigned.
     */
    public ProtoMessage(final MessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Used for DEFAULT_INSTANCE, which starts with the empty unknown-field set.
     */
    public ProtoMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // options is checked only when present (bit 0x8). An absent options never makes the
        // message uninitialized.
        if ((this.bitField & 0x8) == 0x8 && !this.options.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Every nested item and extra must also be initialized. The first failure caches 0 and
        // stops the scan.
        for (int i = 0; i < this.items.size(); ++i) {
            if (!((ProtoMessage) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int j = 0; j < this.extras.size(); ++j) {
            if (!((ProtoMessage) this.extras.get(j)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        // Reached only when all present nested messages passed the check.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int n = this.memoizedSerializedSize;
        if (n != -1) {
            return n;
        }
        // Each present field adds its tag-plus-value size. For example, with only bit 0x1 set, the
        // total is computeInt32Size(1, count) plus the unknown-field size.
        int computeInt32Size = 0;
        if ((this.bitField & 0x1) == 0x1) {
            computeInt32Size = CodedOutput.computeInt32Size(1, this.count);
        }
        if ((this.bitField & 0x2) == 0x2) {
            computeInt32Size += CodedOutput.computeInt32Size(2, this.offset);
        }
        if ((this.bitField & 0x4) == 0x4) {
            // The enum is sized by its wire number, not by its ordinal.
            computeInt32Size += CodedOutput.computeEnumSize(3, this.flag.number);
        }
        if ((this.bitField & 0x8) == 0x8) {
            computeInt32Size += CodedOutput.computeMessageSize(4, this.options);
        }
        if ((this.bitField & 0x10) == 0x10) {
            computeInt32Size += CodedOutput.computeInt32Size(5, this.limit);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            computeInt32Size += CodedOutput.computeMessageSize(6, (MessageLite) this.items.get(i));
        }
        for (int j = 0; j < this.extras.size(); ++j) {
            computeInt32Size += CodedOutput.computeMessageSize(7, (MessageLite) this.extras.get(j));
        }
        // Unknown-field bytes are added last, and the total is cached for later calls and for
        // writeTo.
        this.memoizedSerializedSize = computeInt32Size + this.unknownFields.size();
        return this.memoizedSerializedSize;
    }

    @Override
    public final MergeBuilder newBuilderForType() {
        return MessageBuilder.create();
    }

    @Override
    public final MergeBuilder toBuilder() {
        final MessageBuilder create = MessageBuilder.create();
        create.mergeFrom(this);
        return create;
    }

    @Override
    public final void writeTo(final CodedOutput output) {
        // The result is discarded. The call only fills the size cache before any field is written.
        this.getSerializedSize();
        // Uses the same presence checks and field order as getSerializedSize, so the written bytes
        // match the computed size.
        if ((this.bitField & 0x1) == 0x1) {
            output.writeInt32(1, this.count);
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.writeInt32(2, this.offset);
        }
        if ((this.bitField & 0x4) == 0x4) {
            output.writeEnum(3, this.flag.number);
        }
        if ((this.bitField & 0x8) == 0x8) {
            output.writeMessage(4, this.options);
        }
        if ((this.bitField & 0x10) == 0x10) {
            output.writeInt32(5, this.limit);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(6, (MessageLite) this.items.get(i));
        }
        for (int j = 0; j < this.extras.size(); ++j) {
            output.writeMessage(7, (MessageLite) this.extras.get(j));
        }
        // Unknown fields are written last, matching how they were counted.
        output.writeUnknownFields(this.unknownFields);
    }

    static {
        (DEFAULT_INSTANCE = new ProtoMessage()).count = 0;
        // With no presence bits and empty lists, this instance serializes to nothing beyond its
        // empty unknown fields.
        ProtoMessage.DEFAULT_INSTANCE.offset = 0;
        ProtoMessage.DEFAULT_INSTANCE.flag = Flag.TRUE;
        ProtoMessage.DEFAULT_INSTANCE.options = MessageOptions.DEFAULT_INSTANCE;
        ProtoMessage.DEFAULT_INSTANCE.limit = 0;
        ProtoMessage.DEFAULT_INSTANCE.items = Collections.emptyList();
        ProtoMessage.DEFAULT_INSTANCE.extras = Collections.emptyList();
    }

    /**
     * Tags follow the protobuf form field number times 8 plus wire type. For example, 8 is field 1
     * as a varint, 34 is field 4 length-delimited, and 58 is field 7 length-delimited.
     */
    public ProtoMessage(final CodedInput codedInput, final ExtensionRegistry extensionRegistry) {
        try {
            // Fields start at their defaults, so a field absent from the stream keeps the
            // DEFAULT_INSTANCE value and its presence bit stays clear.
            this.count = 0;
            this.offset = 0;
            this.flag = Flag.TRUE;
            this.options = MessageOptions.DEFAULT_INSTANCE;
            this.limit = 0;
            this.items = Collections.emptyList();
            this.extras = Collections.emptyList();
            // Unrecognized tags and values are written through this CodedOutput into the builder,
            // which becomes unknownFields at the end.
            final UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            final CodedOutput instance = CodedOutput.newInstance(unknownFieldSetBuilder, 1);
            // Records which lists were replaced by fresh ArrayLists: 0x20 for items and 0x40 for
            // extras. This is kept apart from bitField.
            int mutableBitField = 0;
            boolean done = false;
            try {
                while (!done) {
                    try {
                        final int tag = codedInput.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of input.
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                this.bitField |= 0x1;
                                this.count = codedInput.readInt32();
                                break;
                            }
                            case 16: {
                                this.bitField |= 0x2;
                                this.offset = codedInput.readInt32();
                                break;
                            }
                            case 24: {
                                final int int32 = codedInput.readInt32();
                                Flag flag = null;
                                // The values 0, 1 and 2 map to TRUE, FALSE and NULL. Any other
                                // value, for example 7, leaves flag null.
                                switch (int32) {
                                    case 0: {
                                        flag = Flag.TRUE;
                                        break;
                                    }
                                    case 1: {
                                        flag = Flag.FALSE;
                                        break;
                                    }
                                    case 2: {
                                        flag = Flag.NULL;
                                        break;
                                    }
                                }
                                // unrecognized enum values are kept as unknown fields
                                if (flag == null) {
                                    instance.writeRawVarint32(tag);
                                    instance.writeRawVarint32(int32);
                                } else {
                                    this.bitField |= 0x4;
                                    this.flag = flag;
                                }
                                break;
                            }
                            case 34: {
                                MessageOptionsBuilder mergeFrom = null;
                                // A second occurrence of field 4 merges into the earlier value
                                // instead of replacing it. The old value seeds a builder and the
                                // new one is merged on top.
                                if ((this.bitField & 0x8) == 0x8) {
                                    final MessageOptions options = this.options;
                                    // Throws NullPointerException if options is null.
                                    options.getClass();
                                    mergeFrom = MessageOptions.newBuilder(options);
                                }
                                this.options = (MessageOptions) codedInput.readMessage(MessageOptions.PARSER, extensionRegistry);
                                if (mergeFrom != null) {
                                    mergeFrom.mergeFrom(this.options);
                                    this.options = mergeFrom.buildPartial();
                                }
                                this.bitField |= 0x8;
                                break;
                            }
                            case 40: {
                                this.bitField |= 0x10;
                                this.limit = codedInput.readInt32();
                                break;
                            }
                            case 50: {
                                // The first item replaces the shared empty list, which cannot be
                                // added to, with a fresh ArrayList. Later items reuse that list.
                                if ((mutableBitField & 0x20) != 0x20) {
                                    this.items = new ArrayList();
                                    mutableBitField |= 0x20;
                                }
                                this.items.add(codedInput.readMessage(PARSER, extensionRegistry));
                                break;
                            }
                            case 58: {
                                if ((mutableBitField & 0x40) != 0x40) {
                                    this.extras = new ArrayList();
                                    mutableBitField |= 0x40;
                                }
                                this.extras.add(codedInput.readMessage(PARSER, extensionRegistry));
                                break;
                            }
                            default: {
                                // Unknown tags are copied into the unknown-field builder. A false
                                // return from skipField ends parsing.
                                if (!codedInput.skipField(tag, instance)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (ParseException unfinishedMessage) {
                        // Attaches this partly filled instance to the exception before rethrowing
                        // it.
                        unfinishedMessage.unfinishedMessage = this;
                        throw unfinishedMessage;
                    } catch (IOException ex) {
                        // Any other IOException is wrapped in a ParseException with the same
                        // message and this partial instance.
                        final ParseException parseException = new ParseException(ex.getMessage());
                        parseException.unfinishedMessage = this;
                        throw parseException;
                    }
                }
            } finally {
                // Runs even when parsing throws, so the grown lists become unmodifiable. For
                // example, two parsed items end up as one read-only list of two.
                if ((mutableBitField & 0x20) == 0x20) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                if ((mutableBitField & 0x40) == 0x40) {
                    this.extras = Collections.unmodifiableList(this.extras);
                }
                try {
                    // Flush failures are ignored, and the inner finally still builds whatever
                    // reached the builder into unknownFields.
                    instance.flush();
                }
                catch (IOException ex2) {}
                finally {
                    this.unknownFields = unknownFieldSetBuilder.build();
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is.
        throw (T) thrown;
    }
}
