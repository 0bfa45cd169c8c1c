package app.di;

import app.feed.post.GsonProvider;
import app.network.api.BrowserApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Koin definition for the BrowserApi Retrofit service, built on the scope's OkHttpClient so
 * AuthInterceptor applies to its calls.
 */
public final class ApiServiceDefinition extends Lambda implements Function2 {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    public final BrowserApi invoke(Scope scope, xb.a_2 it) {
        OkHttpClient httpClient = (OkHttpClient) scope.a(null, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit needs the trailing slash on the base URL for relative endpoint paths to resolve
        // under v1.
        builder.baseUrl("https://api.service.example/v1/");
        builder.client(httpClient);
        // The shared Gson instance from GsonProvider is used, so API JSON follows the same
        // serialization rules as the rest of the app.
        g9.i_2 json = GsonProvider.getGson();
        builder.a(new gf.a_2(json));
        return (BrowserApi) builder.c().create(BrowserApi.class);
    }

    /**
     * Untyped entry point used by Koin; it forwards to the typed overload.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (xb.a_2) parameters);
    }
}
