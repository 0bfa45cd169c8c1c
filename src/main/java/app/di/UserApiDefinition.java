package app.di;

import app.network.api.UserApi;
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
 * Builds a UserApi client on the v1 base URL with the shared HttpClient and the Gson converter.
 */
public final class UserApiDefinition extends Lambda implements Function2<Scope, ParametersHolder, UserApi> {
    public static final UserApiDefinition INSTANCE = new UserApiDefinition();

    public UserApiDefinition() {
        super(2);
    }

    @Override
    public final UserApi invoke(Scope single, ParametersHolder it) {
        HttpClient httpClient = (HttpClient) single.get(null, Reflection.getOrCreateKotlinClass(HttpClient.class), null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.assistant.example/v1/");
        retrofitBuilder.client(httpClient);
        Json json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(new ConverterFactory(json));
        Retrofit retrofit = retrofitBuilder.build();
        return (UserApi) retrofit.create(UserApi.class);
    }
}
