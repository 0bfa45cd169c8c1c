/*
 * Creates an OkHttpClient that carries an AuthInterceptor built on the scope's Preferences.
 * ApiServiceDefinition asks the scope for a client of this same type.
 */
package app.di;

import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import prefs.Preferences;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;

public final class HttpClientDefinition extends Lambda implements Function2 {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    public final OkHttpClient invoke(Scope scope, ParametersHolder it) {
        Preferences prefs = (Preferences) scope.get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // The call, connect and read timeouts are all set to the same value, 60 seconds.
        builder.callTimeout(60, unit);
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        // As an application interceptor it runs once per call, before redirects and retries, and
        // sees every request this client sends.
        builder.interceptors().add(new AuthInterceptor(prefs));
        // This has the same effect as builder.build(); the write timeout is left unset and keeps
        // OkHttp's default.
        return new OkHttpClient(builder);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
