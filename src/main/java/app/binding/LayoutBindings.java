/*
 * Holds seven public final slots typed Object, filled by one of two constructors. The first stores
 * a view hierarchy (container, header, footer, empty view, saved state, title) with a
 * caller-chosen kind. The second stores a KClass, Koin Qualifier, Function0, Bundle,
 * ViewModelStore and SavedStateRegistryOwner, with kind fixed at 0. getRootLayout reads the
 * container slot back as a ConstraintLayout.
 */
package app.binding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import androidx.savedstate.SavedStateRegistryOwner;

public final class LayoutBindings {
    public final Object container;
    public final Object headerView;
    public final Object footerView;
    public final Object emptyView;
    public final Object savedState;
    public final Object titleView;
    public final int kind;

    public LayoutBindings(ViewGroup container,
                          View headerView,
                          View footerView,
                          View emptyView,
                          Object savedState,
                          TextView titleView,
                          int kind) {
        this.kind = kind;
        this.container = container;
        this.headerView = headerView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.savedState = savedState;
        this.titleView = titleView;
    }

    /**
     * All three switch arms cast the same container, so the result never depends on kind;
     * container must be a ConstraintLayout or null, otherwise the cast throws ClassCastException.
     */
    public final ConstraintLayout getRootLayout() {
        return switch (this.kind) {
            case 2 -> ((ConstraintLayout) this.container);
            case 3 -> ((ConstraintLayout) this.container);
            default -> ((ConstraintLayout) this.container);
        };
    }

    public LayoutBindings(KClass container,
                          Qualifier headerView,
                          Function0 footerView,
                          Bundle emptyView,
                          ViewModelStore viewModelStore,
                          SavedStateRegistryOwner extra) {
        this.kind = 0;
        // Throws before any field is set if viewModelStore is null; the other five arguments are
        // stored unchecked.
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        this.container = container;
        this.headerView = headerView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        // Because the slots are typed Object, savedState and titleView carry the ViewModelStore
        // and the SavedStateRegistryOwner here.
        this.savedState = viewModelStore;
        this.titleView = extra;
    }
}
