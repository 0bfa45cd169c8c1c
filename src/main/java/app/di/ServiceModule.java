/*
 * Registers three DAO types, for browser bookmarks, users and user goats, as root-scope Koin
 * singletons, each built once by its provider object on first lookup. Each entry saves a
 * SingleInstanceFactory under a key from the DAO's class. An entry joins the eager set only when
 * the module's createdAtStart flag is on, and it is off for the module AppModules builds.
 */
package app.di;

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
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

public final class ServiceModule extends Lambda implements Function1 {
    public static final ServiceModule INSTANCE = new ServiceModule();

    public ServiceModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module serviceRegistry = (Module) obj;
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$module");
        // Singleton kind, paired with SingleInstanceFactory on each entry, so every DAO lookup
        // after the first returns the stored object.
        Kind lifetime = Kind.Singleton;
        KClass kClass = Reflection.getOrCreateKotlinClass(AIBrowserBookmarkDao.class);
        StringQualifier stringValue = ScopeRegistry.Companion.getRootScopeQualifier();
        PrimaryDaoDefinition definition = PrimaryDaoDefinition.INSTANCE;
        BeanDefinition bookmarkDefinition = new BeanDefinition(stringValue, kClass, null, definition, lifetime, CollectionsKt.emptyList());
        // The first get of AIBrowserBookmarkDao runs PrimaryDaoDefinition once; later gets reuse
        // its result instead of calling the provider again.
        SingleInstanceFactory registration = new SingleInstanceFactory(bookmarkDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(bookmarkDefinition.getPrimaryType(), null, stringValue), registration);
        HashSet hashSet = serviceRegistry.getEagerInstances();
        // The createdAtStart flag is read once and governs all three eager-set additions below.
        boolean debug = serviceRegistry.get_createdAtStart();
        if (debug) {
            hashSet.add(registration);
        }
        KClass userDaoType = Reflection.getOrCreateKotlinClass(UserDao.class);
        SecondaryDaoDefinition userDaoProvider = SecondaryDaoDefinition.INSTANCE;
        BeanDefinition userDaoDefinition = new BeanDefinition(stringValue, userDaoType, null, userDaoProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory userDaoRegistration = new SingleInstanceFactory(userDaoDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(userDaoDefinition.getPrimaryType(), null, stringValue), userDaoRegistration);
        if (debug) {
            hashSet.add(userDaoRegistration);
        }
        KClass userGoatDaoType = Reflection.getOrCreateKotlinClass(UserGoatDao.class);
        DatabaseSingleDefinition userGoatDaoProvider = DatabaseSingleDefinition.INSTANCE;
        BeanDefinition userGoatDaoDefinition = new BeanDefinition(stringValue, userGoatDaoType, null, userGoatDaoProvider, lifetime, CollectionsKt.emptyList());
        SingleInstanceFactory userGoatDaoRegistration = new SingleInstanceFactory(userGoatDaoDefinition); serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(userGoatDaoDefinition.getPrimaryType(), null, stringValue), userGoatDaoRegistration);
        if (debug) {
            hashSet.add(userGoatDaoRegistration);
        }
        return Unit.INSTANCE;
    }
}
