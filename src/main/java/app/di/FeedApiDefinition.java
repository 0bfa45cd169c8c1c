package app.di;

import app.network.api.FeedApi;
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
 * Builds a FeedApi client on the v1 base URL, sharing the HttpClient and the Gson converter with
 * the other API definitions.
 */
public final class FeedApiDefinition extends Lambda implements Function2<Scope, ParametersHolder, FeedApi> {
    public static final FeedApiDefinition INSTANCE = new FeedApiDefinition();

    public FeedApiDefinition() {
        super(2);
    }

    @Override
    public final FeedApi invoke(Scope single, ParametersHolder it) {
        HttpClient httpClient = (HttpClient) single.get(null, Reflection.getOrCreateKotlinClass(HttpClient.class), null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.assistant.example/v1/");
        // Using the scoped HttpClient keeps its settings common to every API built here.
        retrofitBuilder.client(httpClient);
        Json json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(new ConverterFactory(json));
        Retrofit retrofit = retrofitBuilder.build();
        return (FeedApi) retrofit.create(FeedApi.class);
    }
}
