package app.di;

import app.di2.ScopeRegistry;
import app.instance.Registration;
import app.lifecycle.Definition;
import app.lifecycle.Lifetime;
import app.registry.ServiceRegistry;
import app.value.StringValue;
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
import wearable.data.ViewFinder;

/**
 * This module registers ten repositories as singletons under the root qualifier. pluginTypes gets
 * each Registration only when the registry's debug flag is set.
 */
public final class RepositoryModule extends Lambda implements Function1 {
    public static final RepositoryModule INSTANCE = new RepositoryModule();

    public RepositoryModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceRegistry serviceRegistry = (ServiceRegistry) obj;
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$module");
        // One Singleton lifetime is shared by every repository here. Each repository therefore has
        // one shared instance per registry, unlike the Factory view models.
        Lifetime lifetime = Lifetime.Singleton;
        KClass kClass = Reflection.getOrCreateKotlinClass(AIBrowserRepository.class);
        StringValue stringValue = ScopeRegistry.rootQualifier;
        // Provider names here, such as ChatServiceSingleDefinition building AIBrowserRepository,
        // do not match their target types. Go by the KClass on the same line group when editing.
        ChatServiceSingleDefinition definition = ChatServiceSingleDefinition.INSTANCE;
        Definition aiBrowserDefinition = new Definition(stringValue, kClass, definition, lifetime);
        Registration registration = androidx.activity.l_2.f(aiBrowserDefinition, serviceRegistry, ViewFinder.indexKey(aiBrowserDefinition.qualifier, null, stringValue), false);
        HashSet hashSet = serviceRegistry.pluginTypes;
        // The debug flag is read once for the whole method.
        boolean debug = serviceRegistry.debug;
        if (debug) {
            hashSet.add(registration);
        }
        KClass appType = Reflection.getOrCreateKotlinClass(AppRepository.class);
        PresenceServiceSingleDefinition appProvider = PresenceServiceSingleDefinition.INSTANCE;
        Definition appDefinition = new Definition(stringValue, appType, appProvider, lifetime);
        Registration appRegistration = androidx.activity.l_2.f(appDefinition, serviceRegistry, ViewFinder.indexKey(appDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(appRegistration);
        }
        KClass authType = Reflection.getOrCreateKotlinClass(AuthRepository.class);
        MessageServiceSingleDefinition authProvider = MessageServiceSingleDefinition.INSTANCE;
        Definition authDefinition = new Definition(stringValue, authType, authProvider, lifetime);
        Registration authRegistration = androidx.activity.l_2.f(authDefinition, serviceRegistry, ViewFinder.indexKey(authDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(authRegistration);
        }
        // ChatRepository comes from ContactServiceSingleDefinition and FileChatRepository from
        // ProfileServiceSingleDefinition. Reordering these pairs changes which builder serves
        // which type.
        KClass chatType = Reflection.getOrCreateKotlinClass(ChatRepository.class);
        ContactServiceSingleDefinition chatProvider = ContactServiceSingleDefinition.INSTANCE;
        Definition chatDefinition = new Definition(stringValue, chatType, chatProvider, lifetime);
        Registration chatRegistration = androidx.activity.l_2.f(chatDefinition, serviceRegistry, ViewFinder.indexKey(chatDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(chatRegistration);
        }
        KClass fileChatType = Reflection.getOrCreateKotlinClass(FileChatRepository.class);
        ProfileServiceSingleDefinition fileChatProvider = ProfileServiceSingleDefinition.INSTANCE;
        Definition fileChatDefinition = new Definition(stringValue, fileChatType, fileChatProvider, lifetime);
        Registration fileChatRegistration = androidx.activity.l_2.f(fileChatDefinition, serviceRegistry, ViewFinder.indexKey(fileChatDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(fileChatRegistration);
        }
        KClass fileType = Reflection.getOrCreateKotlinClass(FileRepository.class);
        SessionServiceSingleDefinition fileProvider = SessionServiceSingleDefinition.INSTANCE;
        Definition fileDefinition = new Definition(stringValue, fileType, fileProvider, lifetime);
        Registration fileRegistration = androidx.activity.l_2.f(fileDefinition, serviceRegistry, ViewFinder.indexKey(fileDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(fileRegistration);
        }
        KClass feedType = Reflection.getOrCreateKotlinClass(FeedRepository.class);
        FeedRepositoryDefinition feedProvider = FeedRepositoryDefinition.INSTANCE;
        Definition feedDefinition = new Definition(stringValue, feedType, feedProvider, lifetime);
        Registration feedRegistration = androidx.activity.l_2.f(feedDefinition, serviceRegistry, ViewFinder.indexKey(feedDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(feedRegistration);
        }
        KClass goatType = Reflection.getOrCreateKotlinClass(GoatRepository.class);
        GoatRepositoryDefinition goatProvider = GoatRepositoryDefinition.INSTANCE;
        Definition goatDefinition = new Definition(stringValue, goatType, goatProvider, lifetime);
        Registration goatRegistration = androidx.activity.l_2.f(goatDefinition, serviceRegistry, ViewFinder.indexKey(goatDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(goatRegistration);
        }
        KClass myAiType = Reflection.getOrCreateKotlinClass(MyAIRepository.class);
        MyAIRepositoryDefinition myAiProvider = MyAIRepositoryDefinition.INSTANCE;
        Definition myAiDefinition = new Definition(stringValue, myAiType, myAiProvider, lifetime);
        Registration myAiRegistration = androidx.activity.l_2.f(myAiDefinition, serviceRegistry, ViewFinder.indexKey(myAiDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(myAiRegistration);
        }
        KClass userType = Reflection.getOrCreateKotlinClass(UserRepository.class);
        ServiceSingleDefinition userProvider = ServiceSingleDefinition.INSTANCE;
        Definition userDefinition = new Definition(stringValue, userType, userProvider, lifetime);
        Registration userRegistration = androidx.activity.l_2.f(userDefinition, serviceRegistry, ViewFinder.indexKey(userDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(userRegistration);
        }
        return Unit.INSTANCE;
    }
}
