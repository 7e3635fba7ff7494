/*
 * Message with three optional sub-messages and a repeated item list, plus extensions and unknown
 * fields, encoded in the protobuf wire format. Presence of each singular field is a bit in
 * bitField0 (1, 2, 4), which getSerializedSize, isInitialized and writeTo test before touching the
 * field. The parsing constructor reads tags until end of input, merges repeated singular fields,
 * collects items, then freezes any item list it built and captures unknown bytes. Size and
 * initialization results are cached after their first computation.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CompositeMessage extends ExtendableMessageBase {

    /**
     * Shared instance with every sub-message at its default and no items; the static initializer
     * fills these fields because the no-argument constructor leaves them unset.
     */
    public static final CompositeMessage DEFAULT_INSTANCE;

    public static final MessageParser PARSER;

    static {
        PARSER = new MessageParser(16);
        DEFAULT_INSTANCE = new CompositeMessage();
        DEFAULT_INSTANCE.primary = PrimaryMessage.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.secondary = SecondaryMessage.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.tertiary = TertiaryMessage.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public final ByteSequence unknownFields;
    public PrimaryMessage primary;
    public SecondaryMessage secondary;
    public TertiaryMessage tertiary;
    public List items;
    public int bitField0;
    /**
     * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    /**
     * Cached encoded size, -1 until getSerializedSize first runs; nothing in this class resets it.
     */
    public int memoizedSerializedSize;

    public CompositeMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    @Override
    public int getSerializedSize() {
        int cachedResult = this.memoizedSerializedSize;
        if (cachedResult != -1) {
            return cachedResult;
        }
        // Each field counts only when its presence bit is set; for bitField0 = 5 (bits 1 and 4)
        // primary and tertiary are counted but secondary is not.
        int mySize = (this.bitField0 & 1) == 1 ? CodedOutput.computeMessageSize(1, this.primary) : 0;
        if ((this.bitField0 & 2) == 2) {
            mySize += CodedOutput.computeMessageSize(2, this.secondary);
        }
        if ((this.bitField0 & 4) == 4) {
            mySize += CodedOutput.computeMessageSize(3, this.tertiary);
        }
        for (int i = 0; i < this.items.size(); i++) {
            mySize += CodedOutput.computeMessageSize(4, (LiteMessage) this.items.get(i));
        }
        int extensionsSize = extensionsSerializedSize();
        int sizeWithExtensions = extensionsSize + mySize;
        // Total is the regular fields plus extensions plus the raw unknown-field bytes, cached
        // before returning.
        this.memoizedSerializedSize = this.unknownFields.size() + sizeWithExtensions;
        return this.memoizedSerializedSize;
    }

    @Override
    public boolean isInitialized() {
        byte flag = this.memoizedIsInitialized;
        if (flag == 1) {
            return true;
        }
        if (flag == 0) {
            return false;
        }
        // Only present sub-messages are checked; the first failure caches 0, so later calls return
        // false at once.
        if ((this.bitField0 & 2) == 2 && !this.secondary.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if ((this.bitField0 & 4) == 4 && !this.tertiary.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ItemMessage) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public MessageBuilderBase newBuilderForType() {
        return CompositeMessageBuilder.create();
    }

    @Override
    public MessageBuilderBase toBuilder() {
        CompositeMessageBuilder builder = CompositeMessageBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public LiteMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Takes unknown fields from the builder; both caches start at -1 as in every constructor.
     */
    public CompositeMessage(CompositeMessageBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public CompositeMessage(CodedInput input, ExtensionLookup extensionRegistry) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.primary = PrimaryMessage.DEFAULT_INSTANCE;
        this.secondary = SecondaryMessage.DEFAULT_INSTANCE;
        this.tertiary = TertiaryMessage.DEFAULT_INSTANCE;
        this.items = Collections.emptyList();
        // Unrecognized fields are re-encoded into this buffer, which becomes unknownFields when
        // parsing stops, whether normally or by exception.
        ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput();
        CodedOutput codedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
        // Local bits for this parse; bit 8 records that items was replaced with a new ArrayList.
        int mutableBits = 0;
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tags are field number times 8 plus wire type: 10, 18, 26 and 34 are
                        // fields 1 to 4, each length-delimited (type 2), matching the field
                        // numbers writeTo uses.
                        if (tag == 10) {
                            // A repeated occurrence of a singular field is merged with the earlier
                            // value: both are merged in order into a builder whose result replaces
                            // the field.
                            if ((this.bitField0 & 1) == 1) {
                                SharedMessageBuilder subBuilder = new SharedMessageBuilder(3);
                                subBuilder.values = DefaultValues.EMPTY;
                                subBuilder.mergePrimary(this.primary);
                                this.primary = (PrimaryMessage) input.readMessage(PrimaryMessage.PARSER, extensionRegistry);
                                subBuilder.mergePrimary(this.primary);
                                this.primary = subBuilder.buildPrimary();
                            } else {
                                this.primary = (PrimaryMessage) input.readMessage(PrimaryMessage.PARSER, extensionRegistry);
                            }
                            this.bitField0 |= 1;
                        } else if (tag == 18) {
                            if ((this.bitField0 & 2) == 2) {
                                SharedMessageBuilder subBuilder = new SharedMessageBuilder(1);
                                subBuilder.values = Collections.emptyList();
                                subBuilder.mergeSecondary(this.secondary);
                                this.secondary = (SecondaryMessage) input.readMessage(SecondaryMessage.PARSER, extensionRegistry);
                                subBuilder.mergeSecondary(this.secondary);
                                this.secondary = subBuilder.buildSecondary();
                            } else {
                                this.secondary = (SecondaryMessage) input.readMessage(SecondaryMessage.PARSER, extensionRegistry);
                            }
                            this.bitField0 |= 2;
                        } else if (tag == 26) {
                            if ((this.bitField0 & 4) == 4) {
                                TertiaryMessageBuilder subBuilder = TertiaryMessageBuilder.create();
                                subBuilder.mergeFrom(this.tertiary);
                                this.tertiary = (TertiaryMessage) input.readMessage(TertiaryMessage.PARSER, extensionRegistry);
                                subBuilder.mergeFrom(this.tertiary);
                                this.tertiary = subBuilder.build();
                            } else {
                                this.tertiary = (TertiaryMessage) input.readMessage(TertiaryMessage.PARSER, extensionRegistry);
                            }
                            this.bitField0 |= 4;
                        } else if (tag == 34) {
                            // The first item swaps the shared empty list for a new ArrayList;
                            // later items reuse it.
                            if ((mutableBits & 8) != 8) {
                                this.items = new ArrayList();
                                mutableBits |= 8;
                            }
                            this.items.add(input.readMessage(ItemMessage.PARSER, extensionRegistry));
                        } else if (!this.parseUnknownField(input, codedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        // A zero tag means the input is exhausted.
                        done = true;
                    }
                } catch (InvalidMessageException e) {
                    // The partly built message is attached so the exception carries what was
                    // parsed before the failure.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    // Plain I/O errors are rewrapped as InvalidMessageException with the same
                    // message and the partial message attached.
                    InvalidMessageException ip = new InvalidMessageException(e2.getMessage());
                    ip.unfinishedMessage = this;
                    throw ip;
                }
            } catch (Throwable t) {
                // Cleanup mirrors the normal exit: freeze items if this parse created the list,
                // capture unknown bytes and make extensions immutable, then rethrow the original
                // throwable unchanged.
                if ((mutableBits & 8) == 8) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    codedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteSequence();
                }
                makeExtensionsImmutable();
                throw sneakyThrow(t);
            }
        }
        // Frozen only if this parse built the list; otherwise items is still the immutable empty
        // list.
        if ((mutableBits & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            codedOutput.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteSequence();
        }
        makeExtensionsImmutable();
    }

    @Override
    public void writeTo(CodedOutput output) {
        // Called for its side effect of caching the size before any writing; the returned value is
        // unused.
        getSerializedSize();
        LambdaHolder extensionWriter = new LambdaHolder(this);
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.primary);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(2, this.secondary);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeMessage(3, this.tertiary);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(4, (LiteMessage) this.items.get(i));
        }
        // Extensions are written after the regular fields and before the unknown-field bytes,
        // which go out last.
        extensionWriter.writeUntil(200, output);
        output.writeRawBytes(this.unknownFields);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
