/*
 * Builds the screen that explains the user's own AI feature: a back button, a create button and a
 * fixed guide list. onCreateView inflates the layout, checks each required child, stores the
 * binding, wires the two clicks to the navigation controller, then fills a LearnMoreAdapter with
 * six items through a DiffUtil pass. The binding field links onCreateView to onDestroyView, which
 * clears it, so code reading it must run while the view exists.
 */
package plus.adaptive.goatchat.ui.myai.about;

import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import decorations.SpacingItemDecoration;

import navigation.NavigationHelper;

import directions.CreateMyAIDirections;

import app.text.ClickBinder;
import app.dialogs.BaseFragment;
import plus.adaptive.goatchat.databinding.FragmentMyAILearnMoreBinding;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

import kotlin.Unit;

public final class MyAILearnMoreFragment extends BaseFragment {

    public static final int INITIAL_INDEX = 0;

    /**
     * Non-null only between onCreateView and N(); each Intrinsics.checkNotNull(binding) below asserts it is
     * set.
     */
    public FragmentMyAILearnMoreBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // The inflater must be non-null; Intrinsics throws with the parameter name otherwise.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_my_a_i_learn_more, viewGroup, false);
        // Each lookup below sets id before searching, so on failure id names the first missing
        // view; the nesting order is the order checked.
        int id = R.id.btn_create_my_a_i;
        MyAIButton myAIButton = (MyAIButton) ViewBindings.findChildViewById(inflate, id);
        if (myAIButton != null) {
            id = R.id.cl_app_bar;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
            if (constraintLayout != null) {
                id = R.id.iv_btn_go_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (imageView != null) {
                    id = R.id.nested_scroll_view;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, id);
                    if (nestedScrollView != null) {
                        id = R.id.rv_guide;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                        if (recyclerView != null) {
                            id = R.id.tv_header;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView != null) {
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                // Binding is stored before the click handlers and list setup below
                                // read it back through checkNotNull.
                                this.binding = new FragmentMyAILearnMoreBinding(constraintLayout2, myAIButton, constraintLayout, imageView, nestedScrollView, recyclerView, textView);

                                Function0 lambda_goBackButtonAction = new Function0() {
                                    @Override
                                    public final Object invoke() {
                                        // Pops the top destination, which returns to whatever
                                        // screen opened this one.
                                        FragmentKt.findNavController(MyAILearnMoreFragment.this).popBackStack();
                                        return Unit.INSTANCE;
                                    }
                                };
                                // ClickBinder attaches the lambda to the back icon; the lambda
                                // resolves the controller at click time, not now.
                                ClickBinder.bind(imageView, lambda_goBackButtonAction);
                                FragmentMyAILearnMoreBinding inputBinding = this.binding;
                                Intrinsics.checkNotNull(inputBinding);
                                MyAIButton myAIButton2 = (MyAIButton) inputBinding.btnCreateMyAI;
                                Intrinsics.checkNotNullExpressionValue(myAIButton2, "binding.btnCreateMyAI");
                                Function0 lambda_createAction = new Function0() {
                                    @Override
                                    public final Object invoke() {
                                        int unused = MyAILearnMoreFragment.INITIAL_INDEX;
                                        MyAILearnMoreFragment fragment = MyAILearnMoreFragment.this;
                                        // Builds the navigation action with the flag set to true
                                        // and hands it to NavigationHelper rather than calling
                                        // navigate on the controller directly.
                                        CreateMyAIDirections action = new CreateMyAIDirections(true);
                                        NavigationHelper.navigate(FragmentKt.findNavController(fragment), action);
                                        return Unit.INSTANCE;
                                    }
                                };
                                ClickBinder.bind(myAIButton2, lambda_createAction);
                                FragmentMyAILearnMoreBinding inputBinding2 = this.binding;
                                Intrinsics.checkNotNull(inputBinding2);
                                RecyclerView recyclerView2 = inputBinding2.rvGuide;
                                recyclerView2.getContext();
                                // Orientation 1 is LinearLayoutManager.VERTICAL, with items in
                                // normal, not reversed, order.
                                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
                                LearnMoreAdapter learnMoreAdapter = new LearnMoreAdapter();
                                // The guide has exactly six rows; each title, subtitle and icon
                                // pairs by number, so adding a row means adding all three
                                // resources and growing this array.
                                LearnMoreAdapter.Item[] itemArr = new LearnMoreAdapter.Item[6];
                                String title1 = getString(R.string.item_my_a_i_learn_more_1_title);
                                Intrinsics.checkNotNullExpressionValue(title1, "getString(R.string.item_my_a_i_learn_more_1_title)");
                                String subtitle1 = getString(R.string.item_my_a_i_learn_more_1_subtitle);
                                Intrinsics.checkNotNullExpressionValue(subtitle1, "getString(R.string.item_…_i_learn_more_1_subtitle)");
                                itemArr[0] = new LearnMoreAdapter.Item(title1, R.drawable.ic_my_a_i_learn_more_1, subtitle1);
                                String title2 = getString(R.string.item_my_a_i_learn_more_2_title);
                                Intrinsics.checkNotNullExpressionValue(title2, "getString(R.string.item_my_a_i_learn_more_2_title)");
                                String subtitle2 = getString(R.string.item_my_a_i_learn_more_2_subtitle);
                                Intrinsics.checkNotNullExpressionValue(subtitle2, "getString(R.string.item_…_i_learn_more_2_subtitle)");
                                itemArr[1] = new LearnMoreAdapter.Item(title2, R.drawable.ic_my_a_i_learn_more_2, subtitle2);
                                String title3 = getString(R.string.item_my_a_i_learn_more_3_title);
                                Intrinsics.checkNotNullExpressionValue(title3, "getString(R.string.item_my_a_i_learn_more_3_title)");
                                String subtitle3 = getString(R.string.item_my_a_i_learn_more_3_subtitle);
                                Intrinsics.checkNotNullExpressionValue(subtitle3, "getString(R.string.item_…_i_learn_more_3_subtitle)");
                                itemArr[2] = new LearnMoreAdapter.Item(title3, R.drawable.ic_my_a_i_learn_more_3, subtitle3);
                                String title4 = getString(R.string.item_my_a_i_learn_more_4_title);
                                Intrinsics.checkNotNullExpressionValue(title4, "getString(R.string.item_my_a_i_learn_more_4_title)");
                                String subtitle4 = getString(R.string.item_my_a_i_learn_more_4_subtitle);
                                Intrinsics.checkNotNullExpressionValue(subtitle4, "getString(R.string.item_…_i_learn_more_4_subtitle)");
                                itemArr[3] = new LearnMoreAdapter.Item(title4, R.drawable.ic_my_a_i_learn_more_4, subtitle4);
                                String title5 = getString(R.string.item_my_a_i_learn_more_5_title);
                                Intrinsics.checkNotNullExpressionValue(title5, "getString(R.string.item_my_a_i_learn_more_5_title)");
                                String subtitle5 = getString(R.string.item_my_a_i_learn_more_5_subtitle);
                                Intrinsics.checkNotNullExpressionValue(subtitle5, "getString(R.string.item_…_i_learn_more_5_subtitle)");
                                itemArr[4] = new LearnMoreAdapter.Item(title5, R.drawable.ic_my_a_i_learn_more_5, subtitle5);
                                String title6 = getString(R.string.item_my_a_i_learn_more_6_title);
                                Intrinsics.checkNotNullExpressionValue(title6, "getString(R.string.item_my_a_i_learn_more_6_title)");
                                String subtitle6 = getString(R.string.item_my_a_i_learn_more_6_subtitle);
                                Intrinsics.checkNotNullExpressionValue(subtitle6, "getString(R.string.item_…_i_learn_more_6_subtitle)");
                                itemArr[5] = new LearnMoreAdapter.Item(title6, R.drawable.ic_my_a_i_learn_more_6, subtitle6);
                                // listOf wraps the array as a fixed-size list, so newItems cannot
                                // be appended to later.
                                List<LearnMoreAdapter.Item> newItems = CollectionsKt.listOf(itemArr);
                                ArrayList arrayList = learnMoreAdapter.items;
                                // The diff is computed against the adapter's still-empty list, so
                                // the result is six insertions at positions 0 to 5.
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LearnMoreAdapter.DiffCallback(arrayList, newItems));
                                // The list is replaced after the diff and before dispatch, so the
                                // adapter already holds the new items when the insert
                                // notifications arrive.
                                arrayList.clear();
                                arrayList.addAll(newItems);
                                diffResult.dispatchUpdatesTo(learnMoreAdapter);
                                // The adapter is attached after its data is in place, so the first
                                // layout binds all six rows.
                                recyclerView2.setAdapter(learnMoreAdapter);
                                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, converting 24dp to
                                // pixels; at density 2.0 that is 48, and the int cast drops any
                                // fraction.
                                int spacing = (int) TypedValue.applyDimension(1, 24.0F,
                                        recyclerView2.getResources().getDisplayMetrics());
                                // Each call to onCreateView builds a new RecyclerView, so this
                                // decoration is added once per view rather than stacking.
                                recyclerView2.addItemDecoration(new SpacingItemDecoration(spacing));
                                FragmentMyAILearnMoreBinding inputBinding3 = this.binding;
                                Intrinsics.checkNotNull(inputBinding3);
                                // The root returned is the same ConstraintLayout that was
                                // inflated, now held by the binding.
                                ConstraintLayout root = (ConstraintLayout) inputBinding3.root;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; the message names the resource
        // of the id checked last.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so it does not hold the destroyed view; any later
        // checkNotNull(binding) would throw until onCreateView runs again.
        this.binding = null;
    }
}
