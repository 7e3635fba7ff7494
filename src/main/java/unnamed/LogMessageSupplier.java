/*
 * A Function0 whose result is chosen by a fixed integer id. Most ids return a constant log message
 * string. Others return a coroutine scope, list serializers, Unit or a view-state singleton. Any
 * id without a case, including negative ids and ids above 28, falls to the default and returns
 * ErrorViewState.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    /**
     * Fixed at construction, so a given instance always produces the same kind of value.
     */
    public final int messageId;

    public LogMessageSupplier(int id) {
        this.messageId = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.messageId;
        switch (i) {
            case 0:
                return "User need activation";
            case 1:
                return "User activated";
            case 2:
                return "Amplitude not initialized";
            case 3:
                return "Amplitude initialization: try start";
            case 4:
                return "Amplitude initialization: already started";
            case 5:
                return "Check initialization allowed flag";
            case 6:
                return "Amplitude initialization is not allowed!";
            case 7:
                return "Amplitude initialization failed";
            case 8:
                return "Amplitude refresh on user not authorized";
            case 9:
                return "Error during logout handling";
            case 10:
                return "Handle new robot user result";
            case 11:
                return "Failed to retrieve robot user";
            case 12:
                return "Error handling robot user result";
            case 13:
                return "Error in robot user handler";
            case 14:
                // Builds a coroutine scope from a parent job, DefaultDispatcher and two context
                // elements, one of them named "AppsFlyerUseCase", and does so again on every
                // invoke with this id.
                return CoroutineScopes.create(kotlin.coroutines.e.d(ParentJobs.create(), DefaultDispatcher.INSTANCE).n(ContextElements.named("AppsFlyerUseCase", "AppsFlyerUseCase")).n(ContextElements.errorHandler()));
            case 15:
                return "Wait setting CUID";
            case 16:
                // Ids 16 and 17 both construct a new string-list serializer on every call, and id
                // 18 builds one for Long elements.
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            case 17:
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            case 18:
                return new ListSerializer(LongSerializer.INSTANCE, 0);
            case 19:
                return Unit.INSTANCE;
            // Cases are matched by value, so id 24 works even though it appears before 20.
            case 24:
                return "viewSwitched: true";
            case 20:
                return "viewVisible: true";
            case 21:
                return "viewVisible: false";
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 25:
                // Ids 25, 26 and 27 and the default case map, in that order, to the initial,
                // loading, content and error view-state singletons.
                return InitialViewState.INSTANCE;
            case 26:
                return LoadingViewState.INSTANCE;
            case 27:
                return ContentViewState.INSTANCE;
            case 28:
                return "reset page load error count: on document ready";
            default:
                return ErrorViewState.INSTANCE;
        }
    }
}
