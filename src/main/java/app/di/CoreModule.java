/*
 * Registers shared infrastructure in a Koin module: a CoroutineScope as a factory and eighteen
 * singletons, namely a review prompt, an activity tracker, billing, config and preference stores,
 * the database, one OkHttpClient and the network API types. Koin's module builder calls invoke
 * with the Module under construction. Each entry builds a BeanDefinition for one class in the root
 * scope, wraps it in an instance factory that fixes its lifetime, and saves it under an index key
 * derived from that class. Lookups match on the registered class, not on the provider object's
 * name. Singletons also join the module's eager set when its createdAtStart flag is on.
 */
package app.di;

import app.billing.BillingController;
import app.network.api.AppLaunchApi;
import app.network.api.AuthApi;
import app.network.api.BrowserApi;
import app.network.api.ChatApi;
import app.network.api.FeedApi;
import app.network.api.FileChatApi;
import app.network.api.GoatApi;
import app.network.api.MyAiApi;
import app.network.api.SupportApi;
import app.network.api.UploadApi;
import app.network.api.UserApi;
import app.review.ReviewPrompt;
import app.storage.ConfigStore;
import java.util.HashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import plus.adaptive.bridelin.data.db.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import prefs.Preferences;
import tracking.ActivityTracker;
import okhttp3.OkHttpClient;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * Module declaration written as a one-argument Kotlin lambda object, so it can be handed to
 * ModuleDSLKt.module, which runs it against a fresh Module.
 */
public final class CoreModule extends Lambda implements Function1 {
    /**
     * The class has no fields, so AppModules can reuse this one instance for every module it
     * builds.
     */
    public static final CoreModule INSTANCE = new CoreModule();

    public CoreModule() {
        // Arity 1 tells Kotlin's Lambda base that this function takes a single argument, the
        // Module receiver.
        super(1);
    }

    /**
     * Takes the Module as an untyped Object because Function1 is used raw, so the cast below
     * throws ClassCastException for anything else; returns Unit because the only effect is the
     * mappings saved into that Module.
     */
    @Override
    public final Object invoke(Object obj) {
        Module serviceRegistry = (Module) obj;
        // A null receiver passes the cast above and is rejected here, before any mapping is
        // written.
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$module");
        // The factory kind applies only to the CoroutineScope entry; every other entry in this
        // module uses the singleton kind set further down.
        Kind lifetime = Kind.Factory;
        KClass kClass = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
        // Every entry here uses the root scope qualifier, so each type resolves from the global
        // Koin context without opening a scope, and each index key includes this scope.
        StringQualifier stringValue = ScopeRegistry.Companion.getRootScopeQualifier();
        CoroutineScopeDefinition definition = CoroutineScopeDefinition.INSTANCE;
        // The arguments are scope, registered class, no name qualifier, provider, kind and an
        // empty list of secondary types, so this instance can be looked up only as exactly
        // CoroutineScope, not through any supertype.
        BeanDefinition key = new BeanDefinition(stringValue, kClass, null, definition, lifetime, CollectionsKt.emptyList());
        // FactoryInstanceFactory runs CoroutineScopeDefinition on every get, so two consumers
        // asking for a CoroutineScope receive two separate results; this entry is not added to the
        // eager set.
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(key.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(key));
        // Every remaining entry uses this kind; keep it paired with SingleInstanceFactory, because
        // the factory wrapper, not the kind alone, decides whether an instance is cached.
        Kind singleton = Kind.Singleton;
        KClass reviewPromptType = Reflection.getOrCreateKotlinClass(ReviewPrompt.class);
        ReviewRequesterDefinition reviewPromptProvider = ReviewRequesterDefinition.INSTANCE;
        BeanDefinition reviewPromptDefinition = new BeanDefinition(stringValue, reviewPromptType, null, reviewPromptProvider, singleton, CollectionsKt.emptyList());
        // SingleInstanceFactory calls the provider on the first get and returns the stored object
        // afterwards: the first request for ReviewPrompt runs ReviewRequesterDefinition, and a
        // second request returns that same ReviewPrompt without calling it again.
        SingleInstanceFactory registration = new SingleInstanceFactory(reviewPromptDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(reviewPromptDefinition.getPrimaryType(), null, stringValue), registration);
        // The eager set is fetched once and reused by every singleton below; anything added to it
        // is built when Koin creates eager instances rather than on first lookup.
        HashSet hashSet = serviceRegistry.getEagerInstances();
        // This is the module's createdAtStart setting, read once. AppModules builds this module
        // with false, so every if (debug) branch is skipped and each singleton is created on its
        // first lookup.
        boolean debug = serviceRegistry.get_createdAtStart();
        if (debug) {
            hashSet.add(registration);
        }
        // The tracker MainActivity registers with; built by InMemoryStoreDefinition.
        KClass assistantSourceType = Reflection.getOrCreateKotlinClass(ActivityTracker.class);
        InMemoryStoreDefinition assistantSourceProvider = InMemoryStoreDefinition.INSTANCE;
        BeanDefinition assistantSourceDefinition = new BeanDefinition(stringValue, assistantSourceType, null, assistantSourceProvider, singleton, CollectionsKt.emptyList());
        // Once created, the same tracker object is returned to every lookup, so any state it keeps
        // is shared by all its users.
        SingleInstanceFactory assistantSourceRegistration = new SingleInstanceFactory(assistantSourceDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(assistantSourceDefinition.getPrimaryType(), null, stringValue), assistantSourceRegistration);
        if (debug) {
            hashSet.add(assistantSourceRegistration);
        }
        // All callers share one BillingController and any state it keeps for the life of the Koin
        // context.
        KClass billingType = Reflection.getOrCreateKotlinClass(BillingController.class);
        MarketplaceBillingDefinition billingProvider = MarketplaceBillingDefinition.INSTANCE;
        BeanDefinition billingDefinition = new BeanDefinition(stringValue, billingType, null, billingProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory billingRegistration = new SingleInstanceFactory(billingDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(billingDefinition.getPrimaryType(), null, stringValue), billingRegistration);
        if (debug) {
            hashSet.add(billingRegistration);
        }
        // The key comes from ConfigStore.class, so whatever CoroutineDispatcherDefinition returns
        // is what every ConfigStore lookup receives.
        KClass configStoreType = Reflection.getOrCreateKotlinClass(ConfigStore.class);
        CoroutineDispatcherDefinition configStoreProvider = CoroutineDispatcherDefinition.INSTANCE;
        BeanDefinition configStoreDefinition = new BeanDefinition(stringValue, configStoreType, null, configStoreProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory configStoreRegistration = new SingleInstanceFactory(configStoreDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(configStoreDefinition.getPrimaryType(), null, stringValue), configStoreRegistration);
        if (debug) {
            hashSet.add(configStoreRegistration);
        }
        KClass preferencesType = Reflection.getOrCreateKotlinClass(Preferences.class);
        PreferencesStoreDefinition preferencesProvider = PreferencesStoreDefinition.INSTANCE;
        BeanDefinition preferencesDefinition = new BeanDefinition(stringValue, preferencesType, null, preferencesProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory preferencesRegistration = new SingleInstanceFactory(preferencesDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(preferencesDefinition.getPrimaryType(), null, stringValue), preferencesRegistration);
        if (debug) {
            hashSet.add(preferencesRegistration);
        }
        // As a singleton, AppDatabaseDefinition runs once; switching this entry to a factory would
        // run it again on every AppDatabase lookup.
        KClass databaseType = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        AppDatabaseDefinition databaseProvider = AppDatabaseDefinition.INSTANCE;
        BeanDefinition databaseDefinition = new BeanDefinition(stringValue, databaseType, null, databaseProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory databaseRegistration = new SingleInstanceFactory(databaseDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(databaseDefinition.getPrimaryType(), null, stringValue), databaseRegistration);
        if (debug) {
            hashSet.add(databaseRegistration);
        }
        // Every OkHttpClient lookup returns the same client, and with it the single connection
        // pool and dispatcher that client owns.
        KClass httpClientType = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        HttpClientDefinition httpClientProvider = HttpClientDefinition.INSTANCE;
        BeanDefinition httpClientDefinition = new BeanDefinition(stringValue, httpClientType, null, httpClientProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory httpClientRegistration = new SingleInstanceFactory(httpClientDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(httpClientDefinition.getPrimaryType(), null, stringValue), httpClientRegistration);
        if (debug) {
            hashSet.add(httpClientRegistration);
        }
        // This entry and the API entries below follow one pattern: one provider object per
        // interface, one cached instance each, keyed by the interface class.
        KClass browserApiType = Reflection.getOrCreateKotlinClass(BrowserApi.class);
        ApiServiceDefinition browserApiProvider = ApiServiceDefinition.INSTANCE;
        BeanDefinition browserApiDefinition = new BeanDefinition(stringValue, browserApiType, null, browserApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory browserApiRegistration = new SingleInstanceFactory(browserApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(browserApiDefinition.getPrimaryType(), null, stringValue), browserApiRegistration);
        if (debug) {
            hashSet.add(browserApiRegistration);
        }
        // AppLaunchApi (v2) is registered as a singleton alongside the network APIs.
        KClass browserRepositoryType = Reflection.getOrCreateKotlinClass(AppLaunchApi.class);
        AppLaunchApiDefinition browserRepositoryProvider = AppLaunchApiDefinition.INSTANCE;
        BeanDefinition browserRepositoryDefinition = new BeanDefinition(stringValue, browserRepositoryType, null, browserRepositoryProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory browserRepositoryRegistration = new SingleInstanceFactory(browserRepositoryDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(browserRepositoryDefinition.getPrimaryType(), null, stringValue), browserRepositoryRegistration);
        if (debug) {
            hashSet.add(browserRepositoryRegistration);
        }
        // SupportApi, AuthApi, ChatApi and UploadApi use the ChatApi, V2, V3 and V4 single
        // providers in turn; each interface still has its own key and its own cached object, so
        // none of them shares an instance with another.
        KClass supportApiType = Reflection.getOrCreateKotlinClass(SupportApi.class);
        ChatApiSingleDefinition supportApiProvider = ChatApiSingleDefinition.INSTANCE;
        BeanDefinition supportApiDefinition = new BeanDefinition(stringValue, supportApiType, null, supportApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory supportApiRegistration = new SingleInstanceFactory(supportApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(supportApiDefinition.getPrimaryType(), null, stringValue), supportApiRegistration);
        if (debug) {
            hashSet.add(supportApiRegistration);
        }
        KClass authApiType = Reflection.getOrCreateKotlinClass(AuthApi.class);
        ChatApiV2SingleDefinition authApiProvider = ChatApiV2SingleDefinition.INSTANCE;
        BeanDefinition authApiDefinition = new BeanDefinition(stringValue, authApiType, null, authApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory authApiRegistration = new SingleInstanceFactory(authApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(authApiDefinition.getPrimaryType(), null, stringValue), authApiRegistration);
        if (debug) {
            hashSet.add(authApiRegistration);
        }
        KClass chatApiType = Reflection.getOrCreateKotlinClass(ChatApi.class);
        ChatApiV3SingleDefinition chatApiProvider = ChatApiV3SingleDefinition.INSTANCE;
        BeanDefinition chatApiDefinition = new BeanDefinition(stringValue, chatApiType, null, chatApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory chatApiRegistration = new SingleInstanceFactory(chatApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(chatApiDefinition.getPrimaryType(), null, stringValue), chatApiRegistration);
        if (debug) {
            hashSet.add(chatApiRegistration);
        }
        KClass uploadApiType = Reflection.getOrCreateKotlinClass(UploadApi.class);
        ChatApiV4SingleDefinition uploadApiProvider = ChatApiV4SingleDefinition.INSTANCE;
        BeanDefinition uploadApiDefinition = new BeanDefinition(stringValue, uploadApiType, null, uploadApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory uploadApiRegistration = new SingleInstanceFactory(uploadApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(uploadApiDefinition.getPrimaryType(), null, stringValue), uploadApiRegistration);
        if (debug) {
            hashSet.add(uploadApiRegistration);
        }
        KClass fileChatApiType = Reflection.getOrCreateKotlinClass(FileChatApi.class);
        FileChatApiDefinition fileChatApiProvider = FileChatApiDefinition.INSTANCE;
        BeanDefinition fileChatApiDefinition = new BeanDefinition(stringValue, fileChatApiType, null, fileChatApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory fileChatApiRegistration = new SingleInstanceFactory(fileChatApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(fileChatApiDefinition.getPrimaryType(), null, stringValue), fileChatApiRegistration);
        if (debug) {
            hashSet.add(fileChatApiRegistration);
        }
        KClass goatApiType = Reflection.getOrCreateKotlinClass(GoatApi.class);
        GoatApiDefinition goatApiProvider = GoatApiDefinition.INSTANCE;
        BeanDefinition goatApiDefinition = new BeanDefinition(stringValue, goatApiType, null, goatApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory goatApiRegistration = new SingleInstanceFactory(goatApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(goatApiDefinition.getPrimaryType(), null, stringValue), goatApiRegistration);
        if (debug) {
            hashSet.add(goatApiRegistration);
        }
        KClass feedApiType = Reflection.getOrCreateKotlinClass(FeedApi.class);
        FeedApiDefinition feedApiProvider = FeedApiDefinition.INSTANCE;
        BeanDefinition feedApiDefinition = new BeanDefinition(stringValue, feedApiType, null, feedApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory feedApiRegistration = new SingleInstanceFactory(feedApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(feedApiDefinition.getPrimaryType(), null, stringValue), feedApiRegistration);
        if (debug) {
            hashSet.add(feedApiRegistration);
        }
        KClass userApiType = Reflection.getOrCreateKotlinClass(UserApi.class);
        UserApiDefinition userApiProvider = UserApiDefinition.INSTANCE;
        BeanDefinition userApiDefinition = new BeanDefinition(stringValue, userApiType, null, userApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory userApiRegistration = new SingleInstanceFactory(userApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(userApiDefinition.getPrimaryType(), null, stringValue), userApiRegistration);
        if (debug) {
            hashSet.add(userApiRegistration);
        }
        KClass myAiApiType = Reflection.getOrCreateKotlinClass(MyAiApi.class);
        MyAiApiDefinition myAiApiProvider = MyAiApiDefinition.INSTANCE;
        BeanDefinition myAiApiDefinition = new BeanDefinition(stringValue, myAiApiType, null, myAiApiProvider, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory myAiApiRegistration = new SingleInstanceFactory(myAiApiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(myAiApiDefinition.getPrimaryType(), null, stringValue), myAiApiRegistration);
        if (debug) {
            hashSet.add(myAiApiRegistration);
        }
        // Returns Unit to satisfy Function1; Koin reads the mappings and eager entries saved above
        // when it loads the module.
        return Unit.INSTANCE;
    }
}
