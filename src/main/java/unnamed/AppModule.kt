/*
 * Builds a dependency-injection module by turning a fixed list of classes into bean definitions
 * and adding each one to the KoinModule passed to configure. Every entry follows the same path. A
 * definition object is chosen by class and integer, wrapped in a BeanDefinition with its own
 * qualifier, turned into a factory, added to the module, and then bound to zero or more extra
 * types through a binding-options object. Singleton entries go through
 * ComposerCache.createScopedFactory and a shouldRegister check, while Factory entries are wrapped
 * in FactoryWrapper and added with addWrapper. The only state touched is the module argument, and
 * entries are added in source order after setDefaults runs.
 */
package unnamed

import unnamed.koinBeanDefinition as BeanDefinition

/**
 * Holds no mutable state of its own. The module field and the configure function are its only
 * members, and configure works only on the KoinModule it is handed, not on the module field.
 */
object AppModule {
  @JvmField
  val module: KoinModule = createModule(ModuleConfigurator(25))

  // Registers every definition of this module.
  @JvmStatic
  fun configure(module: KoinModule): Unit {
      // Runs before any entry is added, so whatever createDefaults returns is already set on the
      // module when the first register or addWrapper call below happens. Moving this line after
      // the entries would change the state the module is in while each entry is added.
      module.setDefaults(createDefaults())
      // ServiceFactory receives each integer from 0 through 29 exactly once in this method, though
      // not in order: 11 here, 22 next, then 1 to 10, 12 to 21, 23 to 29, and 0 near the end. The
      // integer is the only argument, so it alone tells these instances apart. A new entry needs a
      // number that selects the intended body, and reusing one gives two entries the same
      // ServiceFactory argument.
      val definition = ServiceFactory(11)
      val rootQualifier = QualifierRegistry.rootQualifier
      // Called anew for every entry, with the result kept in its own local, so no entry's
      // BeanDefinition shares a qualifier object with another. Every one of the entries below
      // repeats this call rather than reusing an earlier value.
      val qualifier = createScopeQualifier()
      // Template shared by every entry in this method. type is the concrete class the entry
      // produces, primaryType is always null here, and qualifiers always comes from a fresh
      // emptyCookies() call. kind is BeanKind.Singleton for this entry and for most others; only
      // the two runs that go through FactoryWrapper use BeanKind.Factory. The kind decides which
      // of the two registration paths below the entry takes.
      val newDefinition = BeanDefinition(
            qualifier = qualifier,
            type = LocalTokenApiImpl::class,
            primaryType = null,
            definition = definition,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      // Singleton path. The BeanDefinition and the module go to ComposerCache.createScopedFactory,
      // and the factory that comes back is what gets registered and bound. Factory-kind entries
      // skip this call and wrap their definition in FactoryWrapper instead.
      var newFactory = ComposerCache.createScopedFactory(newDefinition, module)
      // Registration is conditional. When module.shouldRegister() returns false, this factory is
      // not registered, but the next line still builds binding options for it and binds its extra
      // types. Every singleton entry in this method repeats this same check-then-bind order.
      if (module.shouldRegister()) module.register(newFactory)
      // Binds five extra types to the single LocalTokenApiImpl factory through one bindTypes call
      // with an array, instead of five separate binds. SavingSettings is one of them, while
      // SavingSettingsImpl gets its own singleton entry further down that binds no extra type.
      // Binding options come from ComposerCache.createBindingOptions with a null third argument,
      // as in every singleton entry that uses createBindingOptions.
      bindTypes(ComposerCache.createBindingOptions(module, newFactory, null), arrayOf(LocalTokenApi::class, TippingData::class, ChainRequest::class, BalanceRequest::class, SavingSettings::class))
      // Second ServiceFactory integer, 22, out of sequence with the run from 1 upward that starts
      // a few entries later. The numbering of these arguments does not follow the order in which
      // entries are added.
      val definition2 = ServiceFactory(22)
      val qualifier2 = createScopeQualifier()
      // ApiClient2 is bound below to ApiContract. ApiClientImpl, a separate entry with
      // ServiceFactory(3), is bound to ApiClient, so the two client classes are reachable under
      // different extra types.
      val newDefinition2 = BeanDefinition(
            qualifier = qualifier2,
            type = ApiClient2::class,
            primaryType = null,
            definition = definition2,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory2 = ComposerCache.createScopedFactory(newDefinition2, module)
      if (module.shouldRegister()) module.register(newFactory2)
      // Single extra type, so bindType takes one class directly instead of an array. Apart from
      // the plain bindOptions entries, every singleton entry uses either this form or bindTypes.
      bindType(ComposerCache.createBindingOptions(module, newFactory2, null), ApiContract::class)
      // First use of DefinitionLambdaH. Within this method it receives each integer from 0 through
      // 24 exactly once: 3, 14 and 20 to 24 in this first run, then 0 to 2, 4 to 13 and 15 to 19
      // later. Entries built from it are all Singleton kind and take the same createScopedFactory
      // path as the ServiceFactory ones.
      val definition3 = DefinitionLambdaH(3)
      val qualifier3 = createScopeQualifier()
      val newDefinition3 = BeanDefinition(
            qualifier = qualifier3,
            type = AuthTokenFlow::class,
            primaryType = null,
            definition = definition3,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory3 = ComposerCache.createScopedFactory(newDefinition3, module)
      if (module.shouldRegister()) module.register(newFactory3)
      // Uses bindTypes with a one-element array, where neighbouring entries call bindType with a
      // bare class. The AuthTokenFlow factory gets AuthTokenProvider as its only extra type.
      bindTypes(ComposerCache.createBindingOptions(module, newFactory3, null), arrayOf(AuthTokenProvider::class))
      val definition4 = DefinitionLambdaH(14)
      val qualifier4 = createScopeQualifier()
      val newDefinition4 = BeanDefinition(
            qualifier = qualifier4,
            type = LoginViewModel::class,
            primaryType = null,
            definition = definition4,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory4 = ComposerCache.createScopedFactory(newDefinition4, module)
      if (module.shouldRegister()) module.register(newFactory4)
      // LoginViewModel is bound to ConfigStorage. The extra types in this method do not follow any
      // naming pairing with the concrete class, so the binding call, not the name, shows under
      // which types an entry can be looked up.
      bindType(ComposerCache.createBindingOptions(module, newFactory4, null), ConfigStorage::class)
      val definition5 = DefinitionLambdaH(20)
      val qualifier5 = createScopeQualifier()
      val newDefinition5 = BeanDefinition(
            qualifier = qualifier5,
            type = CodeValidator::class,
            primaryType = null,
            definition = definition5,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory5 = ComposerCache.createScopedFactory(newDefinition5, module)
      if (module.shouldRegister()) module.register(newFactory5)
      // CodeValidator is bound to AccountRepository2. CodeValidatorHolder, a separate entry
      // further down, takes the registerDefinition path and is bound to CodeValidatorObserver.
      bindType(ComposerCache.createBindingOptions(module, newFactory5, null), AccountRepository2::class)
      val definition6 = DefinitionLambdaH(21)
      val qualifier6 = createScopeQualifier()
      val newDefinition6 = BeanDefinition(
            qualifier = qualifier6,
            type = CoreService::class,
            primaryType = null,
            definition = definition6,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory6 = ComposerCache.createScopedFactory(newDefinition6, module)
      if (module.shouldRegister()) module.register(newFactory6)
      // No extra type. BindingOptions is built directly from module and factory instead of through
      // ComposerCache.createBindingOptions, and bindOptions gets null as its second argument.
      // Entries in this form carry only the type set in their BeanDefinition. The same shape is
      // used for AnalyticsTracker, SavingSettingsImpl, SeparateSocialAuthRepositoryImpl,
      // CoroutineDispatcherProviderImpl, Qualifiers, FailedConfigsRepositoryImpl and
      // MetricsSender.
      bindOptions(BindingOptions(module, newFactory6), null)
      val definition7 = DefinitionLambdaH(22)
      val qualifier7 = createScopeQualifier()
      val newDefinition7 = BeanDefinition(
            qualifier = qualifier7,
            type = AnalyticsTracker::class,
            primaryType = null,
            definition = definition7,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory7 = ComposerCache.createScopedFactory(newDefinition7, module)
      if (module.shouldRegister()) module.register(newFactory7)
      // Same no-extra-type form as the CoreService entry just above, here for AnalyticsTracker.
      bindOptions(BindingOptions(module, newFactory7), null)
      val definition8 = DefinitionLambdaH(23)
      val qualifier8 = createScopeQualifier()
      val newDefinition8 = BeanDefinition(
            qualifier = qualifier8,
            type = BackendApiClient::class,
            primaryType = null,
            definition = definition8,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory8 = ComposerCache.createScopedFactory(newDefinition8, module)
      if (module.shouldRegister()) module.register(newFactory8)
      // BackendApiClient is bound to BackendApi. It is the last DefinitionLambdaH entry in the
      // first run before the method switches back to ServiceFactory with the integer 1.
      bindType(ComposerCache.createBindingOptions(module, newFactory8, null), BackendApi::class)
      val definition9 = DefinitionLambdaH(24)
      val qualifier9 = createScopeQualifier()
      val newDefinition9 = BeanDefinition(
            qualifier = qualifier9,
            type = TokenChecker::class,
            primaryType = null,
            definition = definition9,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory9 = ComposerCache.createScopedFactory(newDefinition9, module)
      if (module.shouldRegister()) module.register(newFactory9)
      bindType(ComposerCache.createBindingOptions(module, newFactory9, null), ConfigProvider::class)
      // Starts the ServiceFactory run that climbs from 1 to 10, skips 11 (already used by the
      // first entry), and continues from 12. Each step adds one to the argument while the entries
      // change type.
      val definition10 = ServiceFactory(1)
      val qualifier10 = createScopeQualifier()
      val newDefinition10 = BeanDefinition(
            qualifier = qualifier10,
            type = RegisterUseCaseImpl::class,
            primaryType = null,
            definition = definition10,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory10 = ComposerCache.createScopedFactory(newDefinition10, module)
      if (module.shouldRegister()) module.register(newFactory10)
      // RegisterUseCaseImpl is bound to RegisterUseCase. This is the simplest pairing in the
      // method: one concrete class, one extra type, no extra registration call.
      bindType(ComposerCache.createBindingOptions(module, newFactory10, null), RegisterUseCase::class)
      val definition11 = ServiceFactory(2)
      val qualifier11 = createScopeQualifier()
      val newDefinition11 = BeanDefinition(
            qualifier = qualifier11,
            type = ValidatePassUseCaseImpl::class,
            primaryType = null,
            definition = definition11,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory11 = ComposerCache.createScopedFactory(newDefinition11, module)
      if (module.shouldRegister()) module.register(newFactory11)
      bindType(ComposerCache.createBindingOptions(module, newFactory11, null), ValidatePassUseCase::class)
      val definition12 = ServiceFactory(3)
      val qualifier12 = createScopeQualifier()
      val newDefinition12 = BeanDefinition(
            qualifier = qualifier12,
            type = ApiClientImpl::class,
            primaryType = null,
            definition = definition12,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory12 = ComposerCache.createScopedFactory(newDefinition12, module)
      if (module.shouldRegister()) module.register(newFactory12)
      // ApiClientImpl is bound to ApiClient. The ApiClient2 entry near the top binds ApiContract
      // instead, so the two do not share an extra type.
      bindType(ComposerCache.createBindingOptions(module, newFactory12, null), ApiClient::class)
      val definition13 = ServiceFactory(4)
      val qualifier13 = createScopeQualifier()
      // First of two entries for LoginRepositoryImpl. This one uses ServiceFactory(4) and is bound
      // to LoginRepository.
      val newDefinition13 = BeanDefinition(
            qualifier = qualifier13,
            type = LoginRepositoryImpl::class,
            primaryType = null,
            definition = definition13,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory13 = ComposerCache.createScopedFactory(newDefinition13, module)
      if (module.shouldRegister()) module.register(newFactory13)
      bindType(ComposerCache.createBindingOptions(module, newFactory13, null), LoginRepository::class)
      val definition14 = ServiceFactory(5)
      val qualifier14 = createScopeQualifier()
      // Second entry for LoginRepositoryImpl, with ServiceFactory(5), its own qualifier and its
      // own factory. It is bound to RefreshTokenUseCase rather than LoginRepository, so the same
      // concrete class appears twice in the module under two separate definitions.
      val newDefinition14 = BeanDefinition(
            qualifier = qualifier14,
            type = LoginRepositoryImpl::class,
            primaryType = null,
            definition = definition14,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory14 = ComposerCache.createScopedFactory(newDefinition14, module)
      if (module.shouldRegister()) module.register(newFactory14)
      bindType(ComposerCache.createBindingOptions(module, newFactory14, null), RefreshTokenUseCase::class)
      val definition15 = ServiceFactory(6)
      val qualifier15 = createScopeQualifier()
      val newDefinition15 = BeanDefinition(
            qualifier = qualifier15,
            type = ApiConfig::class,
            primaryType = null,
            definition = definition15,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory15 = ComposerCache.createScopedFactory(newDefinition15, module)
      if (module.shouldRegister()) module.register(newFactory15)
      // ApiConfig is bound to AuthTokenStore. ApiConfig itself binds no other type here.
      bindType(ComposerCache.createBindingOptions(module, newFactory15, null), AuthTokenStore::class)
      val definition16 = ServiceFactory(7)
      val qualifier16 = createScopeQualifier()
      val newDefinition16 = BeanDefinition(
            qualifier = qualifier16,
            type = RobotTradingViewModel3::class,
            primaryType = null,
            definition = definition16,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory16 = ComposerCache.createScopedFactory(newDefinition16, module)
      if (module.shouldRegister()) module.register(newFactory16)
      // First of two entries that bind RobotTradingViewModel. The concrete class here is
      // RobotTradingViewModel3, built by ServiceFactory(7).
      bindType(ComposerCache.createBindingOptions(module, newFactory16, null), RobotTradingViewModel::class)
      val definition17 = ServiceFactory(8)
      val qualifier17 = createScopeQualifier()
      val newDefinition17 = BeanDefinition(
            qualifier = qualifier17,
            type = RobotTradingViewModelImpl::class,
            primaryType = null,
            definition = definition17,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory17 = ComposerCache.createScopedFactory(newDefinition17, module)
      if (module.shouldRegister()) module.register(newFactory17)
      // Second entry bound to RobotTradingViewModel, this time for RobotTradingViewModelImpl with
      // ServiceFactory(8). Both entries pass the same class to bindType, so that extra type is
      // attached to two separate factories in this module.
      bindType(ComposerCache.createBindingOptions(module, newFactory17, null), RobotTradingViewModel::class)
      val definition18 = ServiceFactory(9)
      val qualifier18 = createScopeQualifier()
      val newDefinition18 = BeanDefinition(
            qualifier = qualifier18,
            type = SavingSettingsImpl::class,
            primaryType = null,
            definition = definition18,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory18 = ComposerCache.createScopedFactory(newDefinition18, module)
      if (module.shouldRegister()) module.register(newFactory18)
      // SavingSettingsImpl binds no extra type. The SavingSettings type is attached instead to the
      // LocalTokenApiImpl factory by the bindTypes call in the first entry.
      bindOptions(BindingOptions(module, newFactory18), null)
      // ServiceFactory(10) is the last step of the first consecutive run. The next entry jumps to
      // 12, since 11 was spent on the LocalTokenApiImpl entry.
      val definition19 = ServiceFactory(10)
      val qualifier19 = createScopeQualifier()
      val newDefinition19 = BeanDefinition(
            qualifier = qualifier19,
            type = EnvManager::class,
            primaryType = null,
            definition = definition19,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory19 = ComposerCache.createScopedFactory(newDefinition19, module)
      if (module.shouldRegister()) module.register(newFactory19)
      // EnvManager is bound to EnvironmentProvider.
      bindType(ComposerCache.createBindingOptions(module, newFactory19, null), EnvironmentProvider::class)
      val definition21 = ServiceFactory(12)
      val qualifier21 = createScopeQualifier()
      val newDefinition21 = BeanDefinition(
            qualifier = qualifier21,
            type = SeparateSocialAuthRepositoryImpl::class,
            primaryType = null,
            definition = definition21,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory21 = ComposerCache.createScopedFactory(newDefinition21, module)
      if (module.shouldRegister()) module.register(newFactory21)
      // No extra type for SeparateSocialAuthRepositoryImpl. It is reachable only under the type
      // given in its BeanDefinition.
      bindOptions(BindingOptions(module, newFactory21), null)
      val definition22 = ServiceFactory(13)
      val qualifier22 = createScopeQualifier()
      val newDefinition22 = BeanDefinition(
            qualifier = qualifier22,
            type = JwtTokenRepositoryImpl::class,
            primaryType = null,
            definition = definition22,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory22 = ComposerCache.createScopedFactory(newDefinition22, module)
      if (module.shouldRegister()) module.register(newFactory22)
      // JwtTokenRepositoryImpl is bound to JwtTokenRepository.
      bindType(ComposerCache.createBindingOptions(module, newFactory22, null), JwtTokenRepository::class)
      val definition23 = ServiceFactory(14)
      val qualifier23 = createScopeQualifier()
      val newDefinition23 = BeanDefinition(
            qualifier = qualifier23,
            type = IsShowUseCaseImpl::class,
            primaryType = null,
            definition = definition23,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory23 = ComposerCache.createScopedFactory(newDefinition23, module)
      if (module.shouldRegister()) module.register(newFactory23)
      bindType(ComposerCache.createBindingOptions(module, newFactory23, null), IsShowUseCase::class)
      val definition24 = ServiceFactory(15)
      val qualifier24 = createScopeQualifier()
      val newDefinition24 = BeanDefinition(
            qualifier = qualifier24,
            type = CoroutineDispatcherProviderImpl::class,
            primaryType = null,
            definition = definition24,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory24 = ComposerCache.createScopedFactory(newDefinition24, module)
      if (module.shouldRegister()) module.register(newFactory24)
      // CoroutineDispatcherProviderImpl binds no extra type, using the direct BindingOptions plus
      // null form.
      bindOptions(BindingOptions(module, newFactory24), null)
      val definition25 = ServiceFactory(16)
      val qualifier25 = createScopeQualifier()
      val newDefinition25 = BeanDefinition(
            qualifier = qualifier25,
            type = EventBus::class,
            primaryType = null,
            definition = definition25,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory25 = ComposerCache.createScopedFactory(newDefinition25, module)
      if (module.shouldRegister()) module.register(newFactory25)
      // EventBus is bound to ErrorReporter. UIEventQueue, the next entry, is bound to
      // EventsQueueHolder.
      bindType(ComposerCache.createBindingOptions(module, newFactory25, null), ErrorReporter::class)
      val definition26 = ServiceFactory(17)
      val qualifier26 = createScopeQualifier()
      val newDefinition26 = BeanDefinition(
            qualifier = qualifier26,
            type = UIEventQueue::class,
            primaryType = null,
            definition = definition26,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory26 = ComposerCache.createScopedFactory(newDefinition26, module)
      if (module.shouldRegister()) module.register(newFactory26)
      bindType(ComposerCache.createBindingOptions(module, newFactory26, null), EventsQueueHolder::class)
      val definition27 = ServiceFactory(18)
      val qualifier27 = createScopeQualifier()
      val newDefinition27 = BeanDefinition(
            qualifier = qualifier27,
            type = TruncateTradingDataUseCase::class,
            primaryType = null,
            definition = definition27,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory27 = ComposerCache.createScopedFactory(newDefinition27, module)
      if (module.shouldRegister()) module.register(newFactory27)
      // TruncateTradingDataUseCase is bound to SettingsStore.
      bindType(ComposerCache.createBindingOptions(module, newFactory27, null), SettingsStore::class)
      val definition28 = ServiceFactory(19)
      val qualifier28 = createScopeQualifier()
      // Qualifiers is itself an entry type here, registered as a singleton like any other class
      // and given no extra binding.
      val newDefinition28 = BeanDefinition(
            qualifier = qualifier28,
            type = Qualifiers::class,
            primaryType = null,
            definition = definition28,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory28 = ComposerCache.createScopedFactory(newDefinition28, module)
      if (module.shouldRegister()) module.register(newFactory28)
      bindOptions(BindingOptions(module, newFactory28), null)
      val definition29 = ServiceFactory(20)
      val qualifier29 = createScopeQualifier()
      val newDefinition29 = BeanDefinition(
            qualifier = qualifier29,
            type = SessionTimerImpl::class,
            primaryType = null,
            definition = definition29,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory29 = ComposerCache.createScopedFactory(newDefinition29, module)
      if (module.shouldRegister()) module.register(newFactory29)
      // SessionTimerImpl, SessionTrackerImpl and SessionWatcherImpl each get their own entry, each
      // bound to the matching interface name without the Impl suffix.
      bindType(ComposerCache.createBindingOptions(module, newFactory29, null), SessionTimer::class)
      val definition30 = ServiceFactory(21)
      val qualifier30 = createScopeQualifier()
      val newDefinition30 = BeanDefinition(
            qualifier = qualifier30,
            type = SessionTrackerImpl::class,
            primaryType = null,
            definition = definition30,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory30 = ComposerCache.createScopedFactory(newDefinition30, module)
      if (module.shouldRegister()) module.register(newFactory30)
      bindType(ComposerCache.createBindingOptions(module, newFactory30, null), SessionTracker::class)
      // ServiceFactory jumps from 21 to 23 here, because 22 was spent on the ApiClient2 entry near
      // the top.
      val definition31 = ServiceFactory(23)
      val qualifier31 = createScopeQualifier()
      val newDefinition31 = BeanDefinition(
            qualifier = qualifier31,
            type = SessionWatcherImpl::class,
            primaryType = null,
            definition = definition31,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory31 = ComposerCache.createScopedFactory(newDefinition31, module)
      if (module.shouldRegister()) module.register(newFactory31)
      bindType(ComposerCache.createBindingOptions(module, newFactory31, null), SessionWatcher::class)
      val definition32 = ServiceFactory(24)
      val qualifier32 = createScopeQualifier()
      val newDefinition32 = BeanDefinition(
            qualifier = qualifier32,
            type = Alignments::class,
            primaryType = null,
            definition = definition32,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory32 = ComposerCache.createScopedFactory(newDefinition32, module)
      if (module.shouldRegister()) module.register(newFactory32)
      // Alignments is bound to AlignmentsHolder.
      bindType(ComposerCache.createBindingOptions(module, newFactory32, null), AlignmentsHolder::class)
      val definition33 = ServiceFactory(25)
      val qualifier33 = createScopeQualifier()
      val newDefinition33 = BeanDefinition(
            qualifier = qualifier33,
            type = FailedConfigsRepositoryImpl::class,
            primaryType = null,
            definition = definition33,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory33 = ComposerCache.createScopedFactory(newDefinition33, module)
      if (module.shouldRegister()) module.register(newFactory33)
      // FailedConfigsRepositoryImpl binds no extra type.
      bindOptions(BindingOptions(module, newFactory33), null)
      val definition34 = ServiceFactory(26)
      val qualifier34 = createScopeQualifier()
      val newDefinition34 = BeanDefinition(
            qualifier = qualifier34,
            type = PendingStopLossesRepositoryImpl::class,
            primaryType = null,
            definition = definition34,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory34 = ComposerCache.createScopedFactory(newDefinition34, module)
      if (module.shouldRegister()) module.register(newFactory34)
      // PendingStopLossesRepositoryImpl is bound to RestorePasswordTryRestoreHolder. The names do
      // not match, so the bindType argument is the only guide to where this instance is looked up.
      bindType(ComposerCache.createBindingOptions(module, newFactory34, null), RestorePasswordTryRestoreHolder::class)
      val definition35 = ServiceFactory(27)
      val qualifier35 = createScopeQualifier()
      val newDefinition35 = BeanDefinition(
            qualifier = qualifier35,
            type = ActivationUseCaseImpl::class,
            primaryType = null,
            definition = definition35,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory35 = ComposerCache.createScopedFactory(newDefinition35, module)
      if (module.shouldRegister()) module.register(newFactory35)
      // ActivationUseCaseImpl is bound to AppSettings.
      bindType(ComposerCache.createBindingOptions(module, newFactory35, null), AppSettings::class)
      val definition36 = ServiceFactory(28)
      val qualifier36 = createScopeQualifier()
      val newDefinition36 = BeanDefinition(
            qualifier = qualifier36,
            type = AuthViewModel2::class,
            primaryType = null,
            definition = definition36,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory36 = ComposerCache.createScopedFactory(newDefinition36, module)
      if (module.shouldRegister()) module.register(newFactory36)
      // Starts a variant of the singleton path used by five consecutive entries: AuthViewModel2,
      // PasswordHolder, AuthLoginStore, CodeValidatorHolder and StartViewModel. The binding
      // options are kept in a local because they are used twice: first to reach the factory's
      // definition, then for the bind call. That way the extra registration and the binding act on
      // the same options object.
      val newBindingOptions = ComposerCache.createBindingOptions(module, newFactory36, null)
      // Reads the definition back out of the options rather than using newDefinition36. This takes
      // whatever object createScopedFactory and createBindingOptions ended up holding, so
      // registerDefinition sees the definition as stored on the factory.
      val definition36Typed = newBindingOptions.factory.definition
      // Each entry in this variant gets its own newPropertiesMap() call. The maps are never shared
      // between entries, so anything registerDefinition puts into one does not reach another.
      val propertiesMap = newPropertiesMap()
      val primaryTypeTyped = AuthViewModel2::class
      // Extra registration that only these five entries make. It receives the stored definition,
      // its primaryType and secondaryTypeTypes as they are held on that definition, the fresh
      // properties map, and the entry's own class. It runs before bindTypes, so the bind call
      // comes after this registration for the same options.
      ComposerCache.registerDefinition(definition36Typed, definition36Typed.primaryType, definition36Typed.secondaryTypeTypes, propertiesMap, primaryTypeTyped)
      // AuthViewModel2 is bound to two types at once through the same options used for
      // registerDefinition above.
      bindTypes(newBindingOptions, arrayOf(LoginCoordinator::class, LoginCoordinatorHolder::class))
      val definition37 = ServiceFactory(29)
      val qualifier37 = createScopeQualifier()
      val newDefinition37 = BeanDefinition(
            qualifier = qualifier37,
            type = PasswordHolder::class,
            primaryType = null,
            definition = definition37,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory37 = ComposerCache.createScopedFactory(newDefinition37, module)
      if (module.shouldRegister()) module.register(newFactory37)
      // Same variant as the AuthViewModel2 entry: options kept in a local, definition read back
      // from the factory, and a fresh properties map passed to registerDefinition before binding.
      val newBindingOptions2 = ComposerCache.createBindingOptions(module, newFactory37, null)
      val definition37Typed = newBindingOptions2.factory.definition
      val propertiesMap2 = newPropertiesMap()
      val primaryTypeTyped2 = PasswordHolder::class
      ComposerCache.registerDefinition(definition37Typed, definition37Typed.primaryType, definition37Typed.secondaryTypeTypes, propertiesMap2, primaryTypeTyped2)
      // PasswordHolder gets a single extra type, BaseStore, so bindType is used in place of
      // bindTypes.
      bindType(newBindingOptions2, BaseStore::class)
      // DefinitionLambdaH restarts at 0 here, after the first run ended at 24.
      val definition38 = DefinitionLambdaH(0)
      val qualifier38 = createScopeQualifier()
      val newDefinition38 = BeanDefinition(
            qualifier = qualifier38,
            type = AuthLoginStore::class,
            primaryType = null,
            definition = definition38,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory38 = ComposerCache.createScopedFactory(newDefinition38, module)
      if (module.shouldRegister()) module.register(newFactory38)
      val newBindingOptions3 = ComposerCache.createBindingOptions(module, newFactory38, null)
      val definition38Typed = newBindingOptions3.factory.definition
      val propertiesMap3 = newPropertiesMap()
      val primaryTypeTyped3 = AuthLoginStore::class
      // Third registerDefinition call, with AuthLoginStore::class as the class argument and its
      // own properties map.
      ComposerCache.registerDefinition(definition38Typed, definition38Typed.primaryType, definition38Typed.secondaryTypeTypes, propertiesMap3, primaryTypeTyped3)
      bindType(newBindingOptions3, AuthLoginStoreHolder::class)
      val definition39 = DefinitionLambdaH(1)
      val qualifier39 = createScopeQualifier()
      val newDefinition39 = BeanDefinition(
            qualifier = qualifier39,
            type = CodeValidatorHolder::class,
            primaryType = null,
            definition = definition39,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory39 = ComposerCache.createScopedFactory(newDefinition39, module)
      if (module.shouldRegister()) module.register(newFactory39)
      val newBindingOptions4 = ComposerCache.createBindingOptions(module, newFactory39, null)
      val definition39Typed = newBindingOptions4.factory.definition
      val propertiesMap4 = newPropertiesMap()
      val primaryTypeTyped4 = CodeValidatorHolder::class
      // Fourth registerDefinition call, for CodeValidatorHolder. Its later bind to
      // CodeValidatorObserver uses the options from this same entry.
      ComposerCache.registerDefinition(definition39Typed, definition39Typed.primaryType, definition39Typed.secondaryTypeTypes, propertiesMap4, primaryTypeTyped4)
      bindType(newBindingOptions4, CodeValidatorObserver::class)
      val definition40 = DefinitionLambdaH(2)
      val qualifier40 = createScopeQualifier()
      val newDefinition40 = BeanDefinition(
            qualifier = qualifier40,
            type = StartViewModel::class,
            primaryType = null,
            definition = definition40,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory40 = ComposerCache.createScopedFactory(newDefinition40, module)
      if (module.shouldRegister()) module.register(newFactory40)
      val newBindingOptions5 = ComposerCache.createBindingOptions(module, newFactory40, null)
      val definition40Typed = newBindingOptions5.factory.definition
      val propertiesMap5 = newPropertiesMap()
      val primaryTypeTyped5 = StartViewModel::class
      // Last of the five registerDefinition entries. StartViewModel is then bound to
      // StartViewModelState.
      ComposerCache.registerDefinition(definition40Typed, definition40Typed.primaryType, definition40Typed.secondaryTypeTypes, propertiesMap5, primaryTypeTyped5)
      bindType(newBindingOptions5, StartViewModelState::class)
      val definition41 = DefinitionLambdaH(4)
      val qualifier41 = createScopeQualifier()
      val newDefinition41 = BeanDefinition(
            qualifier = qualifier41,
            type = RestorePasswordChainHolder::class,
            primaryType = null,
            definition = definition41,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory41 = ComposerCache.createScopedFactory(newDefinition41, module)
      if (module.shouldRegister()) module.register(newFactory41)
      // Back to the plain singleton form: no registerDefinition call, and the binding options are
      // not kept in a local. RestorePasswordChainHolder is bound to RestorePasswordEmailParams.
      bindType(ComposerCache.createBindingOptions(module, newFactory41, null), RestorePasswordEmailParams::class)
      val definition42 = DefinitionLambdaH(5)
      val qualifier42 = createScopeQualifier()
      val newDefinition42 = BeanDefinition(
            qualifier = qualifier42,
            type = RestorePasswordEmailValidator::class,
            primaryType = null,
            definition = definition42,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory42 = ComposerCache.createScopedFactory(newDefinition42, module)
      if (module.shouldRegister()) module.register(newFactory42)
      // RestorePasswordEmailValidator is bound to RestorePasswordEmailFlow.
      bindType(ComposerCache.createBindingOptions(module, newFactory42, null), RestorePasswordEmailFlow::class)
      val definition43 = DefinitionLambdaH(6)
      val qualifier43 = createScopeQualifier()
      val newDefinition43 = BeanDefinition(
            qualifier = qualifier43,
            type = RestorePasswordEmailController::class,
            primaryType = null,
            definition = definition43,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory43 = ComposerCache.createScopedFactory(newDefinition43, module)
      if (module.shouldRegister()) module.register(newFactory43)
      bindType(ComposerCache.createBindingOptions(module, newFactory43, null), RestorePasswordEditingState::class)
      val definition44 = DefinitionLambdaH(7)
      val qualifier44 = createScopeQualifier()
      val newDefinition44 = BeanDefinition(
            qualifier = qualifier44,
            type = RestorePasswordErrorMapper::class,
            primaryType = null,
            definition = definition44,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory44 = ComposerCache.createScopedFactory(newDefinition44, module)
      if (module.shouldRegister()) module.register(newFactory44)
      // RestorePasswordErrorMapper is bound to RestorePasswordErrorMessage. DefinitionLambdaH(7)
      // here is followed by a switch to DefinitionLambdaF entries of Factory kind.
      bindType(ComposerCache.createBindingOptions(module, newFactory44, null), RestorePasswordErrorMessage::class)
      // First DefinitionLambdaF. Across this method it receives each integer from 12 through 29
      // exactly once: 22 to 29 in this run, then 12 alone, then 13 to 21 in the second Factory
      // run. Every DefinitionLambdaF entry is Factory kind.
      val definition45 = DefinitionLambdaF(22)
      val qualifier45 = createScopeQualifier()
      val newDefinition45 = BeanDefinition(
            qualifier = qualifier45,
            type = RestorePasswordProjection::class,
            primaryType = null,
            definition = definition45,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      // Factory path. The definition is wrapped directly in FactoryWrapper, with no call to
      // ComposerCache.createScopedFactory and no module argument at construction time.
      var newFactory45 = FactoryWrapper(newDefinition45)
      // Added unconditionally. Unlike the singleton entries, there is no module.shouldRegister()
      // check in front of this call, so every Factory-kind entry reaches the module.
      module.addWrapper(newFactory45)
      // Kept in a local because the same options object receives two calls: bindOptions first,
      // then bindType. The options are built directly from module and wrapper, not through
      // ComposerCache.createBindingOptions.
      val newBindingOptions6 = BindingOptions(module, newFactory45)
      // Every Factory-kind entry calls bindOptions with null first and then bindType on the same
      // options. The singleton entries do one or the other, never both.
      bindOptions(newBindingOptions6, null)
      // RestorePasswordProjection gets RestorePasswordProjectionHolder as its extra type, after
      // the bindOptions call above.
      bindType(newBindingOptions6, RestorePasswordProjectionHolder::class)
      val definition46 = DefinitionLambdaF(23)
      val qualifier46 = createScopeQualifier()
      val newDefinition46 = BeanDefinition(
            qualifier = qualifier46,
            type = SuspendRunner::class,
            primaryType = null,
            definition = definition46,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory46 = FactoryWrapper(newDefinition46)
      module.addWrapper(newFactory46)
      val newBindingOptions7 = BindingOptions(module, newFactory46)
      bindOptions(newBindingOptions7, null)
      // SuspendRunner is bound to RestorePasswordSetEmailParams, following the same
      // bindOptions-then-bindType order.
      bindType(newBindingOptions7, RestorePasswordSetEmailParams::class)
      val definition47 = DefinitionLambdaF(24)
      val qualifier47 = createScopeQualifier()
      val newDefinition47 = BeanDefinition(
            qualifier = qualifier47,
            type = RestorePasswordSaveState::class,
            primaryType = null,
            definition = definition47,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory47 = FactoryWrapper(newDefinition47)
      module.addWrapper(newFactory47)
      val newBindingOptions8 = BindingOptions(module, newFactory47)
      bindOptions(newBindingOptions8, null)
      // RestorePasswordSaveState is bound to RestorePasswordEndEditEventHandler.
      bindType(newBindingOptions8, RestorePasswordEndEditEventHandler::class)
      val definition48 = DefinitionLambdaF(25)
      val qualifier48 = createScopeQualifier()
      val newDefinition48 = BeanDefinition(
            qualifier = qualifier48,
            type = RestorePasswordInput::class,
            primaryType = null,
            definition = definition48,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory48 = FactoryWrapper(newDefinition48)
      module.addWrapper(newFactory48)
      val newBindingOptions9 = BindingOptions(module, newFactory48)
      bindOptions(newBindingOptions9, null)
      // RestorePasswordInput is bound to RestorePasswordInputHandler.
      bindType(newBindingOptions9, RestorePasswordInputHandler::class)
      val definition49 = DefinitionLambdaF(26)
      val qualifier49 = createScopeQualifier()
      val newDefinition49 = BeanDefinition(
            qualifier = qualifier49,
            type = RestorePasswordDataSource::class,
            primaryType = null,
            definition = definition49,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory49 = FactoryWrapper(newDefinition49)
      module.addWrapper(newFactory49)
      val newBindingOptions10 = BindingOptions(module, newFactory49)
      bindOptions(newBindingOptions10, null)
      // RestorePasswordDataSource is bound to RestorePasswordEditingRepository.
      bindType(newBindingOptions10, RestorePasswordEditingRepository::class)
      val definition50 = DefinitionLambdaF(27)
      val qualifier50 = createScopeQualifier()
      val newDefinition50 = BeanDefinition(
            qualifier = qualifier50,
            type = RestorePasswordCache::class,
            primaryType = null,
            definition = definition50,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory50 = FactoryWrapper(newDefinition50)
      module.addWrapper(newFactory50)
      val newBindingOptions11 = BindingOptions(module, newFactory50)
      bindOptions(newBindingOptions11, null)
      // RestorePasswordCache is bound to RestorePasswordCacheHandler.
      bindType(newBindingOptions11, RestorePasswordCacheHandler::class)
      val definition51 = DefinitionLambdaF(28)
      val qualifier51 = createScopeQualifier()
      val newDefinition51 = BeanDefinition(
            qualifier = qualifier51,
            type = RestorePasswordSetEmailChain::class,
            primaryType = null,
            definition = definition51,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory51 = FactoryWrapper(newDefinition51)
      module.addWrapper(newFactory51)
      val newBindingOptions12 = BindingOptions(module, newFactory51)
      bindOptions(newBindingOptions12, null)
      // RestorePasswordSetEmailChain is bound to RestorePasswordSetEmailChainHolder.
      bindType(newBindingOptions12, RestorePasswordSetEmailChainHolder::class)
      val definition52 = DefinitionLambdaF(29)
      val qualifier52 = createScopeQualifier()
      val newDefinition52 = BeanDefinition(
            qualifier = qualifier52,
            type = RestorePasswordEndEditEventChain::class,
            primaryType = null,
            definition = definition52,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory52 = FactoryWrapper(newDefinition52)
      module.addWrapper(newFactory52)
      val newBindingOptions13 = BindingOptions(module, newFactory52)
      bindOptions(newBindingOptions13, null)
      // RestorePasswordEndEditEventChain is bound to RestorePasswordEndEditEventChainHolder, which
      // ends the run of DefinitionLambdaF values 22 to 29.
      bindType(newBindingOptions13, RestorePasswordEndEditEventChainHolder::class)
      // Only ServiceFactory entry in this method with Factory kind, and the only one with argument
      // 0. It follows the FactoryWrapper path of its neighbours, not the createScopedFactory path
      // used by every other ServiceFactory entry.
      val definition53 = ServiceFactory(0)
      val qualifier53 = createScopeQualifier()
      val newDefinition53 = BeanDefinition(
            qualifier = qualifier53,
            type = NavigateUpEventChainHolder::class,
            primaryType = null,
            definition = definition53,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory53 = FactoryWrapper(newDefinition53)
      module.addWrapper(newFactory53)
      val newBindingOptions14 = BindingOptions(module, newFactory53)
      bindOptions(newBindingOptions14, null)
      // NavigateUpEventChainHolder is bound to NavigateUpEventChain. The concrete class here has
      // the Holder name and the extra type does not, the reverse of the neighbouring entries.
      bindType(newBindingOptions14, NavigateUpEventChain::class)
      // DefinitionLambdaF drops to 12 here, the only value below 22 used before the singleton run
      // that follows.
      val definition54 = DefinitionLambdaF(12)
      val qualifier54 = createScopeQualifier()
      val newDefinition54 = BeanDefinition(
            qualifier = qualifier54,
            type = RestorePasswordTryRestoreChain::class,
            primaryType = null,
            definition = definition54,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory54 = FactoryWrapper(newDefinition54)
      module.addWrapper(newFactory54)
      val newBindingOptions15 = BindingOptions(module, newFactory54)
      bindOptions(newBindingOptions15, null)
      // Last entry of the first Factory run. RestorePasswordTryRestoreChain is bound to
      // RestorePasswordTryRestoreHandler.
      bindType(newBindingOptions15, RestorePasswordTryRestoreHandler::class)
      // Back to Singleton kind and the createScopedFactory path, with DefinitionLambdaH resuming
      // at 8 after 7 was used on the RestorePasswordErrorMapper entry.
      val definition55 = DefinitionLambdaH(8)
      val qualifier55 = createScopeQualifier()
      val newDefinition55 = BeanDefinition(
            qualifier = qualifier55,
            type = TextSetter::class,
            primaryType = null,
            definition = definition55,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory55 = ComposerCache.createScopedFactory(newDefinition55, module)
      if (module.shouldRegister()) module.register(newFactory55)
      // TextSetter is bound to EventsDispatcher.
      bindType(ComposerCache.createBindingOptions(module, newFactory55, null), EventsDispatcher::class)
      val definition56 = DefinitionLambdaH(9)
      val qualifier56 = createScopeQualifier()
      val newDefinition56 = BeanDefinition(
            qualifier = qualifier56,
            type = ProgressTracker::class,
            primaryType = null,
            definition = definition56,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory56 = ComposerCache.createScopedFactory(newDefinition56, module)
      if (module.shouldRegister()) module.register(newFactory56)
      // ProgressTracker is bound to ProgressTrackerHolder.
      bindType(ComposerCache.createBindingOptions(module, newFactory56, null), ProgressTrackerHolder::class)
      val definition57 = DefinitionLambdaH(10)
      val qualifier57 = createScopeQualifier()
      val newDefinition57 = BeanDefinition(
            qualifier = qualifier57,
            type = MetricsSender::class,
            primaryType = null,
            definition = definition57,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory57 = ComposerCache.createScopedFactory(newDefinition57, module)
      if (module.shouldRegister()) module.register(newFactory57)
      // MetricsSender binds no extra type. It is the last singleton entry in the direct
      // BindingOptions plus null form.
      bindOptions(BindingOptions(module, newFactory57), null)
      val definition58 = DefinitionLambdaH(11)
      val qualifier58 = createScopeQualifier()
      val newDefinition58 = BeanDefinition(
            qualifier = qualifier58,
            type = FetchAndSaveRepository::class,
            primaryType = null,
            definition = definition58,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory58 = ComposerCache.createScopedFactory(newDefinition58, module)
      if (module.shouldRegister()) module.register(newFactory58)
      // FetchAndSaveRepository is bound to UploadCaptchaUtBackUseCase.
      bindType(ComposerCache.createBindingOptions(module, newFactory58, null), UploadCaptchaUtBackUseCase::class)
      val definition59 = DefinitionLambdaH(12)
      val qualifier59 = createScopeQualifier()
      val newDefinition59 = BeanDefinition(
            qualifier = qualifier59,
            type = TvController::class,
            primaryType = null,
            definition = definition59,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory59 = ComposerCache.createScopedFactory(newDefinition59, module)
      if (module.shouldRegister()) module.register(newFactory59)
      // TvController is bound to TvControllerApi.
      bindType(ComposerCache.createBindingOptions(module, newFactory59, null), TvControllerApi::class)
      val definition60 = DefinitionLambdaH(13)
      val qualifier60 = createScopeQualifier()
      val newDefinition60 = BeanDefinition(
            qualifier = qualifier60,
            type = AuthRefreshManager::class,
            primaryType = null,
            definition = definition60,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory60 = ComposerCache.createScopedFactory(newDefinition60, module)
      if (module.shouldRegister()) module.register(newFactory60)
      // AuthRefreshManager is bound to DemoAccountRefillAmountUseCase.
      bindType(ComposerCache.createBindingOptions(module, newFactory60, null), DemoAccountRefillAmountUseCase::class)
      // DefinitionLambdaH skips from 13 to 15 here; 14 was used on the LoginViewModel entry near
      // the top.
      val definition62 = DefinitionLambdaH(15)
      val qualifier62 = createScopeQualifier()
      val newDefinition62 = BeanDefinition(
            qualifier = qualifier62,
            type = AccountStore::class,
            primaryType = null,
            definition = definition62,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory62 = ComposerCache.createScopedFactory(newDefinition62, module)
      if (module.shouldRegister()) module.register(newFactory62)
      // AccountStore is bound to CoroutineScopes.
      bindType(ComposerCache.createBindingOptions(module, newFactory62, null), CoroutineScopes::class)
      val definition63 = DefinitionLambdaH(16)
      val qualifier63 = createScopeQualifier()
      val newDefinition63 = BeanDefinition(
            qualifier = qualifier63,
            type = FailureLogger::class,
            primaryType = null,
            definition = definition63,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory63 = ComposerCache.createScopedFactory(newDefinition63, module)
      if (module.shouldRegister()) module.register(newFactory63)
      // FailureLogger is bound to FailureLoggerHolder.
      bindType(ComposerCache.createBindingOptions(module, newFactory63, null), FailureLoggerHolder::class)
      val definition64 = DefinitionLambdaH(17)
      val qualifier64 = createScopeQualifier()
      val newDefinition64 = BeanDefinition(
            qualifier = qualifier64,
            type = MultiSettings::class,
            primaryType = null,
            definition = definition64,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory64 = ComposerCache.createScopedFactory(newDefinition64, module)
      if (module.shouldRegister()) module.register(newFactory64)
      // MultiSettings is bound to CoroutineTimer.
      bindType(ComposerCache.createBindingOptions(module, newFactory64, null), CoroutineTimer::class)
      val definition65 = DefinitionLambdaH(18)
      val qualifier65 = createScopeQualifier()
      val newDefinition65 = BeanDefinition(
            qualifier = qualifier65,
            type = SignInParametersRepository::class,
            primaryType = null,
            definition = definition65,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory65 = ComposerCache.createScopedFactory(newDefinition65, module)
      if (module.shouldRegister()) module.register(newFactory65)
      // SignInParametersRepository is bound to CaptchaTokenParameterHolder, closing this singleton
      // run before the second Factory run.
      bindType(ComposerCache.createBindingOptions(module, newFactory65, null), CaptchaTokenParameterHolder::class)
      // Second Factory run, with DefinitionLambdaF values 13 through 21. Each entry repeats the
      // FactoryWrapper, addWrapper, bindOptions-null and bindType steps in that order.
      val definition66 = DefinitionLambdaF(13)
      val qualifier66 = createScopeQualifier()
      val newDefinition66 = BeanDefinition(
            qualifier = qualifier66,
            type = ReviewRepository::class,
            primaryType = null,
            definition = definition66,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory66 = FactoryWrapper(newDefinition66)
      module.addWrapper(newFactory66)
      val newBindingOptions16 = BindingOptions(module, newFactory66)
      bindOptions(newBindingOptions16, null)
      // ReviewRepository is bound to ReviewRepositoryHolder.
      bindType(newBindingOptions16, ReviewRepositoryHolder::class)
      val definition67 = DefinitionLambdaF(14)
      val qualifier67 = createScopeQualifier()
      val newDefinition67 = BeanDefinition(
            qualifier = qualifier67,
            type = DefinitionBinding::class,
            primaryType = null,
            definition = definition67,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory67 = FactoryWrapper(newDefinition67)
      module.addWrapper(newFactory67)
      val newBindingOptions17 = BindingOptions(module, newFactory67)
      bindOptions(newBindingOptions17, null)
      // DefinitionBinding is an ordinary Factory entry here, bound to DefinitionBindingHolder.
      bindType(newBindingOptions17, DefinitionBindingHolder::class)
      val definition68 = DefinitionLambdaF(15)
      val qualifier68 = createScopeQualifier()
      val newDefinition68 = BeanDefinition(
            qualifier = qualifier68,
            type = ScopeResolver::class,
            primaryType = null,
            definition = definition68,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory68 = FactoryWrapper(newDefinition68)
      module.addWrapper(newFactory68)
      val newBindingOptions18 = BindingOptions(module, newFactory68)
      bindOptions(newBindingOptions18, null)
      // ScopeResolver is bound to ScopeResolverHolder.
      bindType(newBindingOptions18, ScopeResolverHolder::class)
      val definition69 = DefinitionLambdaF(16)
      val qualifier69 = createScopeQualifier()
      val newDefinition69 = BeanDefinition(
            qualifier = qualifier69,
            type = AnalyticsSender::class,
            primaryType = null,
            definition = definition69,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory69 = FactoryWrapper(newDefinition69)
      module.addWrapper(newFactory69)
      val newBindingOptions19 = BindingOptions(module, newFactory69)
      bindOptions(newBindingOptions19, null)
      // AnalyticsSender, created per Factory entry, is bound to AnalyticsSenderHolder.
      // AnalyticsTracker is a separate singleton entry with no extra type.
      bindType(newBindingOptions19, AnalyticsSenderHolder::class)
      val definition70 = DefinitionLambdaF(17)
      val qualifier70 = createScopeQualifier()
      val newDefinition70 = BeanDefinition(
            qualifier = qualifier70,
            type = RestorePasswordResolverFactory::class,
            primaryType = null,
            definition = definition70,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory70 = FactoryWrapper(newDefinition70)
      module.addWrapper(newFactory70)
      val newBindingOptions20 = BindingOptions(module, newFactory70)
      bindOptions(newBindingOptions20, null)
      // RestorePasswordResolverFactory is bound to RestorePasswordResolver.
      bindType(newBindingOptions20, RestorePasswordResolver::class)
      val definition71 = DefinitionLambdaF(18)
      val qualifier71 = createScopeQualifier()
      val newDefinition71 = BeanDefinition(
            qualifier = qualifier71,
            type = CoroutineContextBaseHolder::class,
            primaryType = null,
            definition = definition71,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory71 = FactoryWrapper(newDefinition71)
      module.addWrapper(newFactory71)
      val newBindingOptions21 = BindingOptions(module, newFactory71)
      bindOptions(newBindingOptions21, null)
      // CoroutineContextBaseHolder is bound to CoroutineContextBase; as in the NavigateUp entry,
      // the Holder name is on the concrete class.
      bindType(newBindingOptions21, CoroutineContextBase::class)
      val definition72 = DefinitionLambdaF(19)
      val qualifier72 = createScopeQualifier()
      val newDefinition72 = BeanDefinition(
            qualifier = qualifier72,
            type = ClipboardManager::class,
            primaryType = null,
            definition = definition72,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory72 = FactoryWrapper(newDefinition72)
      module.addWrapper(newFactory72)
      val newBindingOptions22 = BindingOptions(module, newFactory72)
      bindOptions(newBindingOptions22, null)
      // ClipboardManager is bound to ClipboardManagerHolder.
      bindType(newBindingOptions22, ClipboardManagerHolder::class)
      val definition73 = DefinitionLambdaF(20)
      val qualifier73 = createScopeQualifier()
      val newDefinition73 = BeanDefinition(
            qualifier = qualifier73,
            type = UserSyncUseCase::class,
            primaryType = null,
            definition = definition73,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory73 = FactoryWrapper(newDefinition73)
      module.addWrapper(newFactory73)
      val newBindingOptions23 = BindingOptions(module, newFactory73)
      bindOptions(newBindingOptions23, null)
      // UserSyncUseCase is bound to UserSyncCoordinator.
      bindType(newBindingOptions23, UserSyncCoordinator::class)
      val definition74 = DefinitionLambdaF(21)
      val qualifier74 = createScopeQualifier()
      val newDefinition74 = BeanDefinition(
            qualifier = qualifier74,
            type = EventRegistry::class,
            primaryType = null,
            definition = definition74,
            kind = BeanKind.Factory,
            qualifiers = emptyCookies()
    )
      var newFactory74 = FactoryWrapper(newDefinition74)
      module.addWrapper(newFactory74)
      val newBindingOptions24 = BindingOptions(module, newFactory74)
      bindOptions(newBindingOptions24, null)
      // EventRegistry is bound to EventHandlerRegistry. It is the last Factory-kind entry, using
      // DefinitionLambdaF(21).
      bindType(newBindingOptions24, EventHandlerRegistry::class)
      // Final entry, back on the singleton path with DefinitionLambdaH(19), the last unused value
      // in its 0 to 24 range.
      val definition75 = DefinitionLambdaH(19)
      val qualifier75 = createScopeQualifier()
      val newDefinition75 = BeanDefinition(
            qualifier = qualifier75,
            type = LoggerConfig::class,
            primaryType = null,
            definition = definition75,
            kind = BeanKind.Singleton,
            qualifiers = emptyCookies()
    )
      var newFactory75 = ComposerCache.createScopedFactory(newDefinition75, module)
      if (module.shouldRegister()) module.register(newFactory75)
      // Last binding. LoggerConfig is bound to LoggerUseCase, and configure returns once this call
      // completes, with every entry above already added in source order.
      bindType(ComposerCache.createBindingOptions(module, newFactory75, null), LoggerUseCase::class)
  }
}
