/*
 * Marks the unknown fields of a LiteMessageBase as not mutable; tag must be one.
 */
package unnamed;

public final class UnknownFieldsHelper {

    public static void disableFlag(Object tag) {
        LiteMessageBase unknownFieldsHolder = (LiteMessageBase) tag;
        unknownFieldsHolder.unknownFields.mutable = false;
    }
}
