/*
 * Builds TypeProto messages. The bitField tracks which fields are set. Builder bit 1 is not a
 * presence bit: it means items is a private, mutable list owned by this builder. Bits 2 through
 * 8192 mark the fields from flag to mergeCount. buildPartial copies the values into a message and
 * shifts each presence bit down one place. mergeFrom does the reverse from a message, merges the
 * three TypeProto fields recursively, and adds extensions and unknown fields. build only adds an
 * initialization check on top of buildPartial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class MessageBuilder2 extends AbstractBuilder {

   /**
    * Example: after setting intField, bit 4 is on here. buildPartial turns it into bit 2 on the
    * message.
    */
   public int bitField;
   public List items;
   public boolean flag;
   public int intField;
   public TypeProto fieldS;
   public int fieldT;
   public int fieldU;
   public int fieldV;
   public int fieldW;
   public int fieldX;
   public TypeProto fieldY;
   public int fieldZ;
   public TypeProto mergeNext;
   public int mergeFlags;
   public int mergeCount;

   public static MessageBuilder2 newBuilder() {
      MessageBuilder2 builder = new MessageBuilder2();
      // The list starts out as the shared immutable empty list with bit 1 clear. mergeFrom copies
      // it before appending to it.
      builder.items = Collections.emptyList();
      TypeProto defaultInstance = TypeProto.DEFAULT;
      // Nested fields start at DEFAULT. mergeFrom relies on this identity check to choose between
      // replacing a field and merging into it.
      builder.fieldS = defaultInstance;
      builder.fieldY = defaultInstance;
      builder.mergeNext = defaultInstance;
      return builder;
   }

   @Override
   public final ProtoMessage build() {
      TypeProto message = this.buildPartial();
      // Throws UninitializedException instead of returning a message that fails isInitialized.
      if(!message.isInitialized()) {
         throw new UninitializedException();
      } else {
         return message;
      }
   }

   @Override
   public final Object clone() {
      // Copies by merging a partial build into a new builder. This also freezes this builder's
      // items, just as buildPartial does.
      MessageBuilder2 builder = newBuilder();
      builder.mergeFrom(this.buildPartial());
      return builder;
   }

   @Override
   public final MergeBuilder mergeFromStream(CodedInput data, ExtensionLookup extension) throws ProtoParseException {
      // partial stays null unless parsing fails.
      TypeProto partial = null;
      TypeProto parsed;
      try {
         parsed = new TypeProto(data, extension);
      } catch (ProtoParseException e) {
         partial = (TypeProto)e.unfinishedMessage;
         throw e;
      } finally {
         // keep whatever was read before the failure
         if(partial != null) {
            this.mergeFrom(partial);
         }
      }

      this.mergeFrom(parsed);
      return this;
   }

   @Override
   public final MergeBuilder mergeFrom(MessageInput message) {
      return this.mergeFrom((TypeProto)message);
   }

   /**
    * The message takes the same items list object. Freezing it and clearing bit 1 makes the next
    * change in mergeFrom copy the list first, so the built message never sees later changes.
    */
   public final TypeProto buildPartial() {
      TypeProto message = new TypeProto(this);
      int bits = this.bitField;
      // messageBits starts at 1 and is cleared right after if flag was not set. Builder bit 2 then
      // becomes message bit 1.
      int messageBits = 1;
      if((bits & 1) == 1) {
         this.items = Collections.unmodifiableList(this.items);
         this.bitField &= -2;
      }

      message.items = this.items;
      if((bits & 2) != 2) {
         messageBits = 0;
      }

      message.flag = this.flag;
      if((bits & 4) == 4) {
         messageBits |= 2;
      }

      message.intField = this.intField;
      if((bits & 8) == 8) {
         messageBits |= 4;
      }

      message.fieldS = this.fieldS;
      if((bits & 16) == 16) {
         messageBits |= 8;
      }

      message.fieldT = this.fieldT;
      if((bits & 32) == 32) {
         messageBits |= 16;
      }

      message.fieldU = this.fieldU;
      if((bits & 64) == 64) {
         messageBits |= 32;
      }

      message.fieldV = this.fieldV;
      if((bits & 128) == 128) {
         messageBits |= 64;
      }

      message.fieldW = this.fieldW;
      if((bits & 256) == 256) {
         messageBits |= 128;
      }

      message.fieldX = this.fieldX;
      if((bits & 512) == 512) {
         messageBits |= 256;
      }

      message.fieldY = this.fieldY;
      if((bits & 1024) == 1024) {
         messageBits |= 512;
      }

      message.fieldZ = this.fieldZ;
      if((bits & 2048) == 2048) {
         messageBits |= 1024;
      }

      message.mergeNext = this.mergeNext;
      if((bits & 4096) == 4096) {
         messageBits |= 2048;
      }

      message.mergeFlags = this.mergeFlags;
      if((bits & 8192) == 8192) {
         messageBits |= 4096;
      }

      message.mergeCount = this.mergeCount;
      message.bitField = messageBits;
      return message;
   }

   /**
    * Merging DEFAULT is a no-op. Scalars that are present in other overwrite this builder's
    * values. TypeProto fields are merged field by field when both sides hold a non-default value.
    */
   public final MessageBuilder2 mergeFrom(TypeProto other) {
      TypeProto defaultInstance = TypeProto.DEFAULT;
      if(other == defaultInstance) {
         return this;
      } else {
         int bits;
         if(!other.items.isEmpty()) {
            // An empty list here just takes other's list without copying and marks it as not
            // owned. A later append will copy it first.
            if(this.items.isEmpty()) {
               this.items = other.items;
               this.bitField &= -2;
            } else {
               // When the list is not yet owned, it is copied into an ArrayList before addAll, so
               // neither other's list nor a built message changes.
               if((this.bitField & 1) != 1) {
                  this.items = new ArrayList(this.items);
                  this.bitField |= 1;
               }

               this.items.addAll(other.items);
            }
         }

         bits = other.bitField;
         boolean hasMergeFlags = true;
         if((bits & 1) == 1) {
            boolean otherFlag = other.flag;
            this.bitField |= 2;
            this.flag = otherFlag;
         }

         int otherBits = other.bitField;
         if((otherBits & 2) == 2) {
            bits = other.intField;
            this.bitField |= 4;
            this.intField = bits;
         }

         TypeProto nested;
         TypeProto current;
         if((other.bitField & 4) == 4) {
            nested = other.fieldS;
            // Example: if fieldS is already set to a non-default message A and other has B, the
            // result is A merged with B. Otherwise B replaces it outright.
            if((this.bitField & 8) == 8 && (current = this.fieldS) != defaultInstance) {
               MessageBuilder2 nestedBuilder = TypeProto.newBuilder(current);
               nestedBuilder.mergeFrom(nested);
               this.fieldS = nestedBuilder.buildPartial();
            } else {
               this.fieldS = nested;
            }

            this.bitField |= 8;
         }

         if((other.bitField & 8) == 8) {
            bits = other.fieldT;
            this.bitField |= 16;
            this.fieldT = bits;
         }

         // fieldU presence is read through hasFieldU, not through a direct bit test.
         if(other.hasFieldU()) {
            bits = other.fieldU;
            this.bitField |= 32;
            this.fieldU = bits;
         }

         otherBits = other.bitField;
         if((otherBits & 32) == 32) {
            bits = other.fieldV;
            this.bitField |= 64;
            this.fieldV = bits;
         }

         if((otherBits & 64) == 64) {
            bits = other.fieldW;
            this.bitField |= 128;
            this.fieldW = bits;
         }

         if((otherBits & 128) == 128) {
            bits = other.fieldX;
            this.bitField |= 256;
            this.fieldX = bits;
         }

         if((otherBits & 256) == 256) {
            nested = other.fieldY;
            if((this.bitField & 512) == 512 && (current = this.fieldY) != defaultInstance) {
               MessageBuilder2 nestedBuilder = TypeProto.newBuilder(current);
               nestedBuilder.mergeFrom(nested);
               this.fieldY = nestedBuilder.buildPartial();
            } else {
               this.fieldY = nested;
            }

            this.bitField |= 512;
         }

         bits = other.bitField;
         if((bits & 512) == 512) {
            otherBits = other.fieldZ;
            this.bitField |= 1024;
            this.fieldZ = otherBits;
         }

         if((bits & 1024) == 1024) {
            nested = other.mergeNext;
            if((this.bitField & 2048) == 2048 && (current = this.mergeNext) != defaultInstance) {
               MessageBuilder2 nestedBuilder = TypeProto.newBuilder(current);
               nestedBuilder.mergeFrom(nested);
               this.mergeNext = nestedBuilder.buildPartial();
            } else {
               this.mergeNext = nested;
            }

            this.bitField |= 2048;
         }

         bits = other.bitField;
         if((bits & 2048) != 2048) {
            hasMergeFlags = false;
         }

         if(hasMergeFlags) {
            otherBits = other.mergeFlags;
            this.bitField |= 4096;
            this.mergeFlags = otherBits;
         }

         if((bits & 4096) == 4096) {
            otherBits = other.mergeCount;
            this.bitField |= 8192;
            this.mergeCount = otherBits;
         }

         // Extension fields and unknown fields are merged last. Unknown fields are appended with
         // concat, so merging twice keeps both copies.
         this.mergeExtensionFields(other);
         this.unknownFields = this.unknownFields.concat(other.unknownFields);
         return this;
      }
   }

}
