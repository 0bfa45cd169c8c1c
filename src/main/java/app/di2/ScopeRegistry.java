/*
 * Creates a root Koin scope with the shared "_root_" qualifier and id when constructed and records
 * its qualifier in the qualifiers set.
 */
package app.di2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.Koin;

import org.koin.core.qualifier.StringQualifier;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

public final class ScopeRegistry {
    /**
     * Static, so every registry's root scope uses the same qualifier instance.
     */
    public static final StringQualifier rootQualifier = new StringQualifier("_root_");
    public final HashSet<Qualifier> qualifiers;
    public final Scope rootScope;

    public ScopeRegistry(Koin koin) {
        // Rejects a null Koin with an exception before any scope is built.
        Intrinsics.checkNotNullParameter(koin, "_koin");
        this.qualifiers = new HashSet<>();
        ConcurrentHashMap scopes = new ConcurrentHashMap<>();
        this.rootScope = new Scope(rootQualifier, "_root_", true, koin);
        this.qualifiers.add(this.rootScope.getScopeQualifier());
        scopes.put(this.rootScope.getId(), this.rootScope);
    }
}
