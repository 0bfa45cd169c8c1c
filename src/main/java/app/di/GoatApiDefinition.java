package app.di;

import app.network.api.GoatApi;
import converter.ConverterFactory;
import functions.Function2;
import http.HttpClient;
import json.Json;
import parameters.ParametersHolder;
import rest.Retrofit;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;
import app.feed.post.GsonProvider;

/**
 * Builds a GoatApi client on the v1 base URL with the shared HttpClient and the Gson converter
 * from GsonProvider.
 */
public final class GoatApiDefinition extends Lambda implements Function2<Scope, ParametersHolder, GoatApi> {
    public static final GoatApiDefinition INSTANCE = new GoatApiDefinition();

    public GoatApiDefinition() {
        super(2);
    }

    @Override
    public final GoatApi invoke(Scope single, ParametersHolder it) {
        HttpClient httpClient = (HttpClient) single.get(null, Reflection.getOrCreateKotlinClass(HttpClient.class), null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.assistant.example/v1/");
        retrofitBuilder.client(httpClient);
        Json json = GsonProvider.getGson();
        // The converter decides how request and response bodies are serialized, so it must match
        // the JSON the server returns.
        retrofitBuilder.addConverterFactory(new ConverterFactory(json));
        Retrofit retrofit = retrofitBuilder.build();
        return (GoatApi) retrofit.create(GoatApi.class);
    }
}
