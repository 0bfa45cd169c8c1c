package app.di;

import app.network.api.MyAiApi;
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
 * Builds a MyAiApi client on the v1 base URL with the shared HttpClient and the Gson converter;
 * MyAIRepository depends on it.
 */
public final class MyAiApiDefinition extends Lambda implements Function2<Scope, ParametersHolder, MyAiApi> {
    public static final MyAiApiDefinition INSTANCE = new MyAiApiDefinition();

    public MyAiApiDefinition() {
        super(2);
    }

    @Override
    public final MyAiApi invoke(Scope single, ParametersHolder it) {
        HttpClient httpClient = (HttpClient) single.get(null, Reflection.getOrCreateKotlinClass(HttpClient.class), null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.assistant.example/v1/");
        retrofitBuilder.client(httpClient);
        Json json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(new ConverterFactory(json));
        Retrofit retrofit = retrofitBuilder.build();
        return (MyAiApi) retrofit.create(MyAiApi.class);
    }
}
