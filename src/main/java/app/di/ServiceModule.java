package app.di;

import app.di2.ScopeRegistry;
import app.instance.Registration;
import app.lifecycle.Definition;
import app.lifecycle.Lifetime;
import app.value.StringValue;
import app.db.dao.AIBrowserBookmarkDao;
import app.db.dao.UserDao;
import app.db.dao.UserGoatDao;
import java.util.HashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import wearable.data.ViewFinder;
import app.registry.ServiceRegistry;

/**
 * This module registers three DAOs as singletons under the root qualifier. It follows the same
 * pattern as CoreModule.
 */
public final class ServiceModule extends Lambda implements Function1 {
    public static final ServiceModule INSTANCE = new ServiceModule();

    public ServiceModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceRegistry serviceRegistry = (ServiceRegistry) obj;
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$module");
        Lifetime lifetime = Lifetime.Singleton;
        KClass kClass = Reflection.getOrCreateKotlinClass(AIBrowserBookmarkDao.class);
        StringValue stringValue = ScopeRegistry.rootQualifier;
        PrimaryDaoDefinition definition = PrimaryDaoDefinition.INSTANCE;
        Definition bookmarkDefinition = new Definition(stringValue, kClass, definition, lifetime);
        // The Registration is added to pluginTypes only when debug is set.
        Registration registration = androidx.activity.l_2.f(bookmarkDefinition, serviceRegistry, ViewFinder.indexKey(bookmarkDefinition.qualifier, null, stringValue), false);
        HashSet hashSet = serviceRegistry.pluginTypes;
        boolean debug = serviceRegistry.debug;
        if (debug) {
            hashSet.add(registration);
        }
        KClass userDaoType = Reflection.getOrCreateKotlinClass(UserDao.class);
        SecondaryDaoDefinition userDaoProvider = SecondaryDaoDefinition.INSTANCE;
        Definition userDaoDefinition = new Definition(stringValue, userDaoType, userDaoProvider, lifetime);
        Registration userDaoRegistration = androidx.activity.l_2.f(userDaoDefinition, serviceRegistry, ViewFinder.indexKey(userDaoDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(userDaoRegistration);
        }
        KClass userGoatDaoType = Reflection.getOrCreateKotlinClass(UserGoatDao.class);
        // UserGoatDao is built by DatabaseSingleDefinition. The type argument decides the binding,
        // not the provider name.
        DatabaseSingleDefinition userGoatDaoProvider = DatabaseSingleDefinition.INSTANCE;
        Definition userGoatDaoDefinition = new Definition(stringValue, userGoatDaoType, userGoatDaoProvider, lifetime);
        Registration userGoatDaoRegistration = androidx.activity.l_2.f(userGoatDaoDefinition, serviceRegistry, ViewFinder.indexKey(userGoatDaoDefinition.qualifier, null, stringValue), false);
        if (debug) {
            hashSet.add(userGoatDaoRegistration);
        }
        return Unit.INSTANCE;
    }
}
