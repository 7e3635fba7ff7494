package unnamed;

import java.io.Serializable;

/**
 * Field value types, each with its default value.
 */
public enum FieldType {
    /**
     * Integer Type
     */
    INT(0),
    /**
     * Long Type
     */
    LONG(0L),
    /**
     * Float Type
     */
    FLOAT(0.0F),
    /**
     * Double Type
     */
    DOUBLE(0.0),
    /**
     * Boolean Type
     */
    BOOLEAN(Boolean.FALSE),
    /**
     * String Type
     */
    STRING(""),
    /**
     * Byte String Type
     */
    BYTE_STRING(ByteStrings.EMPTY),
    /**
     * Enumeration Type
     */
    ENUM(null),
    /**
     * Message Type
     */
    MESSAGE(null);

    /**
     * The default value
     */
    public final Serializable value;

    /**
     * Creates a new enum object.
     *
     * @param defaultValue the default value
     */
    FieldType(Serializable defaultValue) {
        // ENUM and MESSAGE hold null. INT's Integer 0 never equals LONG's Long 0L.
        this.value = defaultValue;
    }
}
