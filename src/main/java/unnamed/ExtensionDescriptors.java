/*
 * Builds extension field descriptors once, at class load. Each descriptor binds an extendable
 * host's default instance to a field number, a field type and a value class. Hosts are usually
 * given number 150, and one host carries several numbers.
 */
package unnamed;

public abstract class ExtensionDescriptors {
    /**
     * Field initializers and static blocks run in text order, so this one is built first. It binds
     * number 151 on its own host with Integer as the value class.
     */
    public static final ExtensionField INT32_EXTENSION = MessageInput.newExtension(Int32ExtensionHost.DEFAULT_INSTANCE, 0, null, 151, FieldType.INT32, Integer.class);
    public static final ExtensionField messageExtension;
    public static final ExtensionField messageExtensionAlt;
    public static final ExtensionField messageExtensionDelta;
    public static final ExtensionField messageExtensionEpsilon;
    public static final ExtensionField messageExtensionPhi;
    public static final ExtensionField messageExtensionGamma;
    public static final ExtensionField enumExtension;
    public static final ExtensionField messageExtensionIota;
    public static final ExtensionField messageExtensionKappa;
    public static final ExtensionField messageExtensionLambda;
    public static final ExtensionField messageExtensionMu;

    static {
        // These three locals are shared by every message descriptor below, so all of them use the
        // same default value and field type.
        final MessageExtensionHost messageHost = MessageExtensionHost.DEFAULT_INSTANCE;
        final ExtensionValue defaultValue = ExtensionValue.DEFAULT_INSTANCE;
        final MessageFieldType messageType = FieldType.MESSAGE;
        // Number 150 repeats across hosts; an extension number only has to be unique within the
        // message it extends.
        messageExtension = MessageInput.newMessageExtension(messageHost, defaultValue, 150, messageType, ExtensionValue.class);
        messageExtensionAlt = MessageInput.newMessageExtension(AltExtensionHost.DEFAULT_INSTANCE, defaultValue, 150, messageType, ExtensionValue.class);
        messageExtensionDelta = MessageInput.newMessageExtension(DeltaExtensionHost.DEFAULT_INSTANCE, defaultValue, 150, messageType, ExtensionValue.class);
        // The epsilon host gets four extensions, numbered 150, 152, 153 and 151, all distinct, so
        // none collides on that host.
        final EpsilonExtensionHost epsilonHost = EpsilonExtensionHost.DEFAULT_INSTANCE;
        messageExtensionEpsilon = MessageInput.newMessageExtension(epsilonHost, defaultValue, 150, messageType, ExtensionValue.class);
        messageExtensionPhi = MessageInput.newMessageExtension(epsilonHost, defaultValue, 152, messageType, ExtensionValue.class);
        messageExtensionGamma = MessageInput.newMessageExtension(epsilonHost, defaultValue, 153, messageType, ExtensionValue.class);
        final EnumExtensionValue enumValue = EnumExtensionValue.DEFAULT_INSTANCE;
        // Unlike the message calls, this one passes the enum default instance twice and declares
        // EnumExtensionValue as the value class.
        enumExtension = MessageInput.newExtension(epsilonHost, enumValue, enumValue, 151, messageType, EnumExtensionValue.class);
        messageExtensionIota = MessageInput.newMessageExtension(IotaExtensionHost.DEFAULT_INSTANCE, defaultValue, 150, messageType, ExtensionValue.class);
        messageExtensionKappa = MessageInput.newMessageExtension(KappaExtensionHost.DEFAULT_INSTANCE, defaultValue, 150, messageType, ExtensionValue.class);
        messageExtensionLambda = MessageInput.newMessageExtension(LambdaExtensionHost.DEFAULT_INSTANCE, defaultValue, 150, messageType, ExtensionValue.class);
        messageExtensionMu = MessageInput.newMessageExtension(MuExtensionHost.DEFAULT_INSTANCE, defaultValue, 150, messageType, ExtensionValue.class);
    }
}
