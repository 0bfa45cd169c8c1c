/*
 * Lets the user edit how a chat opens: a tutorial text and three popular messages. The fields are
 * pre-filled from the shared view model's goat, and the edits are sent back through saveMyAI.
 * onCreateView builds the binding and wires the back and continue clicks. It then registers three
 * observers on the view model's LiveData: the goat fills the app bar and any empty fields, the
 * loading flag gates the continue button, and the save result navigates or shows an error. Every
 * observer reads binding, so each is registered with getViewLifecycleOwner and is removed together
 * with the view.
 */
package plus.adaptive.goatchat.ui.myai.edit.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import java.util.Arrays;
import java.util.List;

import app.dialogs.BaseFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.myai.edit.ActionEditMyAIIntroToEmailConfirmation;
import app.myai.edit.EditMyAIChatIntroFragmentArgs;
import app.myai.edit.MyAIViewModel;
import app.myai.edit.SaveMyAiCoroutineKt;
import app.text.ClickBinder;
import app.ui.binding.EditMyAIChatIntroBinding;
import images.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import navigation.NavigationHelper;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import plus.adaptive.goatchat.ui.myai.edit.instructions.FragmentArgumentsGetter;
import plus.adaptive.goatchat.ui.myai.edit.instructions.SharedViewModelFactory;
import util.ResultUtils;

/**
 * The My AI chat intro step: the tutorial text and the three popular messages a chat with the My AI opens with, saved
 * with the registered MyAIViewModel. In the create flow a saved intro goes on to the e-mail confirmation step
 * (ActionEditMyAIIntroToEmailConfirmation); from the settings hub it goes back.
 */
public final class EditMyAIChatIntroFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so reading it outside that window
     * throws a NullPointerException.
     */
    public EditMyAIChatIntroBinding binding;
    /**
     * The fragment's arguments are read lazily through FragmentArgumentsGetter on the first
     * getValue. Only the createFlow flag is used, and only after a successful save.
     */
    public final NavArgsLazy<EditMyAIChatIntroFragmentArgs> argsDelegate = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(EditMyAIChatIntroFragmentArgs.class), new FragmentArgumentsGetter(this));
    /**
     * Created on the first viewModel() call through SharedViewModelFactory, with a synchronized
     * lazy so only one instance is built. It is a raw Lazy, so every read casts it to
     * MyAIViewModel.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedViewModelFactory(this));

    /**
     * The app bar shows the avatar (or the placeholder) and the name (or
     * the create label); the tutorial and the three popular messages are filled only while empty, from the goat or
     * the placeholders, so later emissions never overwrite typed text.
     */
    public final Observer<UserGoat> onGoatChanged = goat -> {
        // A null goat is handled the same as a goat with no avatar and no name.
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        // Both visibilities are set on every emission, so a later goat that has an avatar brings
        // the card back after the placeholder was shown.
        if (avatarUrl == null || avatarUrl.length() == 0) {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        if (name == null || name.length() == 0) {
            binding.appBarTitle.setText(getString(R.string.create));
        } else {
            binding.appBarTitle.setText(name);
        }
        // The field is filled only while it is empty. If the user clears it completely, the next
        // goat emission writes the goat's tutorial or the placeholder back into it.
        if (binding.tutorialText.getText().length() == 0) {
            String tutorial = goat != null ? goat.getTutorialInfo() : null;
            // The placeholder is written as real text, so pressing continue without editing saves
            // the placeholder string as the tutorial.
            if (tutorial == null || tutorial.length() == 0) {
                tutorial = getString(R.string.placeholder_my_a_i_chat_intro_tutorial);
            }
            binding.tutorialText.setText(tutorial);
        }
        // Indices 0 to 2 map the goat's first three popular messages onto the three fields; any
        // messages after the third are not shown.
        fillPopularMessage(binding.popularMsg1, goat, 0, R.string.placeholder_my_a_i_popular_msg_1);
        fillPopularMessage(binding.popularMsg2, goat, 1, R.string.placeholder_my_a_i_popular_msg_2);
        fillPopularMessage(binding.popularMsg3, goat, 2, R.string.placeholder_my_a_i_popular_msg_3);
    };

    /** The continue button is disabled while saving. */
    public final Observer<Boolean> onLoadingChanged = saving -> binding.btnContinue.setEnabled(!saving);

    /** A saved intro moves on (create flow) or goes back; a failure shows the generic error dialog. */
    public final EventObserver<Result<UserGoat>> saveResultObserver = new EventObserver<>(result -> {
        // The success branch does not read the returned goat. The screen only decides where to go
        // next.
        if (ResultUtils.isSuccess(result)) {
            if (argsDelegate.getValue().createFlow) {
                NavigationHelper.navigate(FragmentKt.findNavController(this), new ActionEditMyAIIntroToEmailConfirmation(true));
            } else {
                FragmentKt.findNavController(this).popBackStack();
            }
        } else {
            // A failure with no exception, or an exception with a null message, shows the
            // unknown-error string instead.
            Throwable error = ResultUtils.exceptionOrNull(result);
            String message = error != null ? error.getMessage() : null;
            if (message == null) {
                message = getString(R.string.notif_unknown_error);
            }
            GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5)
                    .show(getChildFragmentManager(), GenericErrorDialogFragment.class.getSimpleName());
        }
        return Unit.INSTANCE;
    });

    /**
     * Applies the same fill-only-while-empty rule as the tutorial. getOrNull returns null for an
     * index past the end of the list. For example, a goat with one popular message fills the first
     * field with it, and the second and third fields get their placeholders. A null goat or a null
     * list also falls back to the placeholder.
     */
    private void fillPopularMessage(GCEditText field, UserGoat goat, int index, int placeholder) {
        if (field.getText().length() != 0) {
            return;
        }
        List<IGoat.PopularMessage> messages = goat != null ? goat.getPopularMessages() : null;
        IGoat.PopularMessage message = messages != null ? CollectionsKt.getOrNull(messages, index) : null;
        field.setText(message != null ? message.getMessage() : getString(placeholder));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_edit_my_a_i_chat_intro, container, false);
        // Every child is looked up with require, so a layout that lacks one of these ids fails
        // here with the id's resource name, not later in an observer.
        binding = new EditMyAIChatIntroBinding((ConstraintLayout) view,
                (MyAIButton) require(view, R.id.btn_continue),
                (CardView) require(view, R.id.cv_iv_app_bar_goat_avatar),
                (ImageView) require(view, R.id.iv_app_bar_goat_avatar),
                (ImageView) require(view, R.id.iv_app_bar_goat_avatar_placeholder),
                (ImageView) require(view, R.id.iv_btn_go_back),
                (TextView) require(view, R.id.app_bar_title),
                (GCEditText) require(view, R.id.tutorial_text),
                (GCEditText) require(view, R.id.popular_msg_1),
                (GCEditText) require(view, R.id.popular_msg_2),
                (GCEditText) require(view, R.id.popular_msg_3));
        ClickBinder.bind(binding.ivBtnGoBack, () -> {
            FragmentKt.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
        // The three field texts are sent in field order exactly as typed, including empty strings.
        // Only the tutorial and popular-message positions of NewUserGoat are set, and all other
        // positions stay null. The outcome comes back through userGoatResult, not from this call.
        ClickBinder.bind(binding.btnContinue, () -> {
            List<String> popularMessages = Arrays.asList(binding.popularMsg1.getText(), binding.popularMsg2.getText(),
                    binding.popularMsg3.getText());
            NewUserGoat goat = new NewUserGoat(null, null, null, null, null, null, null, null,
                    binding.tutorialText.getText(), popularMessages, null, null, null, null, null, null, null);
            SaveMyAiCoroutineKt.saveMyAI(viewModel(), goat);
            return Unit.INSTANCE;
        });
        // Registered after the click bindings. Each observer uses getViewLifecycleOwner, so it
        // stops receiving values once the view is destroyed and is added again when the view is
        // recreated.
        viewModel().userGoat.observe(getViewLifecycleOwner(), onGoatChanged);
        viewModel().loading.observe(getViewLifecycleOwner(), onLoadingChanged);
        viewModel().userGoatResult.observe(getViewLifecycleOwner(), saveResultObserver);
        return binding.root;
    }

    private MyAIViewModel viewModel() {
        return (MyAIViewModel) viewModelDelegate.getValue();
    }

    /**
     * Looks up a child with ViewBindings.findChildViewById and throws a NullPointerException
     * naming the resource when the child is absent.
     */
    private static View require(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed view hierarchy. The next onCreateView builds a new binding.
        binding = null;
    }
}
