/*
 * A bottom-sheet dialog that lists fifteen fixed idea chapters, each built from a drawable, a
 * string array of idea texts and a title string. onCreateView inflates the layout, checks for
 * three required child views and stores them in binding. It then wires the close button, fills a
 * new ChapterAdapter and attaches it with a divider decoration. When an idea is picked, its text
 * goes to hubListener, which is read at that moment, and the dialog dismisses. binding is valid
 * only between onCreateView and onDestroyView, while hubListener is never cleared here.
 */
package ideahub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.dialogs.FullBottomSheetDialog;

import app.text.ClickBinder;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.databinding.DialogFragmentIdeaHubBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/**
 * Dialog that shows idea chapters and their items.
 *
 * The layout contains a header and a list of chapters.
 */
public final class IdeaHubFragment extends FullBottomSheetDialog {

    /**
     * Looks up the close button, the chapter list and the header in that order and fails fast on
     * the first one absent. Only when all three exist does it build the binding, the chapter data
     * and the adapter, and it returns the inflated root.
     */
    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {

        // Not attached to the container; the fragment host adds the returned view.
        View view = inflater.inflate(R.layout.dialog_fragment_idea_hub, container, false);

        // Look up the required views; a missing one is reported by its resource name
        int missingId = R.id.iv_btn_close;
        // findChildViewById yields null when no view under the inflated root has this ID, which
        // drives the missing-view branch below.
        ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_close);
        if (ivBtnClose != null) {
            // missingId is moved forward before each lookup, so a failed lookup leaves it holding
            // exactly that view's ID. For example, if the close button is found but rv_chapters is
            // absent, the exception names rv_chapters.
            missingId = R.id.rv_chapters;
            RecyclerView rvChaptersView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_chapters);
            if (rvChaptersView != null) {
                missingId = R.id.tv_header;
                TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
                if (tvHeader != null) {
                    // The dialog layout must have a LinearLayout root for this cast to work.
                    LinearLayout root = (LinearLayout) view;
                    // The binding is stored in a field so onDestroyView can clear it; it is
                    // non-null only between view creation and destruction.
                    binding = new DialogFragmentIdeaHubBinding(root, ivBtnClose, rvChaptersView, tvHeader);
                    // Passes the close button and a CloseAction to ClickBinder; CloseAction's
                    // invoke dismisses the dialog.
                    ClickBinder.bind(ivBtnClose, new CloseAction());

                    // Local copy of the field just assigned, used for the setup that follows.
                    DialogFragmentIdeaHubBinding b = binding;

                    // Setup RecyclerView
                    RecyclerView rvChapters = (RecyclerView) b.rvChapters;
                    // A LinearLayoutManager built this way lays the chapters out as a vertical
                    // list.
                    rvChapters.setLayoutManager(new LinearLayoutManager(rvChapters.getContext()));

                    // A new adapter per view creation, so its items and listener belong only to
                    // this view.
                    ChapterAdapter adapter = new ChapterAdapter();

                    // Chapters appear in the order of this array. Each pairs an icon, a string
                    // array of idea texts and a title.
                    ChapterAdapter.ChapterItem[] chapters = new ChapterAdapter.ChapterItem[]{
                            // Marketing
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_commercial,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_marketing)),
                                    getString(R.string.idea_chapter_marketing)
                            ),
                            // School exams
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_exam,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_school_exams)),
                                    getString(R.string.idea_chapter_school_exams)
                            ),
                            // Work Emails
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_mail,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_work_emails)),
                                            getString(R.string.idea_chapter_work_emails)
                            ),
                            // Grammar
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_text_grammar_checkmark,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_grammar)),
                                    getString(R.string.idea_chapter_grammar)
                            ),
                            // Wiki Information Search
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_search_more,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_wiki_info)),
                                    getString(R.string.idea_chapter_wiki_info)
                            ),
                            // Assignments
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_course_assign,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_assignments)),
                                    getString(R.string.idea_chapter_assignments)
                            ),
                            // Writing Assistant
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_book_and_pencil,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_writing_assistant)),
                                    getString(R.string.idea_chapter_writing_assistant)
                            ),
                            // Brainstorming
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_creativity,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_brainstorming)),
                                            getString(R.string.idea_chapter_brainstorming)
                            ),
                            // Social Media
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_facebook,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_social_media)),
                                            getString(R.string.idea_chapter_social_media)
                            ),
                            // Messaging
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_messaging,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_messaging)),
                                    getString(R.string.idea_chapter_messaging)
                            ),
                            // Travel
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_maglev_vehicle,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_travel)),
                                    getString(R.string.idea_chapter_travel)
                            ),
                            // Cooking
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_cooking_book,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_cooking)),
                                    getString(R.string.idea_chapter_cooking)
                            ),
                            // Sport
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_kicking,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_sport)),
                                            getString(R.string.idea_chapter_sport)
                            ),
                            // Career
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_batch_job_step,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_career)),
                                            getString(R.string.idea_chapter_career)
                            ),
                            // Other
                            new ChapterAdapter.ChapterItem(
                                    R.drawable.ic_questions,
                                    ArraysKt.toList(getResources().getStringArray(
                                            R.array.idea_chapter_other)),
                                    getString(R.string.idea_chapter_other)
                            )
                    };

                    // The adapter list is filled in place because items is final.
                    // notifyDataSetChanged then refreshes any existing rows.
                    List chapterList = CollectionsKt.listOf(chapters);
                    // The adapter's own ArrayList is filled, not replaced, so whatever the adapter
                    // reads from items sees these chapters.
                    ArrayList<ChapterAdapter.ChapterItem> adapterItems = adapter.items;
                    // Clearing first keeps the list to exactly the fifteen chapters even if the
                    // adapter starts with entries.
                    adapterItems.clear();
                    // The raw Collection cast only satisfies the generic signature; every element
                    // comes from the ChapterItem array above.
                    adapterItems.addAll((Collection) chapterList);
                    // At this point the adapter is not attached to any RecyclerView yet; the rows
                    // are drawn from items once setAdapter runs.
                    adapter.notifyDataSetChanged();

                    // Ideas selected in any chapter are delivered back to this fragment
                    // The idea goes to the hub's listener, then the hub closes whether or not a
                    // listener is set.
                    adapter.listener = text -> {
                        // hubListener is read when the idea is tapped, not when the view is built,
                        // so a listener assigned after onCreateView still receives it. If none is
                        // set, the text is dropped.
                        HubListener listener = hubListener;
                        if (listener != null) {
                            listener.onIdeaSelected(text);
                        }
                        dismiss();
                    };

                    // Attaching after the list is filled means the first layout pass already sees
                    // all chapters.
                    rvChapters.setAdapter(adapter);
                    // Added once here, because onCreateView builds a fresh RecyclerView each time
                    // and decorations do not accumulate.
                    rvChapters.addItemDecoration(new ChapterDividerDecoration());

                    // binding was assigned earlier in this same call, so it is non-null here. Its
                    // root is the same object as the inflated view.
                    DialogFragmentIdeaHubBinding current = binding;
                    LinearLayout bindingRoot = (LinearLayout) current.getRoot();
                    return bindingRoot;
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message ends in
        // id/iv_btn_close, id/rv_chapters or id/tv_header, depending on which lookup failed.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Reached only if one of the three required views is missing from
        // dialog_fragment_idea_hub.
        throw new NullPointerException(message);
    }

    /**
     * Only binding is released here; hubListener stays set, so a host's listener carries over when
     * the view is recreated.
     */
    @Override
    public void onDestroyView() {
        // The superclass runs its teardown first, while binding still holds the views.
        super.onDestroyView();
        // Drops the view references once the view is gone; binding must not be read after this
        // point.
        binding = null;
    }

    /**
     * Holds the three required views and the root. It is set only in onCreateView and nulled in
     * onDestroyView, so it must not be read outside that span.
     */
    public DialogFragmentIdeaHubBinding binding;

    /**
     * Public field the host assigns to receive chosen ideas. It may be null, in which case a
     * selection only dismisses the dialog.
     */
    public HubListener hubListener;

    /**
     * Closes the dialog.
     */
    private final class CloseAction extends Lambda implements Function0 {
        /**
         * Arity 0 tells the Kotlin Lambda base this is a no-argument function, matching Function0.
         */
        CloseAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Closes the whole dialog.
            dismiss();
            // Function0 must return a value, and Kotlin callers of a Unit-returning function
            // expect Unit.INSTANCE.
            return Unit.INSTANCE;
        }
    }

    /**
     * Listener for the idea hub.
     */
    public interface HubListener {
        /**
         * Receives the selected idea's text before the dialog dismisses itself.
         */
        void onIdeaSelected(String text);
    }
}
