/*
 * Turns registration, login and error outcomes into analytics events sent through eventsUseCase.
 * The login and register success methods log, launch a coroutine in launchScope() and return at
 * once, while sendErrorEvent tracks its event directly. sendRegisterEvents tracks the register
 * request, emits on signalFlow, then builds a named success event from the affiliate, country and
 * user fields. sendUserProperties tracks the currency first, then the user id, auth state, config
 * token, method and app info properties. Demo accounts read user data from platformUserUseCase and
 * non-demo accounts read it from robotUserUseCase.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import java.util.Locale

/**
 * 认证分析用例
 *
 * 负责统计注册和登录成功行为，处理用户货币事件、用户属性追踪和错误事件发送。
 */
class AuthAnalyticsUseCase(
    internal val eventsUseCase: EventsUseCase,
    private val robotUserUseCase: RobotUserImpl,
    private val platformUserUseCase: PlatformUserDataUseCase,
    private val configUseCase: EmittingFlow,
    private val userIdsUseCase: ApiClient,
    private val appInfoProvider: AnalyticsRepository,
) : ViewModelBase(), AuthAnalyticsContract {

    // 注册事件发送后发出信号
    private val signalFlow = ResourceCloser.createSharedFlow(0, 0, null, 7)

    /**
     * 加载当前用户的 ID。
     *
     * @param isDemo 是否为演示账户
     * @return 用户 ID
     */
    private suspend fun loadBalanceAmount(isDemo: Boolean): Long {
        // Non-demo accounts take the id of the first robot user from the buffered userFlow that
        // matches fetchRobotUser(2, null). Demo accounts take userId from the first value of the
        // platform user flow. Both paths suspend until a value arrives.
        return if (!isDemo) {
            // 正常账户：从 robotUserUseCase 获取
            val robotUser = CoroutineCalls.firstMatching(
                FlowUtilsKt.toBuffered(robotUserUseCase.userFlow),
                fetchRobotUser(2, null)
            ) as RobotUser
            robotUser.id
        } else {
            // 演示账户：从 platformUserUseCase 获取
            val flow = FlowUtilsKt.toBuffered((platformUserUseCase as ConfigHolder).coroutineScope)
            val platformUser = CoroutineCalls.firstValue(flow) as PlatformUser
            platformUser.userId
        }
    }

    /**
     * 发送注册相关的事件。
     *
     * 使用 EventsUseCase 追踪注册用户事件和注册成功事件。
     *
     * @param userInfo 注册用户信息
     * @param country 国家
     * @param affiliate 推广与设备信息
     * @param from 注册来源
     * @param isDemo 是否为演示账户
     */
    internal suspend fun sendRegisterEvents(
        userInfo: RegistrationUserInfo,
        country: String,
        affiliate: AffiliateInfo,
        from: FromSource,
        isDemo: Boolean,
    ) {
        Logger.log(Logger.instance, "Send events for register", "AuthAnalyticsUseCase", 2)
        // 追踪注册用户事件
        eventsUseCase.track(RegisterRequest(userInfo.userId, userInfo.email))
        // signalFlow is emitted to between the two tracks, so a collector can run after the
        // register request is tracked but before the success event is.
        signalFlow.emit(Unit)

        // 构建注册成功事件参数
        val affiliateId = affiliate.affiliateId
        val deviceId = affiliate.deviceId
        // The success name is RegistrationEvents.baseName with " - Success" appended, and
        // sendErrorEvent appends " - Error" to the same base.
        val eventName = StringUtils.concat(RegistrationEvents.baseName, " - Success")
        // platformId is sent as a number and every other field as a string; the key deviceID keeps
        // its mixed case.
        val eventParams = mapOf(
            Pair("affiliate_id", JsonValue.ofString(affiliateId)),
            Pair("country", JsonValue.ofString(country)),
            Pair("deviceID", JsonValue.ofString(deviceId)),
            Pair("from", JsonValue.ofString(from.source)),
            Pair("platformId", JsonValue.ofNumber(userInfo.userId)),
            Pair("email", JsonValue.ofString(userInfo.email)),
            Pair("method", JsonValue.ofString(userInfo.method)),
        )

        eventsUseCase.track(NamedEvent(eventName, eventParams))
        // Demo registrations send a third event after the success event, while non-demo
        // registrations send only two.
        if (isDemo) {
            eventsUseCase.track(DemoRegisterEvent.instance)
        }

        Logger.log(Logger.instance, "All register events sent", "AuthAnalyticsUseCase", 2)
    }

    /**
     * 发送用户属性信息。
     *
     * 追踪货币、用户ID、认证状态、配置令牌、会员ID、应用名和包名。
     *
     * @param isDemo 是否为演示账户
     * @param userId 用户ID
     * @param configToken 配置令牌
     * @param method 注册方法
     */
    private suspend fun sendUserProperties(
        isDemo: Boolean,
        userId: Long,
        configToken: String,
        method: String,
    ) {
        Logger.log(Logger.instance, "Prepare user properties for register", "AuthAnalyticsUseCase", 2)
        // This runs first, but for non-demo accounts it only launches a coroutine and returns. The
        // currency property may therefore be tracked after the properties below.
        sendCurrencyEvent(isDemo)
        eventsUseCase.track(UserIdProperty(userId))
        eventsUseCase.track(AuthStateProperty(true))
        eventsUseCase.track(ConfigTokenProperty(configToken))
        // The method argument is tracked as an AffId property.
        eventsUseCase.track(AffId(method))
        // appInfoProvider must be an AppInfoImpl; any other AnalyticsRepository makes this cast
        // throw ClassCastException.
        val appName = appInfoProvider as AppInfoImpl
        val appPackageName = appName.appName
        eventsUseCase.track(AppNameProperty(appPackageName))
        val defaultInstance = AppDefaults.instance
        val packageName = appName.packageName
        eventsUseCase.track(PackageNameProperty(packageName))
        Logger.log(Logger.instance, "All user properties for register sent", "AuthAnalyticsUseCase", 2)
    }

    /**
     * 从原始用户通知信息中提取货币代码。
     *
     * @param robot 机器人用户实体
     * @return 货币代码字符串，无则为null
     */
    private fun extractCurrencyCode(robot: RobotUser): String? {
        // Picks the first account that passes ReflectionUtils.isSelectedAccount. No such account,
        // or a null amount or currency along the chain, yields null.
        val balance0 = robot.accounts.firstOrNull { ReflectionUtils.isSelectedAccount(it) } as Account2?
        val amount = balance0?.amount?.currency?.code
        // Locale.ROOT keeps the upper-casing independent of the device locale, so "usd" always
        // becomes "USD".
        return amount?.toUpperCase(Locale.ROOT)
    }

    /**
     * 发送错误事件。
     *
     * 当遇到错误时追踪错误事件，包含错误代码和错误消息。
     *
     * @param error 发生的错误
     * @param isRegistration 是否作为注册错误事件发送
     */
    fun sendErrorEvent(
        error: Throwable,
        isRegistration: Boolean,
    ) {
        // SilentError.instance is dropped without tracking anything.
        if (error == SilentError.instance) return

        // Only CodedException supplies a code; any other throwable is reported with code "none".
        val errorCode = if (error is CodedException) {
            val code = error.code()
            code
        } else {
            "none"
        }
        // A null message becomes the string "null" here rather than being left out.
        val errorMessage = error.message.toString()
        // Registration errors use the named event with code and message params. Other errors pass
        // the code as the event name and the message as the second argument.
        val event = if (isRegistration) {
            val eventName = StringUtils.concat(RegistrationEvents.baseName, " - Error")
            val errorParams = mapOf(
                Pair("code", JsonValue.ofString(errorCode)),
                Pair("message", JsonValue.ofString(errorMessage)),
            )
            AnalyticsEvent(eventName, errorParams, 7)
        } else {
            AnalyticsEvent(errorCode, errorMessage)
        }
        eventsUseCase.track(event)
    }

    /**
     * 发送登录成功事件。
     *
     * @param signInMethod 登录方式
     */
    fun sendLoginSuccessEvent(signInMethod: ScreenInfo) {
        Logger.log(Logger.instance, "sendLoginSuccessEvent", "AuthAnalyticsUseCase", 2)
        // Returns right away; LoginAnalyticsContinuation sends the login event later inside
        // launchScope().
        CoroutineBuilders.launch(launchScope(), null, null, LoginAnalyticsContinuation(this, signInMethod, null), 3)
    }

    /**
     * 发送注册成功事件。
     *
     * @param email 用户邮箱
     * @param newUser 是否新注册用户
     * @param method 注册方式
     */
    fun sendRegisterSuccessEvent(email: String, newUser: Boolean, method: ScreenInfo) {
        Logger.log(Logger.instance, "sendRegisterSuccessEvent", "AuthAnalyticsUseCase", 2)
        // Returns right away; RegisterSuccessEventSender receives newUser, email and method and
        // runs later inside launchScope().
        CoroutineBuilders.launch(
            launchScope(),
            null,
            null,
            RegisterSuccessEventSender(this, newUser, email, method, null),
            3
        )
    }

    /**
     * 发送货币事件。
     *
     * 异步获取追踪货币事件。
     *
     * @param isDemo 是否为演示账户
     */
    private suspend fun sendCurrencyEvent(isDemo: Boolean) {
        // Non-demo accounts hand the currency lookup to CurrencyLoadCoroutine and return without
        // waiting. Only demo accounts track CurrencyParam in this method.
        if (!isDemo) {
            // 正常账户：使用协程获取数据源
            val runner = CurrencyLoadCoroutine(this, null)
            CoroutineBuilders.launch(launchScope(), null, null, runner, 3)
            return
        }
        // 演示账户：直接获取货币信息
        val flow = FlowUtilsKt.toBuffered((platformUserUseCase as ConfigHolder).coroutineScope)
        // Suspends until the platform user flow yields a value, then upper-cases its currencyCode,
        // turning "eur" into "EUR".
        val platformUser = CoroutineCalls.firstValue(flow) as PlatformUser
        val currencyCode = platformUser.currencyCode
        Logger.log(Logger.instance, "currency loaded", "AuthAnalyticsUseCase", 2)
        val upperCurrencyCode = currencyCode.toUpperCase(Locale.ROOT)
        eventsUseCase.track(CurrencyParam(upperCurrencyCode))
    }
}
