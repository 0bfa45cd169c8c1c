/*
 * Shows paged chat sessions as list rows, each filled in one of three ways depending on the
 * session type. onCreateViewHolder inflates item_my_chat, checks that every required child view
 * exists, and wraps the views in a binding held by ChatSessionViewHolder. onBindViewHolder reads
 * the session for a position, sets the title, a relative date and the time, then shows or hides
 * the avatar, file-image and summary sections for the session's kind. Row clicks go to the public
 * listener field. SessionDiffCallback lets the paging library match rows by session id and rebind
 * them only when the session no longer compares equal.
 */
package app.chat2;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemMyChatBinding;

import dates.DateUtils;

import app.feed.ViewInflater;

import images.ImageLoader;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.chat.ChatSession;

import app.text.ClickBinder;

/**
 * Paging adapter for ChatSession rows; the items and their loading come from the PagingDataAdapter
 * base, fed by the diff callback passed in the constructor.
 */
public final class ChatSessionAdapter extends PagingDataAdapter {
    /**
     * Row click callback; it may stay null, and then clicks do nothing. The click lambda reads
     * this field when the click happens, so assigning it after rows are bound still takes effect.
     */
    public Function1<ChatSession, Unit> listener;

    /**
     * Builds a holder only if the inflated layout has all seventeen checked child views, and
     * throws otherwise.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, "parent", R.layout.item_my_chat, parent, false);
        // missingId is set to the next id before each lookup, so when a lookup returns null it
        // names that exact view. For example, if the barrier and cl_file_image are found but
        // cl_goat_avatar is not, the throw below reports cl_goat_avatar.
        int missingId = R.id.barrier_text_start;
        if ((Barrier) ViewBindings.findChildViewById(v, R.id.barrier_text_start) != null) {
            missingId = R.id.cl_file_image;
            ConstraintLayout clFileImage = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_file_image);
            if (clFileImage != null) {
                missingId = R.id.cl_goat_avatar;
                ConstraintLayout clGoatAvatar = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_goat_avatar);
                if (clGoatAvatar != null) {
                    missingId = R.id.cl_goat_chat_info;
                    ConstraintLayout clBrideLinInfo = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_goat_chat_info);
                    if (clBrideLinInfo != null) {
                        missingId = R.id.cv_iv_file;
                        if ((CardView) ViewBindings.findChildViewById(v, R.id.cv_iv_file) != null) {
                            missingId = R.id.cv_iv_goat_avatar;
                            if ((CardView) ViewBindings.findChildViewById(v, R.id.cv_iv_goat_avatar) != null) {
                                missingId = R.id.cv_iv_goat_chat;
                                CardView cvIvBrideLin = (CardView) ViewBindings.findChildViewById(v, R.id.cv_iv_goat_chat);
                                if (cvIvBrideLin != null) {
                                    missingId = R.id.iv_a_i_badge;
                                    if ((ImageView) ViewBindings.findChildViewById(v, R.id.iv_a_i_badge) != null) {
                                        missingId = R.id.iv_file;
                                        ImageView ivFile = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_file);
                                        if (ivFile != null) {
                                            missingId = R.id.iv_file_chat_icon;
                                            ImageView ivFileChatIcon = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_file_chat_icon);
                                            if (ivFileChatIcon != null) {
                                                missingId = R.id.iv_goat_avatar;
                                                ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_goat_avatar);
                                                if (ivGoatAvatar != null) {
                                                    missingId = R.id.iv_goat_chat;
                                                    ImageView ivBrideLin = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_goat_chat);
                                                    if (ivBrideLin != null) {
                                                        missingId = R.id.ll_file_chat_info;
                                                        LinearLayout llFileChatInfo = (LinearLayout) ViewBindings.findChildViewById(v, R.id.ll_file_chat_info);
                                                        if (llFileChatInfo != null) {
                                                            missingId = R.id.ll_header;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(v, R.id.ll_header) != null) {
                                                                missingId = R.id.tv_date;
                                                                TextView tvDate = (TextView) ViewBindings.findChildViewById(v, R.id.tv_date);
                                                                if (tvDate != null) {
                                                                    missingId = R.id.tv_file_chat_summary;
                                                                    TextView tvFileChatSummary = (TextView) ViewBindings.findChildViewById(v, R.id.tv_file_chat_summary);
                                                                    if (tvFileChatSummary != null) {
                                                                        missingId = R.id.tv_file_name;
                                                                        TextView tvFileName = (TextView) ViewBindings.findChildViewById(v, R.id.tv_file_name);
                                                                        if (tvFileName != null) {
                                                                            missingId = R.id.tv_goat_chat_summary;
                                                                            TextView tvBrideLinSummary = (TextView) ViewBindings.findChildViewById(v, R.id.tv_goat_chat_summary);
                                                                            if (tvBrideLinSummary != null) {
                                                                                missingId = R.id.tv_time;
                                                                                TextView tvTime = (TextView) ViewBindings.findChildViewById(v, R.id.tv_time);
                                                                                if (tvTime != null) {
                                                                                    missingId = R.id.tv_title;
                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, R.id.tv_title);
                                                                                    if (tvTitle != null) {
                                                                                        // The binding takes only the views it stores; the
                                                                                        // barrier, the two card views other than
                                                                                        // cvIvBrideLin, the badge and the header are checked
                                                                                        // for presence but not kept.
                                                                                        ItemMyChatBinding binding = new ItemMyChatBinding((ConstraintLayout) v, clFileImage, clGoatAvatar, clBrideLinInfo, cvIvBrideLin, ivFile, ivFileChatIcon, ivGoatAvatar, ivBrideLin, llFileChatInfo, tvDate, tvFileChatSummary, tvFileName, tvBrideLinSummary, tvTime, tvTitle);
                                                                                        return new ChatSessionViewHolder(binding);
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

        // Reached only after one lookup returned null; getResourceName turns the remembered id
        // into its full resource name for the message.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills one row from the session at this position, choosing the layout branch from the session
     * type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever returns ChatSessionViewHolder, so this cast holds for every
        // holder this adapter gets.
        ChatSessionViewHolder holder = (ChatSessionViewHolder) viewHolder;
        ChatSession session = (ChatSession) getItem(position);
        // getItem can return null, for example for a paging placeholder, and then nothing in the
        // row is set.
        if (session != null) {
            ItemMyChatBinding binding = holder.binding;
            ConstraintLayout root = binding.root;
            // A click hands the session to the listener, if one is set.
            ClickBinder.setOnClick(root, () -> {
                if (listener != null) {
                    listener.invoke(session);
                }
                return Unit.INSTANCE;
            });
            binding.tvTitle.setText(session.getName());
            // A null parse result sets both the date and the time text to null, so both views are
            // cleared.
            Date updatedAt = DateUtils.parseDate(session.getUpdatedAt());
            String dateText;
            if (updatedAt != null) {
                // Today and yesterday are formatted with the same dd.MM.yy pattern as the session
                // date, so matching strings compares whole days and ignores the hour. For example,
                // a session updated at 23:50 yesterday shows the yesterday string, and one from
                // two days ago shows its formatted date.
                Date today = Calendar.getInstance().getTime();
                String todayText = DateUtils.formatDate(today, "dd.MM.yy", 4);
                Calendar calendar = Calendar.getInstance();
                // Field 5 is Calendar.DATE, so this steps back one calendar day and rolls over
                // month and year ends, for example from 1 March to the last day of February.
                calendar.add(5, -1);
                Date yesterday = calendar.getTime();
                String yesterdayText = DateUtils.formatDate(yesterday, "dd.MM.yy", 4);
                dateText = DateUtils.formatDate(updatedAt, "dd.MM.yy", 4);
                if (Objects.equals(todayText, dateText)) {
                    dateText = root.getResources().getString(R.string.today);
                } else if (Objects.equals(yesterdayText, dateText)) {
                    dateText = root.getResources().getString(R.string.yesterday);
                }
            } else {
                dateText = null;
            }

            binding.tvDate.setText(dateText);
            String timeText;
            if (updatedAt != null) {
                // The time is always shown as HH:mm next to the date, including when the date
                // reads as today or yesterday.
                timeText = DateUtils.formatDate(updatedAt, "HH:mm", 4);
            } else {
                timeText = null;
            }

            binding.tvTime.setText(timeText);
            // Turns the type into a small code: BOT is 1, FILE is 2, URL is 3, and null or any
            // other value is -1.
            ChatSession.Type type = session.getType();
            short kind;
            if (type == null) {
                kind = -1;
            } else {
                switch (type) {
                    case BOT:
                        kind = 1;
                        break;
                    case FILE:
                        kind = 2;
                        break;
                    case URL:
                        kind = 3;
                        break;
                    default:
                        kind = -1;
                }
            }

            TextView tvBrideLinSummary = binding.tvBrideLinSummary;
            LinearLayout llFileChatInfo = binding.llFileChatInfo;
            ConstraintLayout clBrideLinInfo = binding.clBrideLinInfo;
            ConstraintLayout clFileImage = binding.clFileImage;
            ConstraintLayout clGoatAvatar = binding.clGoatAvatar;
            // Three layouts: code 1 takes the bot branch at the bottom, codes 2 and 3 share the
            // file or web branch, and any other code shows only the summary text.
            if (kind != 1) {
                if (kind != 2 && kind != 3) {
                    // Fallback layout for a null or unhandled type: no avatar, no file image, just
                    // the bot-style summary block.
                    clGoatAvatar.setVisibility(View.GONE);
                    clFileImage.setVisibility(View.GONE);
                    clBrideLinInfo.setVisibility(View.VISIBLE);
                    llFileChatInfo.setVisibility(View.GONE);
                    tvBrideLinSummary.setText(session.getSummary());
                } else {
                    // File and web sessions show the image column in place of the avatar.
                    clGoatAvatar.setVisibility(View.GONE);
                    clFileImage.setVisibility(View.VISIBLE);
                    AIBrowserBookmark bookmark = session.getBookmark();
                    // Without a bookmark no screenshot is loaded into ivFile.
                    if (bookmark != null) {
                        Context context = root.getContext();
                        String url = bookmark.getUrl();

                        // The page screenshot is stored in the files directory under a name derived from the URL.
                        Uri uri;
                        try {
                            File filesDir = context.getFilesDir();
                            // The file name is the prefix plus the URL's String.hashCode. A
                            // negative hash keeps its minus sign, giving a name such as
                            // brideLinWebPageScreenshot_-12345.jpg. A null URL throws here, is
                            // caught below, and leaves uri null, so no image is loaded.
                            String fileName = "brideLinWebPageScreenshot_" + url.hashCode();
                            uri = Uri.fromFile(new File(filesDir + "/" + fileName + ".jpg"));
                        } catch (NullPointerException e) {
                            uri = null;
                        }

                        if (uri != null) {
                            ImageView ivFile = binding.ivFile;
                            ImageLoader.loadUri(ivFile, uri);
                        }
                    }

                    clBrideLinInfo.setVisibility(View.GONE);
                    llFileChatInfo.setVisibility(View.VISIBLE);
                    // The type is read again to tell FILE apart from URL; code 3 always ends in
                    // the web branch.
                    ChatSession.Type sessionType = session.getType();
                    ChatSession.Type fileType = ChatSession.Type.FILE;
                    ImageView ivFileChatIcon = binding.ivFileChatIcon;
                    TextView tvFileName = binding.tvFileName;
                    String label;
                    String name;
                    // FILE sessions get the file icon and the files label; URL sessions get the
                    // web icon and the web label.
                    if (sessionType == fileType) {
                        ivFileChatIcon.setImageResource(R.drawable.ic_file_2);
                        label = root.getResources().getString(R.string.files);
                        AIBrowserBookmark fileBookmark = session.getBookmark();
                        if (fileBookmark != null) {
                            name = fileBookmark.getName();
                        } else {
                            name = null;
                        }

                        boolean nameBlank;
                        // A name counts as present only if it is non-null and not blank, so a name
                        // made only of spaces shows the bare label.
                        if (name != null && !StringsKt.isBlank(name)) {
                            nameBlank = false;
                        } else {
                            nameBlank = true;
                        }

                        if (nameBlank) {
                            tvFileName.setText(label);
                        } else {
                            // The label and name are joined and only the name is colored white.
                            // With label "Files" and name "Report" the text is "Files - Report"
                            // with 14 characters, so the span runs from 14 - 6 = 8 to 14 and
                            // covers just "Report". Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            SpannableString text = new SpannableString(label + " - " + name);
                            int color = ContextCompat.getColor(root.getContext(), R.color.white);
                            int start = text.length() - name.length();
                            int end = text.length();
                            text.setSpan(new ForegroundColorSpan(color), start, end, 33);
                            tvFileName.setText(text);
                        }
                    } else {
                        ivFileChatIcon.setImageResource(R.drawable.ic_web_search);
                        label = root.getResources().getString(R.string.web);
                        AIBrowserBookmark webBookmark = session.getBookmark();
                        if (webBookmark != null) {
                            name = webBookmark.getName();
                        } else {
                            name = null;
                        }

                        boolean nameBlank;
                        if (name != null && !StringsKt.isBlank(name)) {
                            nameBlank = false;
                        } else {
                            nameBlank = true;
                        }

                        if (nameBlank) {
                            tvFileName.setText(label);
                        } else {
                            // Same coloring as the file case, using the web label, so the span
                            // again starts at the text length minus the name length.
                            SpannableString text = new SpannableString(label + " - " + name);
                            int color = ContextCompat.getColor(root.getContext(), R.color.white);
                            int start = text.length() - name.length();
                            int end = text.length();
                            text.setSpan(new ForegroundColorSpan(color), start, end, 33);
                            tvFileName.setText(text);
                        }
                    }

                    // Both file and web rows show the session summary under the name line.
                    binding.tvFileChatSummary.setText(session.getSummary());
                }
            } else {
                // Bot branch: the avatar block is shown in place of the file image.
                clGoatAvatar.setVisibility(View.VISIBLE);
                clFileImage.setVisibility(View.GONE);
                String avatarUrl = session.getAvatarUrl();
                // A blank avatar URL is treated like null, and no load is started for either.
                if (avatarUrl != null) {
                    if (StringsKt.isBlank(avatarUrl)) {
                        avatarUrl = null;
                    }

                    if (avatarUrl != null) {
                        ImageView ivGoatAvatar = binding.ivGoatAvatar;
                        ImageLoader.loadUrl(ivGoatAvatar, avatarUrl, R.drawable.bg_image_loading_v2);
                    }
                }

                // Bot rows use the summary block and hide the file info line, as the fallback
                // layout does.
                clBrideLinInfo.setVisibility(View.VISIBLE);
                llFileChatInfo.setVisibility(View.GONE);
                tvBrideLinSummary.setText(session.getSummary());
                String imageUrl = session.getImageUrl();
                View cvIvBrideLin = binding.cvIvBrideLin;
                // The image card is hidden for a null or blank image URL. Otherwise it is shown
                // and the image is loaded with bg_image_loading_v2 as the placeholder.
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    cvIvBrideLin.setVisibility(View.GONE);
                } else {
                    cvIvBrideLin.setVisibility(View.VISIBLE);
                    ImageView ivBrideLin = binding.ivBrideLin;
                    ImageLoader.loadUrl(ivBrideLin, imageUrl, R.drawable.bg_image_loading_v2);
                }
            }
        }
    }

    /**
     * Passes the diff callback to the paging base, which uses it to work out row changes between
     * page updates.
     */
    public ChatSessionAdapter() {
        super(new SessionDiffCallback());
    }

    public interface SessionListener {
    }

    /**
     * Keeps the binding created in onCreateViewHolder, so binding a row reuses the stored views
     * and does not look them up again.
     */
    public final class ChatSessionViewHolder extends RecyclerView.ViewHolder {
        public final ItemMyChatBinding binding;

        public ChatSessionViewHolder(ItemMyChatBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Row identity is the session id, and row content is the whole session.
     */
    public static final class SessionDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ChatSession oldSession = (ChatSession) oldItem;
            ChatSession newSession = (ChatSession) newItem;
            // Relies on ChatSession's equals, so a change to any field that equals compares makes
            // the row bind again.
            return Objects.equals(oldSession, newSession);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ChatSession oldSession = (ChatSession) oldItem;
            ChatSession newSession = (ChatSession) newItem;
            // Sessions with the same id are treated as the same row, even if other fields differ.
            // Objects.equals also treats two null ids as equal.
            return Objects.equals(oldSession.getId(), newSession.getId());
        }
    }
}
