/*
 * Builds the screen for creating or updating the user's own AI. onCreateView inflates the layout,
 * looks up every required child view and throws with the name of the first one absent, then wires
 * two click targets to the optional listener. It fills a horizontal, page-snapping carousel with
 * four fixed samples built from string resources and sizes a page-indicator list to match.
 * PageScrollListener later moves the indicator's selection as the carousel settles. The
 * ViewModel's user LiveData drives userObserver, which switches between create mode and a preview
 * card of the existing AI; binding is shared by the observer, the scroll listener and
 * onDestroyView, which clears it.
 */
package goat.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.PagerSnapHelper;


import app.dialogs.BaseFragment;

import app.ui.binding.ConversationBinding;
import app.ui.binding.GoatProfileBinding;

import decorations.SpaceItemDecoration;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.Observer;
import images.ImageLoader;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import plus.adaptive.bridelin.data.model.goat.GoatSample;
import plus.adaptive.bridelin.data.model.goat.IGoat;

import tags.GoatTagsAdapter;

import app.text.ClickBinder;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.context.GlobalContext;

/* ------------------------------------------------------------------ */
/**  Screen that lets the user create a custom GOAT                    */
/* ------------------------------------------------------------------ */
public final class MyAIFragment
        extends BaseFragment
{
    public static final int defaultPosition = 0;

    /* Click callbacks */
    public interface MyAIListener
    {
        /**
         * Fired by a tap on the MyAIButton, whichever wording the observer has given it.
         */
        void onCreateMyAIClick();
        /**
         * Fired by a tap on the learn-more text; both callbacks are skipped while listener is
         * null.
         */
        void onLearnMoreClick();
    }

    /**
     * Resolved on the first getValue(), which happens in onCreateView when the user LiveData is
     * observed; SYNCHRONIZED makes concurrent first reads share one resolution.
     */
    public final kotlin.Lazy               viewModel =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MyAIViewModelInitializer(this));
    /**
     * Non-null only between a successful onCreateView and onDestroyView, so the observer and
     * PageScrollListener check it for null before touching views.
     */
    public ConversationBinding      binding;
    /**
     * Assigned from outside the fragment; taps do nothing while it is null.
     */
    public MyAIListener             listener;

    /* ---------------------------------------------------------------------- */
    /*  Lifecycle                                                             */
    /* ---------------------------------------------------------------------- */



    @Override
    public View onCreateView(
            LayoutInflater  inflater,
            ViewGroup       container,
            Bundle          savedInstanceState)
    {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_a_i_create, container, false);

        /* Stops at the first missing view; its id goes into the error below */
        int missingId;
        // Each lookup stores its id in missingId before searching, so a break leaves the id of the
        // first absent view; falling through the whole block means all were found, and the method
        // returns from inside it.
        bindViews:
        {
            missingId = R.id.btn_create_my_a_i;
            MyAIButton createButton = (MyAIButton) ViewBindings.findChildViewById(view, R.id.btn_create_my_a_i);
            if (createButton == null)
                break bindViews;
            missingId = R.id.cl_app_bar;
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_app_bar);
            if (appBar == null)
                break bindViews;
            missingId = R.id.i_my_a_i;
            View myAIView = ViewBindings.findChildViewById(view, R.id.i_my_a_i);
            if (myAIView == null)
                break bindViews;
            // The included profile layout gets its own binding so that its inner views (card,
            // texts, tags list) can be reached later.
            GoatProfileBinding myAIBinding = GoatProfileBinding.bind(myAIView);
            missingId = R.id.iv_my_a_i_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_my_a_i_icon);
            if (iconView == null)
                break bindViews;
            missingId = R.id.ll_examples;
            LinearLayout examplesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_examples);
            if (examplesLayout == null)
                break bindViews;
            missingId = R.id.nested_scroll_view;
            // The scroll view must exist, but it is not kept in the binding.
            if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view) == null)
                break bindViews;
            missingId = R.id.rv_examples;
            RecyclerView examplesView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_examples);
            if (examplesView == null)
                break bindViews;
            missingId = R.id.rv_examples_page_indicator;
            RecyclerView pageIndicatorView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_examples_page_indicator);
            if (pageIndicatorView == null)
                break bindViews;
            missingId = R.id.tv_ai_badge;
            TextView aiBadgeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ai_badge);
            if (aiBadgeView == null)
                break bindViews;
            missingId = R.id.tv_app_bar_header;
            TextView appBarHeaderView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_app_bar_header);
            if (appBarHeaderView == null)
                break bindViews;
            missingId = R.id.tv_learn_more;
            TextView learnMoreView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_learn_more);
            if (learnMoreView == null)
                break bindViews;
            missingId = R.id.tv_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (titleView == null)
                break bindViews;

            // Built only after every lookup succeeded, so none of the views passed in is null
            // here.
            binding = new ConversationBinding((ConstraintLayout) view, createButton, appBar, myAIBinding,
                    iconView, examplesLayout, examplesView, pageIndicatorView, aiBadgeView, appBarHeaderView,
                    learnMoreView, titleView);

            /* CTA */
            ClickBinder.bind(
                    learnMoreView,
                    new Function0()
                    {
                        @Override
                        public final Object invoke()
                        {
                            // listener is read at tap time rather than captured, so a listener
                            // assigned after the view is created still receives clicks.
                            if (listener != null)
                                listener.onLearnMoreClick();
                            // Function0 must return a value; Unit.INSTANCE stands for no result.
                            return Unit.INSTANCE;
                        }
                    });

            /* CTA */
            ClickBinder.bind(
                    (MyAIButton) binding.container,
                    new Function0()
                    {
                        @Override
                        public final Object invoke()
                        {
                            // Same null guard as the learn-more tap.
                            if (listener != null)
                                listener.onCreateMyAIClick();
                            return Unit.INSTANCE;
                        }
                    });


            /* ---------- Setup RecyclerView for GoatSamples ---------- */
            RecyclerView examples = (RecyclerView) binding.secondaryImage;
            examples.getContext();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, which gives a
            // left-to-right carousel.
            examples.setLayoutManager(new LinearLayoutManager(examples.getContext(), 0, false));

            // These three values are shared by all four samples.
            Boolean isPremium = true;
            IGoat.Type type = IGoat.Type.ORIGINAL;
            IGoat.FunctionType functionType = IGoat.FunctionType.TEXT;

            // Each sample takes its header and tag list from numbered string resources and its
            // counts from the constants beside it; only the id, names, image addresses and counts
            // differ between entries.
            GoatSample[] array = new GoatSample[4];

            String header1 = getString(R.string.my_a_i_example_1_header);
            String[] tagArray1 = getResources().getStringArray(R.array.my_a_i_example_1_tags);
            List<String> tags1 = ArraysKt.toList(tagArray1);
            Integer usersCount1 = 13300;
            Integer messagesCount1 = 142000;
            array[0] = new GoatSample("1", "Clara Fenwick", "clara_fenwick", "", "https://assets.example/files/20230413_tknopwuloutrgkgd.png", false, isPremium, type, functionType, header1, "https://assets.example/files/20230412_rsigbugjgbskvlot.png", "#7CCE9E", tags1, usersCount1, messagesCount1);
            String header2 = getString(R.string.my_a_i_example_2_header);
            String[] tagArray2 = getResources().getStringArray(R.array.my_a_i_example_2_tags);
            List<String> tags2 = ArraysKt.toList(tagArray2);
            Integer usersCount2 = 4000;
            Integer messagesCount2 = 17300;
            array[1] = new GoatSample("2", "Taro Kesh Bot", "kesh8", "", "https://assets.example/files/20230413_nsmretptavbfowxv.png", false, isPremium, type, functionType, header2, "https://assets.example/files/20230413_toxgberyhecniapy.png", "#7CCE9E", tags2, usersCount2, messagesCount2);
            String header3 = getString(R.string.my_a_i_example_3_header);
            String[] tagArray3 = getResources().getStringArray(R.array.my_a_i_example_3_tags);
            List<String> tags3 = ArraysKt.toList(tagArray3);
            Integer usersCount3 = 2000;
            Integer messagesCount3 = 12200;
            array[2] = new GoatSample("3", "Nora Quill", "noraq", "", "https://assets.example/files/20230413_phmuwiburkqfoqrg.png", false, isPremium, type, functionType, header3, "https://assets.example/files/20230413_seuwytpcpzgdxstl.png", "#7CCE9E", tags3, usersCount3, messagesCount3);
            String header4 = getString(R.string.my_a_i_example_4_header);
            String[] tagArray4 = getResources().getStringArray(R.array.my_a_i_example_4_tags);
            List<String> tags4 = ArraysKt.toList(tagArray4);
            Integer usersCount4 = 1100;
            Integer messagesCount4 = 4300;
            array[3] = new GoatSample("4", "Peter Ashdale", "red_voyager", "", "https://assets.example/files/20230413_emhdrjixoirfylbg.png", false, isPremium, type, functionType, header4, "https://assets.example/files/20230413_edynzbkozycqzedd.png", "#7CCE9E", tags4, usersCount4, messagesCount4);
            // listOf wraps the array as a fixed-size list; its size of 4 also sets the
            // page-indicator count below.
            List<GoatSample> samples = CollectionsKt.listOf(array);

            GoatSampleAdapter adapter = new GoatSampleAdapter();

            // The adapter's own samples list is changed in place, so the adapter sees the new
            // entries without being handed a new list.
            ArrayList<GoatSample> currentSamples = adapter.samples;
            // The diff must be computed before clear(), because the callback reads currentSamples,
            // the same list object that is about to be emptied; a fresh adapter compares an empty
            // list with four samples and yields four insertions.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new GoatSampleAdapter.GoatDiffCallback(currentSamples, samples));
            currentSamples.clear();
            currentSamples.addAll(samples);
            // Dispatching after addAll makes the adapter's notifications agree with what
            // getItemCount now reports.
            diff.dispatchUpdatesTo(adapter);

            examples.setAdapter(adapter);

            // Converts 12 dp to pixels for this screen's density and truncates the result; at
            // density 2.0 the gap is 24 px, and at 2.75 it is 33 px.
            int px12 = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    examples.getResources().getDisplayMetrics()
            );
            // SpaceItemDecoration receives the pixel value, not dp.
            examples.addItemDecoration(new SpaceItemDecoration(px12));

            /* Setup page indicator */
            RecyclerView pageIndicator = (RecyclerView) binding.tertiaryView;
            pageIndicator.getContext();
            pageIndicator.setLayoutManager(new LinearLayoutManager(pageIndicator.getContext(), 0, false));
            // A new PageIndicatorAdapter starts with itemCount 0, so no dots are drawn until the
            // count is set below.
            pageIndicator.setAdapter(new PageIndicatorAdapter());

            /* Add spacing between indicators */
            int pxSpacing = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    4f, // spacing in dp
                    pageIndicator.getResources().getDisplayMetrics()
            );
            pageIndicator.addItemDecoration(new SpaceItemDecoration(pxSpacing));

            // Fetches the indicator adapter back from the list and goes on only if it is a
            // PageIndicatorAdapter.
            PageIndicatorAdapter adapterIndicator = null;
            if (binding != null) {
                RecyclerView indicatorList = (RecyclerView) binding.tertiaryView;
                if (indicatorList != null) {
                    RecyclerView.Adapter currentAdapter = indicatorList.getAdapter();
                    if (currentAdapter != null) {
                        adapterIndicator = (PageIndicatorAdapter)
                                (currentAdapter instanceof PageIndicatorAdapter ? currentAdapter : null);
                        if (adapterIndicator != null)
                        {
                            // Example: count starts at 0 and size is 4, so itemCount becomes 4 and
                            // notifyItemRangeInserted(0, 4) adds four dots; a shrink from 6 to 4
                            // would call notifyItemRangeRemoved(4, 2) instead.
                            int size = samples.size();
                            int count = adapterIndicator.itemCount;
                            if (count != size)
                            {
                                adapterIndicator.itemCount = size;
                                if (count < size)
                                    adapterIndicator.notifyItemRangeInserted(count, size - count);
                                else
                                    adapterIndicator.notifyItemRangeRemoved(size, count - size);
                            }
                            // selectedPosition already defaults to 0, so this call sends no change
                            // notification; the first dot still draws as selected because it is
                            // bound after the insertion.
                            adapterIndicator.setSelectedPosition(0);
                        }
                    }
                }
            }

            /* ---------- Setup RecyclerView snap helper ---------- */
            final PagerSnapHelper carouselSnapHelper = new PagerSnapHelper();
            // Makes each fling settle on a single sample, so the settled position matches one
            // indicator dot.
            carouselSnapHelper.attachToRecyclerView(examples);

            // The listener keeps this fragment so it can reach binding later; its lastSnapPosition
            // starts at -1.
            examples.addOnScrollListener(new PageScrollListener(carouselSnapHelper, this));

            /* ---------- Setup tags list of the AI preview ---------- */
            RecyclerView tagsList = ((GoatProfileBinding) binding.headerSection).tagsList;
            tagsList.getContext();
            // Horizontal, like the carousel.
            tagsList.setLayoutManager(new LinearLayoutManager(tagsList.getContext(), 0, false));

            // Starts empty; userObserver fills it with the AI's tags or with placeholders.
            GoatTagsAdapter goatTagsAdapter = new GoatTagsAdapter();

            tagsList.setAdapter(goatTagsAdapter);

            /* Add spacing between tags */
            int pxTagSpacing = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    4f, // spacing in dp
                    tagsList.getResources().getDisplayMetrics()
            );
            tagsList.addItemDecoration(new SpaceItemDecoration(pxTagSpacing));

            ((MyAIViewModel) viewModel.getValue()).user.observe(getViewLifecycleOwner(), userObserver);

            // Returned from inside the labeled block, so the throw below runs only after a break.
            ConstraintLayout root = binding.rootLayout;
            return root;
        }
        // getResourceName turns the recorded id into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /* Collect user state changes */
    @SuppressLint("SetTextI18n")
    // Shows create mode or the preview of the user's AI.
    public final Observer<UserGoat> userObserver = goat -> {
        // binding is cleared in onDestroyView, so an update that arrives while no view exists is
        // dropped.
        ConversationBinding b = binding;
        if (b == null) return;
        GoatProfileBinding preview = (GoatProfileBinding) b.headerSection;
        // A null goat means the user has no AI yet: create wording, action row shown, preview card
        // hidden.
        if (goat == null) {
            ((TextView) b.quaternaryView).setText(getString(R.string.my_a_i_create_title));
            ((MyAIButton) b.container).setText(getString(R.string.create_my_a_i));
            b.actionRow.setVisibility(View.VISIBLE);
            preview.cardView.setVisibility(View.GONE);
        } else {
            ((TextView) b.quaternaryView).setText(getString(R.string.my_a_i_update_title));
            ((MyAIButton) b.container).setText(getString(R.string.upgrade_my_a_i));
            // When an AI exists, the wording switches to update, the action row is hidden and the
            // card is filled from the goat.
            b.actionRow.setVisibility(View.GONE);
            preview.cardView.setVisibility(View.VISIBLE);
            String headerText = goat.getHeaderText();
            // A null or empty header falls back to a placeholder string.
            if (headerText == null || headerText.length() == 0) {
                preview.headerText.setText(getString(R.string.placeholder_my_a_i_header_on_create_page));
            } else {
                preview.headerText.setText(headerText);
            }
            // Tags are unwrapped from their GoatXTag wrappers; a null wrapper list is treated like
            // an empty one.
            List<IGoat.Tag> tags = new ArrayList<>();
            if (goat.getTagWrappers() != null) {
                for (GoatXTag tagWrapper : goat.getTagWrappers()) {
                    tags.add(tagWrapper.getTag());
                }
            }
            RecyclerView.Adapter adapter = preview.tagsList.getAdapter();
            // The type check skips the tag update if the list holds some other adapter.
            GoatTagsAdapter tagAdapter = adapter instanceof GoatTagsAdapter ? (GoatTagsAdapter) adapter : null;
            // An empty tag list shows placeholder tags so that the preview row is not blank.
            if (tagAdapter != null) {
                tagAdapter.setTags(!tags.isEmpty() ? tags : CollectionsKt.listOf(new IGoat.Tag("1", "#hastag1"),
                        new IGoat.Tag("2", "#hastag2"), new IGoat.Tag("3", "#hastag3")));
            }
            String avatarUrl = goat.getAvatarUrl();
            // An empty avatar address skips loading and leaves the image the view already shows.
            if (avatarUrl.length() > 0) {
                ImageLoader.load(preview.avatarImage, avatarUrl, R.drawable.bg_image_loading);
            }
            String coverImageUrl = goat.getCoverImageUrl();
            // Unlike the avatar, a missing cover is replaced with a bundled placeholder.
            if (coverImageUrl == null || coverImageUrl.length() == 0) {
                preview.backgroundImage.setImageResource(R.drawable.my_a_i_background_image_placeholder);
            } else {
                ImageLoader.load(preview.backgroundImage, coverImageUrl, R.drawable.bg_image_loading);
            }
            preview.nameText.setText(goat.getName());
            // The nickname is shown with an @ prefix.
            preview.nicknameText.setText("@" + goat.getNickname());
            preview.userCountText.setText(ImageLoader.formatCount(3900));
            preview.messageCountText.setText(ImageLoader.formatCount(42300));
            // The preview's action buttons stay hidden on this screen.
            preview.actionButtons.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDestroyView()
    {
        // super runs first, then binding is dropped, so no callback reaches the old views after
        // this point.
        super.onDestroyView();
        this.binding = null;
    }

    /* ---------------------------------------------------------------------- */
    /*  ViewModel Initializer                                                 */
    /* ---------------------------------------------------------------------- */
    private final class MyAIViewModelInitializer
            extends Lambda
            implements Function0
    {
        /**
         * The fragment itself, whose ViewModelStore holds the resolved instance.
         */
        private final ViewModelStoreOwner owner;

        public MyAIViewModelInitializer(ViewModelStoreOwner owner)
        {
            // Arity 0 matches Function0.
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke()
        {
            // Koin resolves MyAIViewModel from its root scope into the owner's store, with empty
            // creation extras and no key, qualifier or parameters; a ViewModel already in that
            // store is reused.
            KClass kClass = Reflection.getOrCreateKotlinClass(MyAIViewModel.class);
            return GetViewModelKt.resolveViewModel(kClass, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
        }
    }
}
