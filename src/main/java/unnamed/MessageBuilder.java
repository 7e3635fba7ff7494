/*
 * Builds protocol-buffer-style ItemMessage instances from scalar fields, nested-message fields and
 * list fields, recording which fields are set in bitField0_. mergeFrom copies only the fields the
 * other message has set. It merges nested messages when both sides hold a present, non-default
 * value, and appends lists using copy-on-write. buildPartial copies every field into a new
 * message, freezes the lists this builder owns, and remaps builder presence bits to the message's
 * bit layout. build adds an initialization check on top of buildPartial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends ExtendableMessageBuilder {
    /**
     * May be shared with another message until bit 0x800 is set. It must not be mutated before
     * that bit is on.
     */
    public List itemsList_;
    /**
     * Bits 0x1 through 0x400 mark the scalar and nested fields as present. Bits 0x20 and 0x800
     * instead mean that extras_ and itemsList_ are mutable copies owned by this builder.
     */
    public int bitField0_;
    public int count_;
    public int sizeLimit_;
    public int flags_;
    public MessageOptions defaultValue_;
    public int secondCount_;
    public List extras_;
    public MessageOptions extraValue_;
    public int extraCount_;
    public ExtraConfig extraConfig_;
    public int extraLimit_;
    public int extraFlag_;

    /**
     * Gives count_ and sizeLimit_ non-zero defaults and sets nested and list fields to their
     * default instances, without marking any of them present.
     */
    public static MessageBuilder create() {
        MessageBuilder builder = new MessageBuilder();
        builder.count_ = 518;
        builder.sizeLimit_ = 2054;
        MessageOptions defaultInstance = builder.defaultValue_ = MessageOptions.DEFAULT_INSTANCE;
        builder.extras_ = Collections.emptyList();
        builder.extraValue_ = defaultInstance;
        builder.extraConfig_ = ExtraConfig.DEFAULT_INSTANCE;
        builder.itemsList_ = Collections.emptyList();
        return builder;
    }

    @Override
    public final BuildableMessage build() {
        ItemMessage result = buildPartial();
        // A partial message that fails its own isInitialized check is rejected with
        // UninitializedException.
        if (!result.isInitialized()) {
            throw new UninitializedException();
        }
        return result;
    }

    @Override
    public final Object clone() {
        // Copies by way of a built message: a fresh builder merges buildPartial(), so afterwards
        // both builders share the frozen lists until one of them appends.
        MessageBuilder builder = create();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final BaseBuilder mergeFrom(CodedInput input, ExtensionLookup extensionRegistry) throws MessageParseException {
        ItemMessage parsedMessage = null;
        try {
            // The getClass() call only forces a null check on PARSER before parsing starts.
            ItemMessage.PARSER.getClass();
            parsedMessage = new ItemMessage(input, extensionRegistry);
        } catch (MessageParseException e) {
            parsedMessage = (ItemMessage) e.unfinishedMessage;
            throw e;
        } finally {
            // Runs even when parsing fails, so the fields read before the error are merged before
            // the exception propagates.
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final BaseBuilder mergeFrom(BaseMessage message) {
        // The cast throws ClassCastException for any message type other than ItemMessage.
        mergeFrom((ItemMessage) message);
        return this;
    }

    public final ItemMessage buildPartial() {
        ItemMessage result = new ItemMessage(this);
        // Builder bits are remapped to message bits. Bits 0x1 to 0x10 keep their value, and bits
        // 0x40 to 0x400 shift down one place; for example, builder bit 0x100 for extraConfig_
        // becomes message bit 0x80.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // Values are copied whether or not their bit is set; only the presence bit depends on it.
        result.count_ = count_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.sizeLimit_ = sizeLimit_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        result.flags_ = flags_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        result.defaultValue_ = defaultValue_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        result.secondCount_ = secondCount_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            // Freezes the owned list and gives up ownership. The next append in mergeFrom then
            // copies the list instead of mutating the one now held by the result.
            extras_ = Collections.unmodifiableList(extras_);
            bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.extras_ = extras_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000020;
        }
        result.extraValue_ = extraValue_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000040;
        }
        result.extraCount_ = extraCount_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000080;
        }
        result.extraConfig_ = extraConfig_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000100;
        }
        result.extraLimit_ = extraLimit_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
            to_bitField0_ |= 0x00000200;
        }
        result.extraFlag_ = extraFlag_;
        // Checks the live bitField0_, where 0x800 is the ownership bit. The message gets no
        // presence bit for this list.
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            itemsList_ = Collections.unmodifiableList(itemsList_);
            bitField0_ = (bitField0_ & ~0x00000800);
        }
        result.itemsList_ = itemsList_;
        // The result's bits come only from to_bitField0_, so the list ownership bits never reach
        // the message.
        result.bitField0_ = to_bitField0_;
        return result;
    }

    public final void mergeFrom(ItemMessage other) {
        // Merging the default instance does nothing, and that includes skipping its extensions and
        // unknown fields.
        if (other == ItemMessage.DEFAULT_INSTANCE) {
            return;
        }
        int otherBits = other.bitField0_;
        if ((otherBits & 0x00000001) == 0x00000001) {
            bitField0_ |= 0x00000001;
            count_ = other.count_;
        }
        if ((otherBits & 0x00000002) == 0x00000002) {
            bitField0_ |= 0x00000002;
            sizeLimit_ = other.sizeLimit_;
        }
        if ((otherBits & 0x00000004) == 0x00000004) {
            bitField0_ |= 0x00000004;
            flags_ = other.flags_;
        }
        if ((otherBits & 0x00000008) == 0x00000008) {
            MessageOptions value = other.defaultValue_;
            MessageOptions current;
            // A nested message is merged field by field only when this builder already holds a
            // present, non-default value. Otherwise the incoming value replaces it.
            if ((bitField0_ & 0x00000008) == 0x00000008
                    && (current = defaultValue_) != MessageOptions.DEFAULT_INSTANCE) {
                MessageOptionsBuilder optionsBuilder = MessageOptions.newBuilder(current);
                optionsBuilder.mergeFrom(value);
                defaultValue_ = optionsBuilder.buildPartial();
            } else {
                defaultValue_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        if ((other.bitField0_ & 0x00000010) == 0x00000010) {
            bitField0_ |= 0x00000010;
            secondCount_ = other.secondCount_;
        }
        // An empty list here adopts the other list without copying and clears ownership. A
        // non-empty list is copied once into an ArrayList, marked as owned, and then appended to.
        if (!other.extras_.isEmpty()) {
            if (extras_.isEmpty()) {
                extras_ = other.extras_;
                bitField0_ = (bitField0_ & ~0x00000020);
            } else {
                if ((bitField0_ & 0x00000020) != 0x00000020) {
                    extras_ = new ArrayList<>(extras_);
                    bitField0_ |= 0x00000020;
                }
                extras_.addAll(other.extras_);
            }
        }
        if (other.hasExtraValue()) {
            MessageOptions value = other.extraValue_;
            MessageOptions current;
            if ((bitField0_ & 0x00000040) == 0x00000040
                    && (current = extraValue_) != MessageOptions.DEFAULT_INSTANCE) {
                MessageOptionsBuilder optionsBuilder = MessageOptions.newBuilder(current);
                optionsBuilder.mergeFrom(value);
                extraValue_ = optionsBuilder.buildPartial();
            } else {
                extraValue_ = value;
            }
            bitField0_ |= 0x00000040;
        }
        int otherBits2 = other.bitField0_;
        // From here on, message bits sit one place below builder bits. For example, message bit
        // 0x40 sets builder bit 0x80.
        if ((otherBits2 & 0x00000040) == 0x00000040) {
            bitField0_ |= 0x00000080;
            extraCount_ = other.extraCount_;
        }
        if ((otherBits2 & 0x00000080) == 0x00000080) {
            ExtraConfig value = other.extraConfig_;
            ExtraConfig current;
            if ((bitField0_ & 0x00000100) == 0x00000100
                    && (current = extraConfig_) != ExtraConfig.DEFAULT_INSTANCE) {
                ExtraConfigBuilder configBuilder = new ExtraConfigBuilder();
                // A fresh builder starts from default options, then merges the current value and
                // the incoming value, in that order.
                configBuilder.primaryOptions = configBuilder.secondaryOptions = MessageOptions.DEFAULT_INSTANCE;
                configBuilder.mergeFrom(current);
                configBuilder.mergeFrom(value);
                extraConfig_ = configBuilder.buildPartial();
            } else {
                extraConfig_ = value;
            }
            bitField0_ |= 0x00000100;
        }
        int otherBits3 = other.bitField0_;
        if ((otherBits3 & 0x00000100) == 0x00000100) {
            bitField0_ |= 0x00000200;
            extraLimit_ = other.extraLimit_;
        }
        if ((otherBits3 & 0x00000200) == 0x00000200) {
            bitField0_ |= 0x00000400;
            extraFlag_ = other.extraFlag_;
        }
        if (!other.itemsList_.isEmpty()) {
            if (itemsList_.isEmpty()) {
                itemsList_ = other.itemsList_;
                bitField0_ = (bitField0_ & ~0x00000800);
            } else {
                if ((bitField0_ & 0x00000800) != 0x00000800) {
                    itemsList_ = new ArrayList<>(itemsList_);
                    bitField0_ |= 0x00000800;
                }
                itemsList_.addAll(other.itemsList_);
            }
        }
        // Extensions and unknown fields are merged last. The unknown fields are concatenated with
        // this builder's entries first.
        mergeExtensionFields(other);
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}
