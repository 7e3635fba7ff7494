/*
 * A Function0 whose invoke returns a value chosen by the index given at construction. The values
 * are Unit, serializer wrappers, a list of indicator types, request envelopes, a lookup through
 * Koin, a coroutine scope, a module and fixed log messages about migrations and webview reloads.
 * Cases that call new build a fresh object on every call, while cases 3 and 22 return values held
 * by other classes.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

public final class ConstantProvider implements Function0 {
    public final int caseIndex;
    public ConstantProvider(int index) { caseIndex = index; }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;

        // Cases 0 to 28 are listed; any other index, negatives included, falls to the default
        // message.
        switch (caseIndex) {
            case 0:

                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new EnumCache("com.multiplatform.feature.robot.base.data.rawmodel.EmptyTradingResponsePayload", EmptyTradingResponsePayload.INSTANCE, new Annotation[0]);
            case 3:
                return DefaultValueHolder.value;
            case 4:
                // The list holds these eight indicator types in this order.
                return ListUtils.listOf(new IndicatorType[]{FirstIndicatorType.INSTANCE, SecondIndicatorType.INSTANCE, ThirdIndicatorType.INSTANCE, FourthIndicatorType.INSTANCE, FifthIndicatorType.INSTANCE, SixthIndicatorType.INSTANCE, SeventhIndicatorType.INSTANCE, EighthIndicatorType.INSTANCE});
            case 5:
                return new SerializerWrapper(TextSerializer.INSTANCE, 0);
            case 6:
                return new SerializerWrapper(TextSerializer.INSTANCE, 0);
            case 7:
                return "Starting migrations";
            case 8:
                return "Migration failed";
            case 9:
                return "Migrations completed";
            case 10:
                return Unit.INSTANCE;
            case 11:
                return ModuleDsl.module(new ModuleLambda(14));
            case 12:
                // Case 12 needs CrashReporter.koin to be set first; if it is not, invoke throws
                // IllegalStateException instead of returning.
                Koin koin = CrashReporter.koin;
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                } else {
                    return koin.a.d.a(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                }
            case 13:
                return new SerializerWrapper(RecordSerializer.INSTANCE, 0);
            case 14:
                // Builds a new coroutine scope whose context carries the name
                // OurBackendHeadersProvider.
                return ConfigResponseBaseTypes.createCoroutineScope(kotlin.coroutines.e.d(JobFactory.create(), DispatcherHolder.dispatcher).n(AppUtils2.createCoroutineNameContext("OurBackendHeadersProvider", "OurBackendHeadersProvider")).n(AppUtils2.createDefaultSpec()));
            case 15:
                return new EnumCache("com.multiplatform.feature.robot.base.data.rawmodel.EmptyTradingResponsePayload", EmptyTradingResponsePayload.INSTANCE, new Annotation[0]);
            case 16:
                return new EnumCache("com.multiplatform.feature.robot.base.data.rawmodel.EmptyTradingResponsePayload", EmptyTradingResponsePayload.INSTANCE, new Annotation[0]);
            case 17:
                kotlin.reflect.KClass baseClass = Reflection.getOrCreateKotlinClass(PlatformRequestPayload.class);
                // The three subclasses and the three serializers are listed in the same order, and
                // the sealed serializer is wrapped like cases 5, 6 and 13.
                kotlin.reflect.KClass[] subclasses = new kotlin.reflect.KClass[]{Reflection.getOrCreateKotlinClass(IdPlatformRequestPayload.class), Reflection.getOrCreateKotlinClass(OtherPlatformRequestPayload.class), Reflection.getOrCreateKotlinClass(ExtraPlatformRequestPayload.class)};
                TypeSerializer[] serializers = new TypeSerializer[]{IdPlatformRequestPayloadSerializer.INSTANCE, OtherPlatformRequestPayloadSerializer.INSTANCE, ExtraPlatformRequestPayloadSerializer.INSTANCE};
                SealedPayloadSerializer sealedSerializer = new SealedPayloadSerializer("com.multiplatform.feature.robot.impl.data.rawmodel.PlatformRequestPayload", baseClass, subclasses, serializers, new Annotation[0]);
                return new SerializerWrapper(sealedSerializer, 0);
            case 18:
                // Cases 18 to 21 differ only in the numbers given to the envelope and to the
                // wrapped IdPlatformRequestPayload.
                return new PlatformRequestEnvelope(90, Clock2.wrap(new IdPlatformRequestPayload(2)));
            case 19:
                return new PlatformRequestEnvelope(98, Clock2.wrap(new IdPlatformRequestPayload(74)));
            case 20:
                return new PlatformRequestEnvelope(98, Clock2.wrap(new IdPlatformRequestPayload(54)));
            case 21:
                return new PlatformRequestEnvelope(98, Clock2.wrap(new IdPlatformRequestPayload(22)));
            case 22:
                return SharedDefaults.instance.value;
            // Cases 23 to 28 and the default return fixed log messages about webview reload side
            // effects and reload counts.
            case 23:
                return "reset all error reload count: script evaluated";
            case 24:
                return "emitted reload webview side-effect: network error";
            case 25:
                return "hit max network error reload count";
            case 26:
                return "emitted reload webview side-effect: unknown error";
            case 27:
                return "hit max unknown error reload count";
            case 28:
                return "emitted reload webview side-effect: network available";
            default:
                return "emitted reload webview side-effect: page not found";
        }
    }
}
