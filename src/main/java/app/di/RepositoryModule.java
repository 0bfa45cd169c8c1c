/*
 * Registers ten repository classes in a Koin module as root-scope singletons; each is built by its
 * own provider object on first lookup and reused for every later lookup. Koin's module builder
 * passes in the Module, and each entry wraps a BeanDefinition in a SingleInstanceFactory saved
 * under a key from the repository's full class name. When the module's createdAtStart flag is on,
 * each registration also joins the eager set so that Koin builds it at start. AppModules passes
 * false, so here they stay lazy.
 */
package app.di;

import java.util.HashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import repository.AIBrowserRepository;
import repository.AppRepository;
import repository.AuthRepository;
import repository.ChatRepository;
import repository.FileChatRepository;
import repository.FileRepository;
import repository.FeedRepository;
import repository.GoatRepository;
import repository.MyAIRepository;
import repository.UserRepository;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * Stateless one-argument lambda object that ModuleDSLKt.module runs against a new Module.
 */
public final class RepositoryModule extends Lambda implements Function1 {
    public static final RepositoryModule INSTANCE = new RepositoryModule();

    public RepositoryModule() {
        super(1);
    }

    /**
     * A null receiver is rejected before any mapping is saved; the returned Unit carries nothing,
     * and the effect is the saved mappings.
     */
    @Override
    public final Object invoke(Object obj) {
        Module serviceRegistry = (Module) obj;
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$module");
        // Singleton kind for all ten entries, each matched by a SingleInstanceFactory; that
        // wrapper is what actually caches the instance.
        Kind lifetime = Kind.Singleton;
        KClass kClass = Reflection.getOrCreateKotlinClass(AIBrowserRepository.class);
        // Root scope for every entry; each key combines the repository's full class name with this
        // scope and no name qualifier.
        StringQualifier stringValue = ScopeRegistry.Companion.getRootScopeQualifier();
        ChatServiceSingleDefinition definition = ChatServiceSingleDefinition.INSTANCE;
        BeanDefinition aiBrowserDefinition = new BeanDefinition(stringValue, kClass, null, definition, lifetime, CollectionsKt.emptyList());
        // The first get of AIBrowserRepository runs ChatServiceSingleDefinition and stores the
        // result; every later get returns that stored object.
        SingleInstanceFactory registration = new SingleInstanceFactory(aiBrowserDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(aiBrowserDefinition.getPrimaryType(), null, stringValue), registration);
        // The eager set is fetched once and shared by all the registrations below.
        HashSet hashSet = serviceRegistry.getEagerInstances();
        // The module's createdAtStart flag, read once; for the module AppModules builds with
        // false, no registration here enters the eager set.
        boolean debug = serviceRegistry.get_createdAtStart();
        if (debug) {
            hashSet.add(registration);
        }
        KClass appType = Reflection.getOrCreateKotlinClass(AppRepository.class);
        // The key comes from AppRepository.class, so PresenceServiceSingleDefinition answers only
        // AppRepository lookups, whatever its name suggests.
        PresenceServiceSingleDefinition appProvider = PresenceServiceSingleDefinition.INSTANCE;
        BeanDefinition appDefinition = new BeanDefinition(stringValue, appType, null, appProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory appRegistration = new SingleInstanceFactory(appDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(appDefinition.getPrimaryType(), null, stringValue), appRegistration);
        if (debug) {
            hashSet.add(appRegistration);
        }
        KClass authType = Reflection.getOrCreateKotlinClass(AuthRepository.class);
        MessageServiceSingleDefinition authProvider = MessageServiceSingleDefinition.INSTANCE;
        BeanDefinition authDefinition = new BeanDefinition(stringValue, authType, null, authProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory authRegistration = new SingleInstanceFactory(authDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(authDefinition.getPrimaryType(), null, stringValue), authRegistration);
        if (debug) {
            hashSet.add(authRegistration);
        }
        // ChatRepository and FileChatRepository are separate classes, each with its own key and
        // its own cached object.
        KClass chatType = Reflection.getOrCreateKotlinClass(ChatRepository.class);
        ContactServiceSingleDefinition chatProvider = ContactServiceSingleDefinition.INSTANCE;
        BeanDefinition chatDefinition = new BeanDefinition(stringValue, chatType, null, chatProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory chatRegistration = new SingleInstanceFactory(chatDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(chatDefinition.getPrimaryType(), null, stringValue), chatRegistration);
        if (debug) {
            hashSet.add(chatRegistration);
        }
        KClass fileChatType = Reflection.getOrCreateKotlinClass(FileChatRepository.class);
        ProfileServiceSingleDefinition fileChatProvider = ProfileServiceSingleDefinition.INSTANCE;
        BeanDefinition fileChatDefinition = new BeanDefinition(stringValue, fileChatType, null, fileChatProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory fileChatRegistration = new SingleInstanceFactory(fileChatDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(fileChatDefinition.getPrimaryType(), null, stringValue), fileChatRegistration);
        if (debug) {
            hashSet.add(fileChatRegistration);
        }
        KClass fileType = Reflection.getOrCreateKotlinClass(FileRepository.class);
        SessionServiceSingleDefinition fileProvider = SessionServiceSingleDefinition.INSTANCE;
        BeanDefinition fileDefinition = new BeanDefinition(stringValue, fileType, null, fileProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory fileRegistration = new SingleInstanceFactory(fileDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(fileDefinition.getPrimaryType(), null, stringValue), fileRegistration);
        if (debug) {
            hashSet.add(fileRegistration);
        }
        KClass feedType = Reflection.getOrCreateKotlinClass(FeedRepository.class);
        FeedRepositoryDefinition feedProvider = FeedRepositoryDefinition.INSTANCE;
        BeanDefinition feedDefinition = new BeanDefinition(stringValue, feedType, null, feedProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory feedRegistration = new SingleInstanceFactory(feedDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(feedDefinition.getPrimaryType(), null, stringValue), feedRegistration);
        if (debug) {
            hashSet.add(feedRegistration);
        }
        KClass goatType = Reflection.getOrCreateKotlinClass(GoatRepository.class);
        GoatRepositoryDefinition goatProvider = GoatRepositoryDefinition.INSTANCE;
        BeanDefinition goatDefinition = new BeanDefinition(stringValue, goatType, null, goatProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory goatRegistration = new SingleInstanceFactory(goatDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(goatDefinition.getPrimaryType(), null, stringValue), goatRegistration);
        if (debug) {
            hashSet.add(goatRegistration);
        }
        KClass myAiType = Reflection.getOrCreateKotlinClass(MyAIRepository.class);
        MyAIRepositoryDefinition myAiProvider = MyAIRepositoryDefinition.INSTANCE;
        BeanDefinition myAiDefinition = new BeanDefinition(stringValue, myAiType, null, myAiProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory myAiRegistration = new SingleInstanceFactory(myAiDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(myAiDefinition.getPrimaryType(), null, stringValue), myAiRegistration);
        if (debug) {
            hashSet.add(myAiRegistration);
        }
        KClass userType = Reflection.getOrCreateKotlinClass(UserRepository.class);
        // Like every entry here, UserRepository has no secondary types, so it is found only as
        // UserRepository and not through any supertype.
        ServiceSingleDefinition userProvider = ServiceSingleDefinition.INSTANCE;
        BeanDefinition userDefinition = new BeanDefinition(stringValue, userType, null, userProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory userRegistration = new SingleInstanceFactory(userDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(userDefinition.getPrimaryType(), null, stringValue), userRegistration);
        if (debug) {
            hashSet.add(userRegistration);
        }
        // Returns Unit to fit Function1; the module's content is the ten mappings saved above.
        return Unit.INSTANCE;
    }
}
