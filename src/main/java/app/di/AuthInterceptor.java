/*
 * Rewrites each outgoing OkHttp request by copying it into a builder. Only when the URL text
 * contains one of the two resolved API bases does it set headers before passing the copy down the
 * chain.
 */
package app.di;

import java.io.IOException;
import java.util.Locale;
import app.network.BaseUrls;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import prefs.Preferences;
import kotlin.text.StringsKt;

// Adds the language and, when signed in, the auth token to requests sent to the app's API.
public final class AuthInterceptor implements Interceptor {
    public final Preferences prefs;

    public AuthInterceptor(final Preferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        // The cast assumes OkHttp's own chain implementation; any other Chain would throw
        // ClassCastException.
        RealInterceptorChain chain2 = (RealInterceptorChain) chain;
        Request request = chain2.request();
        Request.Builder builder = new Request.Builder(request);
        HttpUrl httpUrl = request.url();
        // This is a case-sensitive substring test, not a host match. For a resolved base P, any
        // URL whose text holds P anywhere gets the headers, and all other requests pass on
        // unchanged.
        if (!StringsKt.contains(httpUrl.toString(), BaseUrls.resolve("https://api.service.example/v1/"), false) && !StringsKt.contains(httpUrl.toString(), BaseUrls.resolve("https://api.service.example/v2/"), false)) {
        } else {
            Locale locale = this.prefs.getLocale();
            String lang = locale.getLanguage();
            // header() replaces any earlier value, so the bare language code is sent, for example
            // "en" for an English locale.
            builder.header("accept-language", lang);
            // Read on every request, so a token saved or removed takes effect on the next call;
            // when it is null, no Authorization header is set.
            final String authToken = this.prefs.getString("auth_token");
            if (authToken != null) {
                builder.header("Authorization", "Bearer ".concat(authToken));
            }
        }
        return chain2.proceed(builder.build());
    }
}
