package app.melrarex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import app.assistant.CallbackDispatcher;
import app.chat.MyAIDashboardFragment;
import app.dialogs.BaseFragment;
import goat.list.MyAIFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.R;

import viewbinding.RecentSetItemBinding;

/**
 * Hosts the My AI screen, observing the current user through a lazily resolved UserViewModel.
 */
public final class MyAiFragment extends BaseFragment {
    public static final int STATE_INIT;
    public RecentSetItemBinding binding;
    public Listener listener;
    public final Lazy<UserViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this));
    /**
     * Observes the user LiveData; tag 13 selects which handler CallbackDispatcher runs.
     */
    public final CallbackDispatcher userObserver = new CallbackDispatcher(13, this);

    static {
        STATE_INIT = 0;
    }

    public interface Listener extends MyAIFragment.MyAIListener, MyAIDashboardFragment.DashboardCallbacks {
    }

    @Override
    
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_my_a_i, container, false);
        if (inflate != null) {
            this.binding = new RecentSetItemBinding((FragmentContainerView) inflate, (FragmentContainerView) inflate, 12);
            // Bound to the view lifecycle, so observation stops when the view is destroyed even
            // though the fragment lives on.
            this.viewModel.getValue().user.observe(getViewLifecycleOwner(), this.userObserver);
            RecentSetItemBinding recentSetItemBinding = this.binding;
            Intrinsics.checkNotNull(recentSetItemBinding);
            FragmentContainerView fragmentContainerView = (FragmentContainerView) recentSetItemBinding.root;
            Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "binding.root");
            return fragmentContainerView;
        }
        // Reached only if inflation returns null, in which case no view can be built.
        throw new NullPointerException("rootView");
    }

    @Override
    
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept in memory; binding must
        // not be read after this.
        this.binding = null;
    }
}
