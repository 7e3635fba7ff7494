package unnamed;

/**
 * The single shared instance is the class's only field.
 */
public final class Empty {
   public static final Empty INSTANCE = new Empty();
}
