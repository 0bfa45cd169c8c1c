/*
 * Lets the user pick tones of voice and their tunes. The data comes from an
 * EditMyAIToneOfVoiceViewModel that Koin resolves for this fragment. onCreateView looks up every
 * child view, builds the binding and hands it to setUpViews. setUpViews wires the clicks, installs
 * a ToneOfVoiceAdapter and registers six observers. The items stream drives the rows through
 * DiffUtil. The loading and saving flags both feed updateContinueButton. The tones result and the
 * goat result show errors or navigate. Continue reads the current rows from the view model, not
 * the adapter, and launches the save in the view model's coroutine scope.
 */
package plus.adaptive.goatchat.ui.myai.edit.tone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.BaseFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.text.ClickBinder;
import app.ui.binding.EditMyAIToneOfVoiceBinding;
import images.ImageLoader;
import tone.ActionEditToneToInstructions;
import tone.EditMyAIToneOfVoiceFragmentArgs;
import tone.EditMyAIToneOfVoiceViewModel;
import tone.ToneOfVoiceSetting;
import tone.SaveMyAICoroutine;
import tone.ToneOfVoiceAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import navigation.NavigationHelper;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import util.ResultUtils;

/**
 * The My AI's tone of voice: one row per tone from the server, switched on or off, with a slider
 * for its tune. Saving stores the switched-on tones with their tunes on the My AI; a saved My AI
 * goes on to the instructions step in the create flow and back otherwise.
 */
public final class EditMyAIToneOfVoiceFragment extends BaseFragment {

    /** Non-null only between onCreateView and onDestroyView. */
    public EditMyAIToneOfVoiceBinding binding;

    /**
     * The bundle supplier throws an IllegalStateException when the fragment has no arguments. The
     * arguments are read only after a successful save, to get createFlow.
     */
    public final NavArgsLazy<EditMyAIToneOfVoiceFragmentArgs> args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(EditMyAIToneOfVoiceFragmentArgs.class), () -> {
                Bundle bundle = getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + this + " has null arguments");
                }
                return bundle;
            });

    /**
     * Resolved against this fragment's own ViewModelStore in Koin's root scope, so the view model
     * lives as long as this fragment, not a shared owner. GlobalContext must already be started
     * before the first getViewModel call.
     */
    public final Lazy<EditMyAIToneOfVoiceViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> (EditMyAIToneOfVoiceViewModel) GetViewModelKt.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(EditMyAIToneOfVoiceViewModel.class), getViewModelStore(), null,
                    CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null));

    /**
     * The app bar shows the My AI's avatar, or the placeholder without one, and its name, or the
     * create label without one.
     */
    public final Observer<UserGoat> myGoatObserver = goat -> {
        // checkNotNull throws if an emission arrives while there is no view. This relies on the
        // view-lifecycle registration to stop delivery first.
        EditMyAIToneOfVoiceBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            currentBinding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            currentBinding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            currentBinding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            currentBinding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(currentBinding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        currentBinding.tvAppBarTitle.setText(name == null || name.length() == 0 ? getString(R.string.create) : name);
    };

    /** The rows follow the view model's settings; the adapter's list is replaced in place. */
    public final Observer<List<ToneOfVoiceSetting>> itemsObserver = settings -> {
        EditMyAIToneOfVoiceBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // setUpViews installs the adapter before any observer is registered, so this check holds
        // for every emission it receives.
        RecyclerView.Adapter adapter = currentBinding.rvSettings.getAdapter();
        if (adapter instanceof ToneOfVoiceAdapter) {
            ToneOfVoiceAdapter toneAdapter = (ToneOfVoiceAdapter) adapter;
            // This is the adapter's own list, and it is changed in place, not swapped for a new
            // list.
            ArrayList items = toneAdapter.items;
            // The diff is taken before the adapter's list is replaced.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ToneOfVoiceAdapter.ToneDiffCallback(items, settings));
            items.clear();
            items.addAll(settings);
            // Dispatched after the list already holds the new settings, so the insert, remove and
            // change notifications line up with the new contents.
            diffResult.dispatchUpdatesTo(toneAdapter);
        }
    };

    /** Loading and saving both hold the continue button. */
    public final Observer<Boolean> busyObserver = busy -> updateContinueButton();

    /** The tones could not be loaded: the error's message is shown. */
    public final EventObserver<Object> tonesResultObserver = new EventObserver<>(result -> {
        // A successful tones result needs nothing here, because the rows arrive through the items
        // stream.
        if (ResultUtils.isFailure(result)) {
            showError(ResultUtils.exceptionOrNull(result));
        }
        return Unit.INSTANCE;
    });

    /** A saved My AI moves on (create flow) or goes back; a failure shows its message. */
    public final EventObserver<Object> goatResultObserver = new EventObserver<>(result -> {
        if (ResultUtils.isSuccess(result)) {
            // createFlow is read from the arguments only at this point.
            if (args.getValue().createFlow) {
                NavigationHelper.navigate(FragmentKt.findNavController(this), new ActionEditToneToInstructions(true));
            } else {
                FragmentKt.findNavController(this).popBackStack();
            }
        } else {
            // Uses the same error dialog path as a failed tones load.
            showError(ResultUtils.exceptionOrNull(result));
        }
        return Unit.INSTANCE;
    });

    public final EditMyAIToneOfVoiceViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws when the inflater is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_edit_my_a_i_tone_of_voice, container, false);
        // Each id is set before its lookup, so the exception at the end names the missing view.
        int missingId = R.id.btn_continue;
        MyAIButton btnContinue = (MyAIButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
        if (btnContinue != null) {
            missingId = R.id.cv_iv_app_bar_goat_avatar;
            CardView cvAvatar = (CardView) ViewBindings.findChildViewById(view, R.id.cv_iv_app_bar_goat_avatar);
            if (cvAvatar != null) {
                missingId = R.id.iv_app_bar_goat_avatar;
                ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_bar_goat_avatar);
                if (ivAvatar != null) {
                    missingId = R.id.iv_app_bar_goat_avatar_placeholder;
                    ImageView ivAvatarPlaceholder = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_bar_goat_avatar_placeholder);
                    if (ivAvatarPlaceholder != null) {
                        missingId = R.id.iv_btn_go_back;
                        ImageView ivBtnGoBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_go_back);
                        if (ivBtnGoBack != null) {
                            missingId = R.id.rv_settings;
                            RecyclerView rvSettings = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_settings);
                            if (rvSettings != null) {
                                missingId = R.id.tv_app_bar_header;
                                TextView tvAppBarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_app_bar_header);
                                if (tvAppBarTitle != null) {
                                    // Reached only when all seven lookups succeed. The root is
                                    // cast to ConstraintLayout, and tv_app_bar_header becomes
                                    // tvAppBarTitle.
                                    binding = new EditMyAIToneOfVoiceBinding((ConstraintLayout) view, btnContinue, cvAvatar,
                                            ivAvatar, ivAvatarPlaceholder, ivBtnGoBack, rvSettings, tvAppBarTitle);
                                    setUpViews(binding);
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. For example, if rv_settings is absent, the
        // first five views were found and missingId holds R.id.rv_settings.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The adapter is set before the observers are registered, so the first items emission finds
     * it.
     */
    private void setUpViews(EditMyAIToneOfVoiceBinding binding) {
        ClickBinder.bind(binding.ivBtnGoBack, () -> {
            FragmentKt.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
        // The switched-on tones are saved with their chosen tunes; every other field of the My AI
        // is left as it is.
        ClickBinder.bind(binding.btnContinue, () -> {
            EditMyAIToneOfVoiceViewModel viewModel = getViewModel();
            // Before the tones have loaded this value can be null. In that case chosen stays
            // empty, and an empty list is saved.
            List<ToneOfVoiceSetting> settings = viewModel.items.getValue();
            List<NewUserGoat.ToneOfVoiceSetting> chosen = new ArrayList<>();
            if (settings != null) {
                for (ToneOfVoiceSetting setting : settings) {
                    if (setting.checked) {
                        // Each switched-on row contributes its tone's id and the row's index
                        // value, in row order.
                        chosen.add(new NewUserGoat.ToneOfVoiceSetting(setting.tone.getId(), setting.index));
                    }
                }
            }
            // Only the tone-of-voice position of NewUserGoat is set.
            NewUserGoat newMyAI = new NewUserGoat(null, null, null, null, null, null, null, null, null, null,
                    null, null, null, chosen, null, null, null);
            // The coroutine runs in the view model's scope, so it is not cancelled when the view
            // goes away. The result comes back through goatResult.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SaveMyAICoroutine.saveMyAICoroutine(viewModel, newMyAI, continuation));
            return Unit.INSTANCE;
        });
        binding.rvSettings.setAdapter(new ToneOfVoiceAdapter());

        EditMyAIToneOfVoiceViewModel viewModel = getViewModel();
        viewModel.userGoat.observe(getViewLifecycleOwner(), myGoatObserver);
        viewModel.items.observe(getViewLifecycleOwner(), itemsObserver);
        // Both flags go to the same observer, which ignores the value it receives and reads both
        // flags again.
        viewModel.loading.observe(getViewLifecycleOwner(), busyObserver);
        viewModel.saving.observe(getViewLifecycleOwner(), busyObserver);
        viewModel.tonesResult.observe(getViewLifecycleOwner(), tonesResultObserver);
        viewModel.goatResult.observe(getViewLifecycleOwner(), goatResultObserver);
    }

    /** Continue is enabled only while the tones are neither loading nor being saved. */
    public final void updateContinueButton() {
        // Called from busyObserver, so a flag change with no view would throw here.
        EditMyAIToneOfVoiceBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        EditMyAIToneOfVoiceViewModel viewModel = getViewModel();
        // Boolean.TRUE.equals treats a null flag as not busy. For example, if loading becomes
        // false while saving is still true, the button stays disabled.
        boolean busy = Boolean.TRUE.equals(viewModel.loading.getValue()) || Boolean.TRUE.equals(viewModel.saving.getValue());
        currentBinding.btnContinue.setEnabled(!busy);
    }

    /**
     * Shared by the tones result and the goat result. A null error or a null message shows the
     * unknown-error string.
     */
    private void showError(Throwable error) {
        String message = error != null ? error.getMessage() : null;
        if (message == null) {
            message = getString(R.string.notif_unknown_error);
        }
        GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5)
                .show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; onCreateView builds a fresh binding when the view is
        // recreated.
        binding = null;
    }
}
