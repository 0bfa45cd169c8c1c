/*
 * Edits the goat's social media links on the shared MyAIViewModel. onCreateView binds the layout,
 * wires the back and continue clicks, and observes three LiveData streams on the view lifecycle.
 * The goat stream fills the app bar and the four link fields, the loading flag gates continue, and
 * the save result navigates or shows an error dialog. Continue collects the trimmed, non-empty
 * fields into a link list and sends a NewUserGoat in which only that list is set.
 */
package plus.adaptive.goatchat.ui.myai.edit.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.BaseFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.myai.edit.MyAIViewModel;
import app.myai.edit.SaveMyAiCoroutineKt;
import app.text.ClickBinder;
import app.ui.binding.EditMyAISocialMediaLinksBinding;
import images.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import myai.ui.ActionEditMyAISocialMediaLinksFragmentToEditMyAIDocsFragment;
import myai.ui.EditMyAISocialMediaLinksFragmentArgs;
import navigation.NavigationHelper;
import plus.adaptive.bridelin.data.model.goat.IUserGoat;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.ui.myai.edit.instructions.FragmentArgumentsGetter;
import plus.adaptive.goatchat.ui.myai.edit.instructions.SharedViewModelFactory;
import util.ResultUtils;

/**
 * Screen for the social media links of the user's My AI (the registered MyAIViewModel): the
 * Instagram, LinkedIn, website and blog links are shown from the goat, edited and saved through
 * saveMyAI. In the create flow a successful save goes on to the documents step, otherwise back.
 */
public final class EditMyAISocialMediaLinksFragment extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public EditMyAISocialMediaLinksBinding binding;
    /**
     * Reads the fragment's arguments lazily through FragmentArgumentsGetter; only createFlow is
     * used, after a successful save.
     */
    public final NavArgsLazy<EditMyAISocialMediaLinksFragmentArgs> argsDelegate = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(EditMyAISocialMediaLinksFragmentArgs.class), new FragmentArgumentsGetter(this));
    /**
     * Resolved once through SharedViewModelFactory under a synchronized lazy. It is raw, so each
     * use casts it to MyAIViewModel.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedViewModelFactory(this));

    /**
     * The app bar shows the goat's avatar (or the placeholder) and name
     * (or the create label); each field gets the first link of its type, a type missing from the
     * list clears its field, a null goat or null list leaves the fields unchanged.
     */
    private final Observer<UserGoat> goatObserver = goat -> {
        // A null goat takes the placeholder avatar and the create label.
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(binding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        binding.tvAppBarTitle.setText(name == null || name.length() == 0 ? getString(R.string.create) : name);
        // Unlike a fill-only-while-empty rule, every goat with a non-null list overwrites all four
        // fields, so text the user typed is replaced whenever the view model posts a goat.
        List<UserGoat.SocialMediaLink> links = goat != null ? goat.getSocialMediaLinks() : null;
        if (links != null) {
            binding.edtInstagram.setText(linkOf(links, IUserGoat.ISocialMediaLink.Type.INSTAGRAM));
            binding.edtLinkedIn.setText(linkOf(links, IUserGoat.ISocialMediaLink.Type.LINKEDIN));
            binding.edtWebsite.setText(linkOf(links, IUserGoat.ISocialMediaLink.Type.WEB));
            binding.edtBlog.setText(linkOf(links, IUserGoat.ISocialMediaLink.Type.BLOG));
        }
    };

    /** The continue button is disabled while saving. */
    private final Observer<Boolean> loadingObserver = saving -> binding.btnContinue.setEnabled(!saving);

    /**
     * Save result (a kotlin.Result, read through ResultUtils): success goes on (create flow) or
     * back; a failure shows the generic error dialog.
     */
    @SuppressWarnings("rawtypes")
    private final EventObserver saveResultObserver = new EventObserver<Object>(result -> {
        // On success the returned goat is not read; only the createFlow flag chooses between
        // moving on and going back.
        if (ResultUtils.isSuccess(result)) {
            if (argsDelegate.getValue().createFlow) {
                NavigationHelper.navigate(FragmentKt.findNavController(this),
                        new ActionEditMyAISocialMediaLinksFragmentToEditMyAIDocsFragment(true));
            } else {
                FragmentKt.findNavController(this).popBackStack();
            }
        } else {
            // A missing exception or a null message falls back to the unknown-error string.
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
     * A linear scan in which the first link of the type wins. For example, with two WEB links the
     * earlier one is shown. It returns null when the type is absent.
     */
    private static String linkOf(List<UserGoat.SocialMediaLink> links, IUserGoat.ISocialMediaLink.Type type) {
        for (UserGoat.SocialMediaLink link : links) {
            if (link.getType() == type) {
                return link.getLink();
            }
        }
        return null;
    }

    /**
     * Trims before checking, so "  abc  " is saved as "abc" and a whitespace-only field is left
     * out. Each call appends, so the order of calls fixes the order of the list.
     */
    private static void addLink(List<NewUserGoat.SocialMediaLink> links, IUserGoat.ISocialMediaLink.Type type, GCEditText field) {
        String text = field.getText().trim();
        if (!text.isEmpty()) {
            links.add(new NewUserGoat.SocialMediaLink(type, text));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_my_a_i_social_media_links, container, false);
        // The generated binding looks up every child view in the inflated layout.
        binding = EditMyAISocialMediaLinksBinding.bind(view);
        ClickBinder.bind(binding.ivBtnGoBack, () -> {
            FragmentKt.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.btnContinue, () -> {
            // Only the links are filled in; an empty field leaves its link out of the list.
            List<NewUserGoat.SocialMediaLink> links = new ArrayList<>();
            addLink(links, IUserGoat.ISocialMediaLink.Type.INSTAGRAM, binding.edtInstagram);
            addLink(links, IUserGoat.ISocialMediaLink.Type.LINKEDIN, binding.edtLinkedIn);
            addLink(links, IUserGoat.ISocialMediaLink.Type.WEB, binding.edtWebsite);
            addLink(links, IUserGoat.ISocialMediaLink.Type.BLOG, binding.edtBlog);
            // Only the links position is set. When all four fields are blank, an empty list is
            // sent, not null.
            NewUserGoat goat = new NewUserGoat(null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, links, null);
            SaveMyAiCoroutineKt.saveMyAI((MyAIViewModel) viewModelDelegate.getValue(), goat);
            return Unit.INSTANCE;
        });
        // This is the same lazily created instance the continue click uses, so the observed
        // streams belong to the view model that runs the save.
        MyAIViewModel viewModel = (MyAIViewModel) viewModelDelegate.getValue();
        viewModel.userGoat.observe(getViewLifecycleOwner(), goatObserver);
        viewModel.loading.observe(getViewLifecycleOwner(), loadingObserver);
        //noinspection unchecked
        viewModel.userGoatResult.observe(getViewLifecycleOwner(), saveResultObserver);
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; a new binding is built on the next onCreateView.
        binding = null;
    }
}
