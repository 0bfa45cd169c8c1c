/*
 * Binds an already-inflated profile card: bind checks that every expected child view exists under
 * the given root, then returns a binding holding the fourteen views callers use. The checks run in
 * a fixed order inside nested ifs, with i set to each id just before its lookup. The first null
 * lookup drops out of the nesting to a single throw that names that id. Some views are only
 * checked for presence and not stored, so a layout that lacks one of them still fails to bind. The
 * constructor only copies its arguments into final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

public final class GoatProfileBinding {
    /**
     * The root card itself; bind casts the view it receives to CardView and stores it here.
     */
    public final CardView cardView;
    /**
     * Filled from cl_btn_chat, cl_btn_settings and cl_btn_share. The iv_btn_* and tv_btn_* views
     * are checked by bind, but no field keeps them.
     */
    public final ConstraintLayout chatButton;
    public final ConstraintLayout settingsButton;
    public final ConstraintLayout shareButton;
    /**
     * Filled from iv_goat_avatar. The cl_iv_goat_avatar and cv_iv_goat_avatar views are checked
     * but not kept.
     */
    public final ImageView avatarImage;
    public final ImageView backgroundImage;
    public final ImageView verifiedBadge;
    public final LinearLayout actionButtons;
    /**
     * Filled from rv_tags. The binding keeps only the view, so setting up its adapter and layout
     * manager happens outside this class.
     */
    public final RecyclerView tagsList;
    public final TextView nameText;
    public final TextView nicknameText;
    public final TextView headerText;
    /**
     * bind requires cl_msg_cnt, iv_msg_cnt, cl_user_cnt and iv_user_cnt, but only the two
     * counters' text views are stored, here and in userCountText.
     */
    public final TextView messageCountText;
    public final TextView userCountText;

    /**
     * Stores each argument in the field at the same position without checks, so calling it
     * directly with nulls yields a binding with null fields. bind never passes null, because every
     * stored view has already passed its null test.
     */
    public GoatProfileBinding(CardView cardView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.cardView = cardView;
        this.chatButton = constraintLayout;
        this.settingsButton = constraintLayout2;
        this.shareButton = constraintLayout3;
        this.avatarImage = imageView;
        this.backgroundImage = imageView2;
        this.verifiedBadge = imageView3;
        this.actionButtons = linearLayout;
        this.tagsList = recyclerView;
        this.nameText = textView;
        this.nicknameText = textView2;
        this.headerText = textView3;
        this.messageCountText = textView4;
        this.userCountText = textView5;
    }

    /**
     * Requires view to be the card root, which is cast to CardView at the end. It searches that
     * root's children with ViewBindings.findChildViewById, which returns null when none of them
     * has the id.
     */
    public static GoatProfileBinding bind(View view) {
        // i is overwritten just before each lookup, so when a lookup returns null the throw at the
        // end reads the id that failed. For example, a layout without cl_btn_settings passes the
        // first check, sets i to cl_btn_settings, fails, and reports that id.
        int i = R.id.cl_btn_chat;
        // Each cast also checks the view's class. A view with the right id but the wrong type
        // throws ClassCastException here, not the NullPointerException below.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_btn_chat);
        if (constraintLayout != null) {
            i = R.id.cl_btn_settings;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_btn_settings);
            if (constraintLayout2 != null) {
                i = R.id.cl_btn_share;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_btn_share);
                if (constraintLayout3 != null) {
                    i = R.id.cl_iv_goat_avatar;
                    // Presence-only check: the result is not kept, but a missing cl_iv_goat_avatar
                    // still aborts binding with its id in the message.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_iv_goat_avatar)) != null) {
                        i = R.id.cl_msg_cnt;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_msg_cnt)) != null) {
                            i = R.id.cl_user_cnt;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_user_cnt)) != null) {
                                i = R.id.cv_iv_goat_avatar;
                                if (((CardView) ViewBindings.findChildViewById(view, R.id.cv_iv_goat_avatar)) != null) {
                                    i = R.id.iv_a_i_badge;
                                    // iv_a_i_badge is verified here and never stored, unlike
                                    // iv_verified_badge further down.
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_a_i_badge)) != null) {
                                        i = R.id.iv_btn_chat;
                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_chat)) != null) {
                                            i = R.id.iv_btn_settings;
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_settings)) != null) {
                                                i = R.id.iv_btn_share;
                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_share)) != null) {
                                                    i = R.id.iv_goat_avatar;
                                                    // The first image that is kept. Its lookup result is
                                                    // held in a local because it is passed to the
                                                    // constructor later.
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat_avatar);
                                                    if (imageView != null) {
                                                        i = R.id.iv_goat_bg;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat_bg);
                                                        if (imageView2 != null) {
                                                            i = R.id.iv_msg_cnt;
                                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_msg_cnt)) != null) {
                                                                i = R.id.iv_user_cnt;
                                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_user_cnt)) != null) {
                                                                    i = R.id.iv_verified_badge;
                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_verified_badge);
                                                                    if (imageView3 != null) {
                                                                        i = R.id.ll_action_btns;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_action_btns);
                                                                        if (linearLayout != null) {
                                                                            i = R.id.ll_footer;
                                                                            // ll_footer is the only LinearLayout checked without
                                                                            // being kept; ll_action_btns above is the one
                                                                            // stored.
                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_footer)) != null) {
                                                                                i = R.id.rv_tags;
                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_tags);
                                                                                if (recyclerView != null) {
                                                                                    i = R.id.tv_btn_chat;
                                                                                    // The three button labels come after the list in the
                                                                                    // lookup order, so a layout missing both rv_tags and
                                                                                    // tv_btn_chat reports rv_tags.
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_btn_chat)) != null) {
                                                                                        i = R.id.tv_btn_settings;
                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_btn_settings)) != null) {
                                                                                            i = R.id.tv_btn_share;
                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_btn_share)) != null) {
                                                                                                i = R.id.tv_goat_name;
                                                                                                // The last five lookups feed the five TextView
                                                                                                // fields in the constructor's argument order: name,
                                                                                                // nickname, header, message count and user count.
                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goat_name);
                                                                                                if (textView != null) {
                                                                                                    i = R.id.tv_goat_nickname;
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goat_nickname);
                                                                                                    if (textView2 != null) {
                                                                                                        i = R.id.tv_header;
                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
                                                                                                        if (textView3 != null) {
                                                                                                            i = R.id.tv_msg_cnt;
                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg_cnt);
                                                                                                            if (textView4 != null) {
                                                                                                                i = R.id.tv_user_cnt;
                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_cnt);
                                                                                                                if (textView5 != null) {
                                                                                                                    // Reached only when all twenty-seven lookups have
                                                                                                                    // succeeded. Casting view to CardView throws
                                                                                                                    // ClassCastException if bind is given a root of
                                                                                                                    // another type.
                                                                                                                    return new GoatProfileBinding((CardView) view, constraintLayout, constraintLayout2, constraintLayout3, imageView, imageView2, imageView3, linearLayout, recyclerView, textView, textView2, textView3, textView4, textView5);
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
                }
            }
        }
        // A missing view is reported as a NullPointerException; getResourceName turns i into the
        // resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
