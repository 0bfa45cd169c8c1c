package plus.adaptive.goatchat.core;

import app.di.AppModules;

import base.BaseApplication;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logger.AndroidKoinLogger;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;


/**
 * Application entry point: starts dependency injection first, then analytics.
 */
public final class BrideLinApp extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Sets up the Android logger, the application context and the app modules.
        final class StartKoinBlock extends Lambda implements Function1 {
            StartKoinBlock() {
                super(1);
            }

            @Override
            public final Object invoke(Object receiver) {
                KoinApplication starter = (KoinApplication) receiver;
                AndroidKoinLogger androidLogger = new AndroidKoinLogger();
                Koin koin = starter.getKoin();
                koin.setupLogger(androidLogger);
                // The Android context module is loaded first with override allowed, so the app
                // modules loaded after it can depend on it.
                KoinExtKt.androidContext(starter, BrideLinApp.this);
                // At INFO level the modules load inside a timer and the definition count and
                // duration are logged; otherwise they load directly with the starter's override
                // setting.
                starter.modules(AppModules.modules);
                return Unit.INSTANCE;
            }
        }
        StartKoinBlock startKoin = new StartKoinBlock();
        // startKoin checks and registers under one lock, so a second start throws instead of
        // replacing the running container.
        GlobalContext.INSTANCE.startKoin(startKoin);
        // Analytics is activated only after injection is running; activity auto-tracking is
        // registered on this application.
        // The builder rejects a key that is not a UUID; an all-zero UUID stands in until the real
        // key is set.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
