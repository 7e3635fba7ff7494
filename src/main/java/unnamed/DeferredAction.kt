/*
 * Packs many small deferred actions into one zero-argument function, chosen by kind. Most kinds
 * cast target to a screen model, send it one fixed event and return Unit. Others build a value
 * from target: auth params, an end-edit state, a coroutine scope, an app context or a log message.
 * Each cast throws ClassCastException when target has another type, so whoever builds the object
 * must pair kind and target correctly.
 */
package unnamed

import com.multiplatform.screens.MainActivity

class DeferredAction(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val subject = target
        // Any kind not listed, including values above 28 or negative ones, falls through to the
        // ChatModel branch at the end.
        when (kind) {
            0 -> {
                val event = IntroEvent
                (subject as IntroModel).onEvent(event)
                return Unit
            }

            1 -> {
                val state = MainActivity.initialState
                (subject as MainActivity).finish()
                return Unit
            }

            2 -> {
                val flow = (subject as DispatcherProvider).source as DepositStateFlow
                return MapperAdapter(flow)
            }

            3 -> {
                // The cast binds tighter than the plus, so the subject is checked as
                // ExternalAppEvent before being appended to the message text.
                return "OpenExternalAppUseCaseImpl.execute with event: " + subject as ExternalAppEvent
            }

            4 -> {
                return (subject as AppIdentityProvider).appContext
            }

            5 -> {
                val holder = subject as ConfigHolder
                // Starts collection in the holder's own scope and then returns the sink at once,
                // without waiting for the launched work.
                CoroutineLauncher.launch(
                    holder.scope(),
                    null,
                    null,
                    StateCollectionContinuation(holder, null),
                    3
                )
                return holder.stateSink
            }

            6 -> {
                val authEvent = subject as ProcessSocialAuthResultEvent
                val user = authEvent.socialUser
                val currency = authEvent.selectedCurrency
                return SocialAuthParams(user, currency)
            }

            7 -> {
                val event = WalletEvent
                (subject as WalletModel).onEvent(event)
                return Unit
            }

            8 -> {
                val event = PayoutEvent
                (subject as PayoutModel).onEvent(event)
                return Unit
            }

            9 -> {
                val email = (subject as RestoreAction).email
                return EndEdit(email)
            }

            10 -> {
                val event = ProfileEvent
                (subject as ProfileModel).onEvent(event)
                return Unit
            }

            11 -> {
                val event = ScreenEEvent
                (subject as ScreenE).onEvent(event)
                return Unit
            }

            // The subject goes through two casts, so it must be a HistoryScreen that is also a
            // HistoryModel; kinds 13 and 14 have the same rule for their own types.
            12 -> {
                val event = HistoryEvent
                ((subject as HistoryScreen) as HistoryModel).handleAction(event)
                return Unit
            }

            13 -> {
                val event = SettingsEvent
                ((subject as SettingsScreen) as SettingsModel).onEvent(event)
                return Unit
            }

            14 -> {
                val event = DepositEvent
                ((subject as DepositScreen) as DepositModel).handleAction(event)
                return Unit
            }

            15 -> {
                val event = BaseEvent
                (subject as BaseViewModel3).onEvent(event)
                return Unit
            }

            16 -> {
                val event = SupportEvent
                (subject as SupportModel).onEvent(event)
                return Unit
            }

            17 -> {
                val event = BonusEvent
                (subject as BonusModel).onEvent(event)
                return Unit
            }

            18 -> {
                val event = ViewModelBEvent
                (subject as ViewModelB).onEvent(event)
                return Unit
            }

            19 -> {
                val event = ScreenHEvent
                (subject as ScreenH).onEvent(event)
                return Unit
            }

            20 -> {
                val event = ViewModelAEvent
                (subject as ViewModelA).onEvent(event)
                return Unit
            }

            21 -> {
                // The double-bang throws NullPointerException when the event carries no
                // registerInfo, so no MarkAsOurUserEvent is built without it.
                val registerInfo = (subject as SaveTokenEvent).registerInfo!!
                return MarkAsOurUserEvent(registerInfo)
            }

            // Returns false after sending the dismissal, unlike the Unit returned by the kinds
            // that only forward an event.
            22 -> {
                (subject as SheetHost).model().onEvent(SheetDismissed)
                return false
            }

            23 -> {
                val event = PromoEvent
                (subject as PromoModel).onEvent(event)
                return Unit
            }

            24 -> {
                // Builds the scope from the primary dispatcher and a coroutine name context that
                // receives the store's name as both arguments.
                val dispatcher = DispatcherRegistry.primary
                val name = (subject as BaseStore).name
                val context = AppUtils2.createCoroutineNameContext(name, name)
                return AppUtils.createCoroutineScope(
                    kotlin.coroutines.e.d(
                        dispatcher,
                        context
                    ).n(AppUtils2.createDefaultSpec())
                )
            }

            25 -> {
                val event = NewsEvent
                (subject as NewsModel).onEvent(event)
                return Unit
            }

            26 -> {
                val event = GamesEvent
                (subject as GamesModel).onEvent(event)
                return Unit
            }

            27 -> {
                // True whenever fraction is anything other than exactly 0.0f, so tiny or negative
                // values also count.
                return !(((subject as StateHolder3).fraction.value as Number).toFloat() == 0.0f)
            }

            28 -> {
                val model = (subject as DialogHost).model()
                val event = DialogDismissed
                (model as DialogModel).onEvent(event)
                // As with kind 22, false is returned after the dismissal event is sent.
                return false
            }

            else -> {
                val event = ChatEvent
                (subject as ChatModel).onEvent(event)
                return Unit
            }
        }
    }
}
