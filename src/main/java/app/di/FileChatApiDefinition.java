package app.di;

import app.network.api.FileChatApi;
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
 * Builds a FileChatApi client against the v1 base URL, reusing the shared HttpClient from the
 * scope and the shared Gson converter.
 */
public final class FileChatApiDefinition extends Lambda implements Function2<Scope, ParametersHolder, FileChatApi> {
    public static final FileChatApiDefinition INSTANCE = new FileChatApiDefinition();

    public FileChatApiDefinition() {
        super(2);
    }

    @Override
    public final FileChatApi invoke(Scope single, ParametersHolder it) {
        HttpClient httpClient = (HttpClient) single.get(null, Reflection.getOrCreateKotlinClass(HttpClient.class), null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL ends in a slash so relative endpoint paths resolve under v1 rather than
        // replacing its last segment.
        retrofitBuilder.baseUrl("https://api.assistant.example/v1/");
        retrofitBuilder.client(httpClient);
        Json json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(new ConverterFactory(json));
        Retrofit retrofit = retrofitBuilder.build();
        return (FileChatApi) retrofit.create(FileChatApi.class);
    }
}
