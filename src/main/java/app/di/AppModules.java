/*
 * Builds four Koin modules once, when the class loads, by running the Core, Service, Repository
 * and Factory declaration lambdas with createdAtStart false, and exposes them, in that order, as
 * one list.
 */
package app.di;

import org.koin.core.module.Module;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {
    public static final List<Module> modules;

    static {
        Module coreModule = ModuleDSLKt.module(false, CoreModule.INSTANCE);
        Module repositoryModule = ModuleDSLKt.module(false, RepositoryModule.INSTANCE);
        Module factoryModule = ModuleDSLKt.module(false, FactoryModule.INSTANCE);
        modules = CollectionsKt.listOf(new Module[]{coreModule, ModuleDSLKt.module(false, ServiceModule.INSTANCE), repositoryModule, factoryModule});
    }
}
