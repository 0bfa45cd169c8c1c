package app.di2;

import ha.Intrinsics;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import q.c;

import app.value.b_2;

/**
 * Holds the qualifiers and sets up a root scope keyed by the fixed rootQualifier.
 */
public final class ScopeRegistry {
    public static final b_2 rootQualifier = new b_2();
    public final HashSet<yb.a_2> qualifiers;
    public final ac.b_2 rootScope;

    public ScopeRegistry(c koin) {
        Intrinsics.f(koin, "_koin");
        this.qualifiers = new HashSet<>();
        // This map is local, so it is dropped once the constructor returns.
        ConcurrentHashMap scopes = new ConcurrentHashMap<>();
        this.rootScope = new ac.b_2(rootQualifier, koin);
        this.qualifiers.add(this.rootScope.a);
        scopes.put(this.rootScope.b, this.rootScope);
    }
}
