package app.di;

import app.registry.ServiceRegistry;
import java.util.List;
import wearable.data.ViewFinder;

public final class AppModules {
    public static final List<ServiceRegistry> modules;

    static {
        // Each module is built by passing its definition lambda to the same builder. The resulting
        // list holds the core, service, repository and factory modules, in that order.
        ServiceRegistry coreModule = androidx.activity.result.l_2.q(CoreModule.INSTANCE);
        ServiceRegistry repositoryModule = androidx.activity.result.l_2.q(RepositoryModule.INSTANCE);
        ServiceRegistry factoryModule = androidx.activity.result.l_2.q(FactoryModule.INSTANCE);
        // ServiceModule is built inline here, so it lands second in the list even though it is not
        // held in a local like the others. Keep this order in mind if loading relies on it.
        modules = ViewFinder.listOf(new ServiceRegistry[]{coreModule, androidx.activity.result.l_2.q(ServiceModule.INSTANCE), repositoryModule, factoryModule});
    }
}
