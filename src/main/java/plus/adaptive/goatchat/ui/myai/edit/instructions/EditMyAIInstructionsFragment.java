/*
 * Lets the user edit a goat's instruction text and save it through MyAIViewModel. onCreateView
 * inflates the layout, confirms that each required child view exists, builds the binding, wires
 * the back and continue clicks, and subscribes three observers to the view model. userGoat fills
 * the header and text field, loading enables or disables the continue button, and userGoatResult
 * sends a finished save either to navigation or to an error dialog. The continue click only starts
 * a save, and its outcome arrives later through that result observer. The binding is the state the
 * observers and click handlers share; it is set in onCreateView and cleared in onDestroyView.
 */
package plus.adaptive.goatchat.ui.myai.edit.instructions;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import app.dialogs.BaseFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.network.ApiException;
import app.text.ClickBinder;
import app.ui.binding.EditMyAIInstructionsBinding;
import images.ImageLoader;
import navigation.NavigationHelper;
import util.ResultUtils;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCHintTextView;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.goatchat.ui.myai.edit.EditMyAIArgs;
import app.myai.edit.MyAIViewModel;
import app.myai.edit.SaveMyAiCoroutineKt;
import plus.adaptive.goatchat.ui.myai.edit.NavigateNextDirections;


/**
 * Screen for editing the instruction text of the user's My AI (the registered MyAIViewModel). The `binding` field is
 * non-null only between inflation in L and N. The click handlers read it through checkNotNull, so
 * they throw if they run after N has cleared it.
 */
public final class EditMyAIInstructionsFragment extends BaseFragment {
    public static final int DEFAULT_ID;
    /**
     * Assigned only after every required child view has been found. The observers dereference it
     * without a null check, which holds because they are registered with the view lifecycle owner
     * and LiveData delivers only while that lifecycle is at least started.
     */
    public EditMyAIInstructionsBinding binding;
    /**
     * Parses EditMyAIArgs from the fragment's arguments on the first getValue.
     * FragmentArgumentsGetter supplies the Bundle and throws if there is none, so reading
     * createFlow on a fragment created without arguments fails.
     */
    public final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EditMyAIArgs.class), new FragmentArgumentsGetter(this));
    /**
     * Resolves MyAIViewModel against this fragment's own ViewModelStore on the first getValue, in
     * synchronized mode, and returns that same instance on every later access.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedViewModelFactory(this));
    /**
     * The app bar shows the goat's avatar (or the placeholder) and name (or the create label).
     * The instructions are filled from the goat only while the field is empty, so later emissions
     * never overwrite text the user has typed.
     */
    public final Observer<UserGoat> onStateChanged = goat -> {
        // A null goat is handled as one with no avatar and no name: it shows the placeholder and
        // the create header and leaves the instructions untouched.
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        // An empty URL counts as no avatar, the same as null.
        if (avatarUrl == null || avatarUrl.length() == 0) {
            // The placeholder and the avatar card are always toggled as a pair, so only one of
            // them is visible.
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(binding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        // The name follows the same null-or-empty rule, so a goat named "" still gets the create
        // label.
        if (name == null || name.length() == 0) {
            binding.tvAppBarHeader.setText(getString(R.string.create));
        } else {
            binding.tvAppBarHeader.setText(name);
        }
        // The test is the field's current length, not a one-time flag, so if the user clears the
        // field, the next userGoat emission puts the goat's info back.
        if (goat != null && binding.etInstructions.getText().length() == 0) {
            binding.etInstructions.setText(goat.getInfo());
        }
    };
    /**
     * The continue button is disabled while saving is true. A null value throws on unboxing.
     */
    public final Observer<Boolean> onEventChanged = saving -> binding.btnContinue.setEnabled(!saving);
    /**
     * Assigned in the constructor, where its handler class can reach the fragment instance, and
     * subscribed to userGoatResult in onCreateView.
     */
    public final EventObserver<Result<UserGoat>> saveResultObserver;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The constructor only builds saveResultObserver; views and the other observers are set up
     * later in onCreateView.
     */
    public EditMyAIInstructionsFragment() {
        // The handler receives a kotlin Result as a plain Object, which is why the success and
        // exception checks go through ResultUtils.
        final class SaveResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // Any result that is not a failure counts as success.
                boolean isSuccess = ResultUtils.isSuccess(o);
                EditMyAIInstructionsFragment fragment = EditMyAIInstructionsFragment.this;
                if (isSuccess) {
                    // On success, createFlow decides where to go. If it is true, the screen moves
                    // forward via NavigateNextDirections(true); if it is false, this screen is
                    // popped to return to the previous one.
                    if (((EditMyAIArgs) fragment.argsDelegate.getValue()).createFlow) {
                        NavigateNextDirections directions = new NavigateNextDirections(true);
                        NavigationHelper.navigate(androidx.navigation.fragment.FragmentKt.findNavController(fragment), directions);
                    } else {
                        androidx.navigation.fragment.FragmentKt.findNavController(fragment).popBackStack();
                    }
                } else {
                    // On the failure path the throwable may still be null, and the message
                    // fallback below handles that case.
                    Throwable error = ResultUtils.exceptionOrNull(o);
                    // The code is a nullable Integer, so an ApiException with no code, or with any
                    // other code, falls through to the generic dialog.
                    Integer code;
                    // 101010: the text failed moderation
                    if (error instanceof ApiException && (code = ((ApiException) error).code) != null && code.intValue() == 101010) {
                        // The moderation case shows a dedicated title and subtitle. The dialog is
                        // shown in the child fragment manager, tagged with the
                        // GenericErrorDialogFragment simple class name.
                        GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(fragment.getString(R.string.g_c_error_v2_my_a_i_text_moderation_failed_title),
                                fragment.getString(R.string.g_c_error_v2_my_a_i_text_moderation_failed_subtitle),
                                null, 4).show(fragment.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    } else {
                        String message;
                        // The message falls back to the unknown-error string when there is no
                        // throwable or its message is null, for example an exception created
                        // without a message.
                        if (error == null || (message = error.getMessage()) == null) {
                            message = fragment.getString(R.string.notif_unknown_error);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                        }
                        // Every other failure shows the message alone, with no title, under the
                        // same tag.
                        GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5).show(fragment.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    }
                }
                return Unit.INSTANCE;
            }

            public SaveResultHandler() {
                super(1);
            }
        }
        saveResultObserver = new EventObserver<>(new SaveResultHandler());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_edit_my_a_i_instructions, container, false);
        // missingId is set to each ID just before that ID is looked up. When a lookup returns
        // null, the nested checks unwind with missingId naming that view, and the throw at the end
        // reports it. For example, if btn_continue is absent, missingId stays R.id.btn_continue.
        int missingId = R.id.barrier_goat_avatar_start;
        // The barrier, app bar layout, scroll view, AI badge and hint are only checked for
        // presence; none of them is stored in the binding.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrier_goat_avatar_start) != null) {
            missingId = R.id.btn_continue;
            MyAIButton button = (MyAIButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
            if (button != null) {
                missingId = R.id.cl_app_bar;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_app_bar) != null) {
                    missingId = R.id.cv_iv_app_bar_goat_avatar;
                    CardView cvAvatar = (CardView) ViewBindings.findChildViewById(view, R.id.cv_iv_app_bar_goat_avatar);
                    if (cvAvatar != null) {
                        missingId = R.id.et_instructions;
                        GCEditText etInstructions = (GCEditText) ViewBindings.findChildViewById(view, R.id.et_instructions);
                        if (etInstructions != null) {
                            missingId = R.id.iv_app_bar_goat_avatar;
                            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view,
                                    R.id.iv_app_bar_goat_avatar);
                            if (ivAvatar != null) {
                                missingId = R.id.iv_app_bar_goat_avatar_placeholder;
                                ImageView ivAvatarPlaceholder = (ImageView) ViewBindings.findChildViewById(view,
                                        R.id.iv_app_bar_goat_avatar_placeholder);
                                if (ivAvatarPlaceholder != null) {
                                    missingId = R.id.iv_btn_go_back;
                                    ImageView ivBtnGoBack = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.iv_btn_go_back);
                                    if (ivBtnGoBack != null) {
                                        missingId = R.id.nested_scroll_view;
                                        if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                R.id.nested_scroll_view) != null) {
                                            missingId = R.id.tv_ai_badge;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_ai_badge)
                                                    != null) {
                                                missingId = R.id.tv_app_bar_header;
                                                TextView tvAppBarHeader = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_app_bar_header);
                                                if (tvAppBarHeader != null) {
                                                    missingId = R.id.tv_hint;
                                                    if ((GCHintTextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_hint) != null) {
                                                        // The inflated root is cast to ConstraintLayout, so
                                                        // a layout with any other root type throws
                                                        // ClassCastException here.
                                                        binding = new EditMyAIInstructionsBinding((ConstraintLayout) view, button, cvAvatar, etInstructions,
                                                                ivAvatar, ivAvatarPlaceholder, ivBtnGoBack, tvAppBarHeader);
                                                        final class GoBackClick extends Lambda implements Function0 {
                                                            @Override
                                                            public final Object invoke() {
                                                                androidx.navigation.fragment.FragmentKt.findNavController(EditMyAIInstructionsFragment.this)
                                                                        .popBackStack();
                                                                return Unit.INSTANCE;
                                                            }

                                                            public GoBackClick() {
                                                                super(0);
                                                            }
                                                        }
                                                        // The back arrow pops the back stack, the same step
                                                        // taken after a successful save outside the create
                                                        // flow.
                                                        ClickBinder.bind(ivBtnGoBack, new GoBackClick());
                                                        EditMyAIInstructionsBinding editMyAIInstructionsBinding = binding;
                                                        // binding was assigned just above on the same
                                                        // thread, so this check passes here. The continue
                                                        // handler repeats the check because it runs later
                                                        // and reads the field again.
                                                        Intrinsics.checkNotNull(editMyAIInstructionsBinding);
                                                        MyAIButton btnContinue = editMyAIInstructionsBinding.btnContinue;
                                                        Intrinsics.checkNotNullExpressionValue(btnContinue, "binding.btnContinue");
                                                        final class ContinueClick extends Lambda implements Function0 {
                                                            @Override
                                                            public final Object invoke() {
                                                                EditMyAIInstructionsFragment fragment = EditMyAIInstructionsFragment.this;
                                                                EditMyAIInstructionsBinding editMyAIInstructionsBinding2 = fragment.binding;
                                                                Intrinsics.checkNotNull(editMyAIInstructionsBinding2);
                                                                String text = editMyAIInstructionsBinding2.etInstructions.getText();
                                                                // Text shorter than 40 characters shows an inline
                                                                // error and starts no save; for example, 39
                                                                // characters is rejected and 40 is accepted.
                                                                if (text.length() < 40) {
                                                                    EditMyAIInstructionsBinding editMyAIInstructionsBinding3 = fragment.binding;
                                                                    Intrinsics.checkNotNull(editMyAIInstructionsBinding3);
                                                                    String errorText = fragment.getString(R.string.err_my_a_i_instructions_length);
                                                                    editMyAIInstructionsBinding3.etInstructions.showError(errorText);
                                                                } else {
                                                                    // Only the instructions text is filled, as the
                                                                    // eighth constructor argument; every other argument
                                                                    // is null.
                                                                    NewUserGoat goat = new NewUserGoat(null, null, null,
                                                                            null, null, null, null, text, null, null,
                                                                            null, null, null, null, null, null, null);
                                                                    // By click time this Lazy has already resolved,
                                                                    // because onCreateView read it when registering the
                                                                    // observers.
                                                                    MyAIViewModel viewModel = (MyAIViewModel) fragment.viewModelDelegate.getValue();
                                                                    // The save runs as a coroutine in the view model's
                                                                    // scope. Its outcome reaches saveResultObserver through
                                                                    // userGoatResult, not through a return value here.
                                                                    SaveMyAiCoroutineKt.saveMyAI(viewModel, goat);
                                                                }
                                                                return Unit.INSTANCE;
                                                            }

                                                            public ContinueClick() {
                                                                super(0);
                                                            }
                                                        }
                                                        ClickBinder.bind(btnContinue, new ContinueClick());
                                                        // Each onCreateView call registers all three
                                                        // observers for that view's lifecycle only. If
                                                        // userGoat already holds a value, LiveData delivers
                                                        // it once the view starts, which fills an empty
                                                        // instructions field.
                                                        Lazy viewModelDelegate = this.viewModelDelegate;
                                                        ((MyAIViewModel) viewModelDelegate.getValue()).userGoat.observe(getViewLifecycleOwner(), onStateChanged);
                                                        ((MyAIViewModel) viewModelDelegate.getValue()).loading.observe(getViewLifecycleOwner(), onEventChanged);
                                                        ((MyAIViewModel) viewModelDelegate.getValue()).userGoatResult.observe(getViewLifecycleOwner(), saveResultObserver);
                                                        EditMyAIInstructionsBinding editMyAIInstructionsBinding3 = binding;
                                                        Intrinsics.checkNotNull(editMyAIInstructionsBinding3);
                                                        ConstraintLayout root = editMyAIInstructionsBinding3.root;
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy, and any
        // later handler access fails its non-null check.
        super.onDestroyView();
        binding = null;
    }
}
