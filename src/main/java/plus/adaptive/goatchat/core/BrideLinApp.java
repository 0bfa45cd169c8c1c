package plus.adaptive.goatchat.core;

import androidctx.ContextDeclaration;

import androidx.activity.KoinGlobalContext;
import androidx.activity.result.ModuleDsl;

import app.di.AppModules;
import app.error.AlreadyStartedException;

import base.BaseApplication;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.List;
import java.util.Map;

import koinapp.KoinStarter;
import koinapp.LoadModulesAction;

import koincore.KoinContainer;

import koinlog.KoinLogger;
import koinlog.LogLevel;

import koinmodule.KoinModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logger.AndroidKoinLogger;

import tasks.LoadPostsTask;

import timing.Timing;

import wearable.data.ViewBinder;

/**
 * Application entry point: starts dependency injection first, then analytics.
 */
public final class BrideLinApp extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        KoinGlobalContext globalContext = KoinGlobalContext.INSTANCE;
        // Sets up the Android logger, the application context and the app modules.
        final class StartKoinBlock extends Lambda implements Function1 {
            StartKoinBlock() {
                super(1);
            }

            @Override
            public final Object invoke(Object receiver) {
                KoinStarter starter = (KoinStarter) receiver;
                AndroidKoinLogger androidLogger = new AndroidKoinLogger();
                KoinContainer koin = starter.koin;
                koin.logger = androidLogger;
                BrideLinApp app = BrideLinApp.this;
                KoinLogger logger = (KoinLogger) koin.logger;
                LogLevel info = LogLevel.INFO;
                // The message is built only when INFO logging is enabled, which avoids the string
                // work otherwise.
                if (logger.isAt(info)) {
                    KoinLogger contextLogger = (KoinLogger) koin.logger;
                    contextLogger.log("[init] declare Android Context", info);
                }
                // The Android context module is loaded first with override allowed, so the app
                // modules loaded after it can depend on it.
                koin.loadModules(ViewBinder.listOf(ModuleDsl.module(new ContextDeclaration(app))), true);
                List<KoinModule> modules = AppModules.modules;
                // At INFO level the modules load inside a timer and the definition count and
                // duration are logged; otherwise they load directly with the starter's override
                // setting.
                if (((KoinLogger) koin.logger).isAt(info)) {
                    double duration = Timing.measureMillis(new LoadModulesAction(starter, modules));
                    int size = ((Map) ((LoadPostsTask) koin.registry).instances).size();
                    KoinLogger durationLogger = (KoinLogger) koin.logger;
                    String message = "loaded " + size + " definitions - " + duration + " ms";
                    durationLogger.log(message, info);
                } else {
                    koin.loadModules(modules, starter.allowOverride);
                }
                return Unit.INSTANCE;
            }
        }
        StartKoinBlock startKoin = new StartKoinBlock();
        // The check and the assignment share one lock, so a second start throws instead of
        // replacing the running container.
        synchronized (globalContext) {
            KoinStarter starter = new KoinStarter();
            if (KoinGlobalContext.koin != null) {
                throw new AlreadyStartedException();
            }
            KoinGlobalContext.koin = starter.koin;
            startKoin.invoke(starter);
        }
        // Analytics is activated only after injection is running; activity auto-tracking is
        // registered on this application.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
