package app.di;

import app.assistant.AssistantSource;
import app.billing.BillingController;
import app.di2.ScopeRegistry;
import app.http.HttpClient;
import app.instance.InstanceFactory;
import app.instance.Registration;
import app.lifecycle.Definition;
import app.lifecycle.Lifetime;
import app.network.api.AIBrowserRepositoryPlaceholder;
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
import app.registry.ServiceRegistry;
import app.review.ReviewPrompt;
import app.storage.ConfigStore;
import app.storage.Preferences;
import app.value.StringValue;
import java.util.HashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.d0_2;
import plus.adaptive.bridelin.data.db.AppDatabase;
import wearable.data.ViewFinder;

/**
 * This is the core module body. It registers a coroutine scope as a factory and the app-wide
 * services, stores, database, HTTP client and network APIs as singletons, all under the root
 * qualifier.
 */
public final class CoreModule extends Lambda implements Function1 {
    public static final CoreModule INSTANCE = new CoreModule();

    public CoreModule() {
        super(1);
    }

    /**
     * The argument must be the ServiceRegistry being built. The Kotlin null check throws if it is
     * null, before anything is registered.
     */
    @Override
    public final Object invoke(Object obj) {
        ServiceRegistry serviceRegistry = (ServiceRegistry) obj;
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$module");
        // The coroutine scope uses the Factory lifetime, so each lookup gets a new instance
        // instead of a shared one.
        Lifetime lifetime = Lifetime.Factory;
        KClass kClass = Reflection.getOrCreateKotlinClass(d0_2.class);
        StringValue stringValue = ScopeRegistry.rootQualifier;
        CoroutineScopeDefinition definition = CoroutineScopeDefinition.INSTANCE;
        Definition key = new Definition(stringValue, kClass, definition, lifetime);
        // Factory entries go straight to register with an InstanceFactory. They never enter
        // pluginTypes, unlike the singleton entries below.
        serviceRegistry.register(ViewFinder.indexKey(key.qualifier, null, stringValue), new InstanceFactory(key), false);
        // Every definition from here to the end of the method shares this Singleton lifetime and
        // the root qualifier.
        Lifetime singleton = Lifetime.Singleton;
        KClass reviewPromptType = Reflection.getOrCreateKotlinClass(ReviewPrompt.class);
        ReviewPromptDefinition reviewPromptProvider = ReviewPromptDefinition.INSTANCE;
        Definition reviewPromptDefinition = new Definition(stringValue, reviewPromptType, reviewPromptProvider, singleton);
        // Each key is built from the definition's qualifier, a null second part and the root
        // qualifier. Two types that produced the same key would collide at register time.
        Registration registration = androidx.activity.l_2.f(reviewPromptDefinition, serviceRegistry, ViewFinder.indexKey(reviewPromptDefinition.qualifier, null, stringValue), false);
        // pluginTypes only receives singleton registrations, and only when the registry's debug
        // flag is set. Otherwise the Registration is built and dropped here.
        HashSet hashSet = serviceRegistry.pluginTypes;
        // debug is read once and reused for every singleton below. A change to the flag during
        // this call is not seen.
        boolean debug = serviceRegistry.debug;
        if (debug) {
            hashSet.add(registration);
        }
        KClass assistantSourceType = Reflection.getOrCreateKotlinClass(AssistantSource.class);
        AssistantSourceDefinition assistantSourceProvider = AssistantSourceDefinition.INSTANCE;
        Definition assistantSourceDefinition = new Definition(stringValue, assistantSourceType, assistantSourceProvider, singleton);
        Registration assistantSourceRegistration = androidx.activity.l_2.f(assistantSourceDefinition, serviceRegistry, ViewFinder.indexKey(assistantSourceDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(assistantSourceRegistration);
        }
        KClass billingType = Reflection.getOrCreateKotlinClass(BillingController.class);
        MarketplaceBillingDefinition billingProvider = MarketplaceBillingDefinition.INSTANCE;
        Definition billingDefinition = new Definition(stringValue, billingType, billingProvider, singleton);
        Registration billingRegistration = androidx.activity.l_2.f(billingDefinition, serviceRegistry, ViewFinder.indexKey(billingDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(billingRegistration);
        }
        // ConfigStore is built by CoroutineDispatcherDefinition. The provider names in this module
        // do not always match the type they build, so trust the type argument, not the provider
        // name.
        KClass configStoreType = Reflection.getOrCreateKotlinClass(ConfigStore.class);
        CoroutineDispatcherDefinition configStoreProvider = CoroutineDispatcherDefinition.INSTANCE;
        Definition configStoreDefinition = new Definition(stringValue, configStoreType, configStoreProvider, singleton);
        Registration configStoreRegistration = androidx.activity.l_2.f(configStoreDefinition, serviceRegistry, ViewFinder.indexKey(configStoreDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(configStoreRegistration);
        }
        KClass preferencesType = Reflection.getOrCreateKotlinClass(Preferences.class);
        PreferencesDefinition preferencesProvider = PreferencesDefinition.INSTANCE;
        Definition preferencesDefinition = new Definition(stringValue, preferencesType, preferencesProvider, singleton);
        Registration preferencesRegistration = androidx.activity.l_2.f(preferencesDefinition, serviceRegistry, ViewFinder.indexKey(preferencesDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(preferencesRegistration);
        }
        KClass databaseType = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        AppDatabaseDefinition databaseProvider = AppDatabaseDefinition.INSTANCE;
        Definition databaseDefinition = new Definition(stringValue, databaseType, databaseProvider, singleton);
        Registration databaseRegistration = androidx.activity.l_2.f(databaseDefinition, serviceRegistry, ViewFinder.indexKey(databaseDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(databaseRegistration);
        }
        KClass httpClientType = Reflection.getOrCreateKotlinClass(HttpClient.class);
        HttpClientDefinition httpClientProvider = HttpClientDefinition.INSTANCE;
        Definition httpClientDefinition = new Definition(stringValue, httpClientType, httpClientProvider, singleton);
        Registration httpClientRegistration = androidx.activity.l_2.f(httpClientDefinition, serviceRegistry, ViewFinder.indexKey(httpClientDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(httpClientRegistration);
        }
        KClass browserApiType = Reflection.getOrCreateKotlinClass(BrowserApi.class);
        ApiServiceDefinition browserApiProvider = ApiServiceDefinition.INSTANCE;
        Definition browserApiDefinition = new Definition(stringValue, browserApiType, browserApiProvider, singleton);
        Registration browserApiRegistration = androidx.activity.l_2.f(browserApiDefinition, serviceRegistry, ViewFinder.indexKey(browserApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(browserApiRegistration);
        }
        // The browser repository placeholder is registered as a singleton alongside the network
        // APIs.
        KClass browserRepositoryType = Reflection.getOrCreateKotlinClass(AIBrowserRepositoryPlaceholder.class);
        AIBrowserRepositoryPlaceholderDefinition browserRepositoryProvider = AIBrowserRepositoryPlaceholderDefinition.INSTANCE;
        Definition browserRepositoryDefinition = new Definition(stringValue, browserRepositoryType, browserRepositoryProvider, singleton);
        Registration browserRepositoryRegistration = androidx.activity.l_2.f(browserRepositoryDefinition, serviceRegistry, ViewFinder.indexKey(browserRepositoryDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(browserRepositoryRegistration);
        }
        // SupportApi, AuthApi, ChatApi and UploadApi each take a separate ChatApi*SingleDefinition
        // provider. Swapping two providers would bind the wrong builder to a type.
        KClass supportApiType = Reflection.getOrCreateKotlinClass(SupportApi.class);
        ChatApiSingleDefinition supportApiProvider = ChatApiSingleDefinition.INSTANCE;
        Definition supportApiDefinition = new Definition(stringValue, supportApiType, supportApiProvider, singleton);
        Registration supportApiRegistration = androidx.activity.l_2.f(supportApiDefinition, serviceRegistry, ViewFinder.indexKey(supportApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(supportApiRegistration);
        }
        KClass authApiType = Reflection.getOrCreateKotlinClass(AuthApi.class);
        ChatApiV2SingleDefinition authApiProvider = ChatApiV2SingleDefinition.INSTANCE;
        Definition authApiDefinition = new Definition(stringValue, authApiType, authApiProvider, singleton);
        Registration authApiRegistration = androidx.activity.l_2.f(authApiDefinition, serviceRegistry, ViewFinder.indexKey(authApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(authApiRegistration);
        }
        KClass chatApiType = Reflection.getOrCreateKotlinClass(ChatApi.class);
        ChatApiV3SingleDefinition chatApiProvider = ChatApiV3SingleDefinition.INSTANCE;
        Definition chatApiDefinition = new Definition(stringValue, chatApiType, chatApiProvider, singleton);
        Registration chatApiRegistration = androidx.activity.l_2.f(chatApiDefinition, serviceRegistry, ViewFinder.indexKey(chatApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(chatApiRegistration);
        }
        KClass uploadApiType = Reflection.getOrCreateKotlinClass(UploadApi.class);
        ChatApiV4SingleDefinition uploadApiProvider = ChatApiV4SingleDefinition.INSTANCE;
        Definition uploadApiDefinition = new Definition(stringValue, uploadApiType, uploadApiProvider, singleton);
        Registration uploadApiRegistration = androidx.activity.l_2.f(uploadApiDefinition, serviceRegistry, ViewFinder.indexKey(uploadApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(uploadApiRegistration);
        }
        KClass fileChatApiType = Reflection.getOrCreateKotlinClass(FileChatApi.class);
        FileChatApiDefinition fileChatApiProvider = FileChatApiDefinition.INSTANCE;
        Definition fileChatApiDefinition = new Definition(stringValue, fileChatApiType, fileChatApiProvider, singleton);
        Registration fileChatApiRegistration = androidx.activity.l_2.f(fileChatApiDefinition, serviceRegistry, ViewFinder.indexKey(fileChatApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(fileChatApiRegistration);
        }
        KClass goatApiType = Reflection.getOrCreateKotlinClass(GoatApi.class);
        GoatApiDefinition goatApiProvider = GoatApiDefinition.INSTANCE;
        Definition goatApiDefinition = new Definition(stringValue, goatApiType, goatApiProvider, singleton);
        Registration goatApiRegistration = androidx.activity.l_2.f(goatApiDefinition, serviceRegistry, ViewFinder.indexKey(goatApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(goatApiRegistration);
        }
        KClass feedApiType = Reflection.getOrCreateKotlinClass(FeedApi.class);
        FeedApiDefinition feedApiProvider = FeedApiDefinition.INSTANCE;
        Definition feedApiDefinition = new Definition(stringValue, feedApiType, feedApiProvider, singleton);
        Registration feedApiRegistration = androidx.activity.l_2.f(feedApiDefinition, serviceRegistry, ViewFinder.indexKey(feedApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(feedApiRegistration);
        }
        KClass userApiType = Reflection.getOrCreateKotlinClass(UserApi.class);
        UserApiDefinition userApiProvider = UserApiDefinition.INSTANCE;
        Definition userApiDefinition = new Definition(stringValue, userApiType, userApiProvider, singleton);
        Registration userApiRegistration = androidx.activity.l_2.f(userApiDefinition, serviceRegistry, ViewFinder.indexKey(userApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(userApiRegistration);
        }
        KClass myAiApiType = Reflection.getOrCreateKotlinClass(MyAiApi.class);
        MyAiApiDefinition myAiApiProvider = MyAiApiDefinition.INSTANCE;
        Definition myAiApiDefinition = new Definition(stringValue, myAiApiType, myAiApiProvider, singleton);
        Registration myAiApiRegistration = androidx.activity.l_2.f(myAiApiDefinition, serviceRegistry, ViewFinder.indexKey(myAiApiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(myAiApiRegistration);
        }
        // The Unit return satisfies Function1; the registry is changed in place.
        return Unit.INSTANCE;
    }
}
