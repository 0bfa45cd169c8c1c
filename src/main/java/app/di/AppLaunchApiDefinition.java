package app.di;

import app.network.api.AppLaunchApi;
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
 * Builds an AppLaunchApi client. Unlike the other API clients in this package it targets the v2
 * base URL.
 */
public final class AppLaunchApiDefinition extends Lambda implements Function2<Scope, ParametersHolder, AppLaunchApi> {
    public static final AppLaunchApiDefinition INSTANCE = new AppLaunchApiDefinition();

    public AppLaunchApiDefinition() {
        super(2);
    }

    @Override
    public final AppLaunchApi invoke(Scope single, ParametersHolder it) {
        HttpClient httpClient = (HttpClient) single.get(null, Reflection.getOrCreateKotlinClass(HttpClient.class), null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // This is v2 while the other clients use v1; changing it moves every AppLaunchApi endpoint
        // to another API version.
        retrofitBuilder.baseUrl("https://api.assistant.example/v2/");
        retrofitBuilder.client(httpClient);
        Json json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(new ConverterFactory(json));
        Retrofit retrofit = retrofitBuilder.build();
        return (AppLaunchApi) retrofit.create(AppLaunchApi.class);
    }
}
