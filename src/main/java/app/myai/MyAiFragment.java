/*
 * Hosts one child container whose content follows the current user. For the view's lifetime it
 * observes the view model's user LiveData, and each emission puts the matching child into the
 * container. The view model is created lazily on first use through ViewModelResolver, bound to
 * this fragment's view-model store. The binding exists only between onCreateView and
 * onDestroyView, and the observer returns early when it is null. The listener field is handed to
 * each child, so it must be set before the view is created, or before the next user emission, for
 * the children to receive it.
 */
package app.myai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.chat.MyAIDashboardFragment;
import app.dialogs.BaseFragment;
import goat.list.MyAIFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.R;

import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.goatchat.databinding.FragmentMyAIBinding;

public final class MyAiFragment extends BaseFragment {
    public static final int STATE_INIT;
    public FragmentMyAIBinding binding;
    /**
     * Passed as is to whichever child is shown; if it is still null, the child gets null too.
     */
    public Listener listener;
    /**
     * SYNCHRONIZED makes the resolver run only once, even if two threads read the value at the
     * same time.
     */
    public final Lazy<UserViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this));
    /**
     * Observes the user LiveData and puts the child for it into the container: the create/intro
     * page while the user has no e-mail yet, the owner dashboard once they have one (the create
     * flow ends with the e-mail confirmation).
     * The child is looked up by tag and reused on a repeat emission, with its listener refreshed.
     */
    public final Observer<User> userObserver = user -> {
        FragmentMyAIBinding b = this.binding;
        if (b == null) return;
        FragmentContainerView container = b.fcvMyAI;
        // A null user, a null e-mail and an empty e-mail all count as not having one, so each of
        // them picks the intro page.
        boolean hasMyAI = user != null && user.getEmail() != null && !user.getEmail().isEmpty();
        // The simple class name doubles as the fragment tag, which lets the lookup below find a
        // child of the chosen kind.
        String tag = hasMyAI ? MyAIDashboardFragment.class.getSimpleName() : MyAIFragment.class.getSimpleName();
        // After a configuration change the restored child is found here and kept; only its
        // listener is set again, because plain fields are not carried over when a fragment is
        // recreated.
        Fragment existing = getChildFragmentManager().findFragmentByTag(tag);
        if (existing == null) {
            Fragment child;
            if (hasMyAI) {
                MyAIDashboardFragment dashboard = new MyAIDashboardFragment();
                dashboard.setListener(this.listener);
                child = dashboard;
            } else {
                MyAIFragment intro = new MyAIFragment();
                intro.listener = this.listener;
                child = intro;
            }
            // replace removes whichever child was in the container, so moving from intro to
            // dashboard drops the intro page; commit is carried out later, not before this call
            // returns.
            getChildFragmentManager().beginTransaction().setReorderingAllowed(true).replace(container.getId(), child, tag).commit();
        } else if (existing instanceof MyAIDashboardFragment) {
            ((MyAIDashboardFragment) existing).setListener(this.listener);
        } else if (existing instanceof MyAIFragment) {
            ((MyAIFragment) existing).listener = this.listener;
        }
    };

    static {
        STATE_INIT = 0;
    }

    /**
     * Joins the callbacks both kinds of children need, so one object can serve either.
     */
    public interface Listener extends MyAIFragment.MyAIListener, MyAIDashboardFragment.DashboardCallbacks {
    }

    @Override
    
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_my_a_i, container, false);
        if (inflate != null) {
            this.binding = FragmentMyAIBinding.bind(inflate);
            // Observing with the view's lifecycle owner stops updates once the view is destroyed,
            // and LiveData delivers the latest user at once if it already holds one.
            this.viewModel.getValue().user.observe(getViewLifecycleOwner(), this.userObserver);
            FragmentMyAIBinding fragmentMyAIBinding = this.binding;
            Intrinsics.checkNotNull(fragmentMyAIBinding);
            FragmentContainerView fragmentContainerView = fragmentMyAIBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "binding.root");
            return fragmentContainerView;
        }
        // Reached only if inflate returned null.
        throw new NullPointerException("rootView");
    }

    @Override
    
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held; code that reads binding must expect
        // null after this.
        this.binding = null;
    }
}
