package app.feed.post;

import g9.i_2;
import g9.j_2;

import j9.q_2;
import j9.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import plus.adaptive.bridelin.data.model.feed.GCFeedPost;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

public final class GsonProvider {
    public static final GCFeedPostParser feedPostAdapter = new GCFeedPostParser();
    public static final MyAIFeedPostParser myAIPostAdapter = new MyAIFeedPostParser();

    /**
     * Builds a new instance on each call and caches nothing, so callers pay the builder cost every
     * time.
     */
    public static final i_2 getGson() {
        j_2 builder = new j_2();
        // Both parsers are shared static instances, so every instance built here uses the same
        // adapter objects.
        builder.a(feedPostAdapter, GCFeedPost.class);
        builder.a(myAIPostAdapter, MyAIFeed.Post.class);
        // Builds the instance directly from the builder's state, adding date adapters
        // only when both styles differ from 2.
        ArrayList factories = builder.e;
        int size = factories.size();
        ArrayList extraFactories = builder.f;
        // Three extra slots hold the date factory and the two optional extra date factories, so
        // appending them never grows the list.
        int capacity = extraFactories.size() + size + 3;
        ArrayList combined = new ArrayList<>(capacity);
        combined.addAll(factories);
        // The combined list holds the builder's factories in reverse order, then the extra
        // factories in reverse, so the adapters registered last are tried first.
        Collections.reverse(combined);
        ArrayList extraReversed = new ArrayList<>(extraFactories);
        Collections.reverse(extraReversed);
        combined.addAll(extraReversed);
        boolean extraDateTypes = l9.d_2.a;
        j9.d_2.a_2 defaultDateType = j9.d_2.a_2.b;
        int dateStyle = builder.g;
        // A style of 2 skips the date adapter entirely, so a custom date format needs both the
        // date style and the time style set to a value other than 2.
        if (dateStyle != 2) {
            int timeStyle = builder.h;
            if (timeStyle != 2) {
                j9.d_2 dateAdapter = new j9.d_2<>(defaultDateType, dateStyle, timeStyle);
                s_2 baseFactory = q_2.a;
                s_2 dateFactory = new s_2(Date.class, dateAdapter);
                s_2 firstExtraFactory;
                s_2 secondExtraFactory;
                if (extraDateTypes) {
                    j9.d_2.a_2 firstExtraType = l9.d_2.c_3;
                    firstExtraType.getClass();
                    j9.d_2 firstExtraAdapter = new j9.d_2<>(firstExtraType, dateStyle, timeStyle);
                    Class firstExtraClass = firstExtraType.a;
                    firstExtraFactory = new s_2(firstExtraClass, firstExtraAdapter);
                    j9.d_2.a_2 secondExtraType = l9.d_2.b;
                    secondExtraType.getClass();
                    j9.d_2 secondExtraAdapter = new j9.d_2<>(secondExtraType, dateStyle, timeStyle);
                    Class secondExtraClass = secondExtraType.a;
                    secondExtraFactory = new s_2(secondExtraClass, secondExtraAdapter);
                } else {
                    firstExtraFactory = null;
                    secondExtraFactory = null;
                }
                combined.add(dateFactory);
                // The two extra factories are appended only when the same flag that built them is
                // set, so null is never added.
                if (extraDateTypes) {
                    combined.add(firstExtraFactory);
                    combined.add(secondExtraFactory);
                }
            }
        }
        return new i_2(builder.a, builder.c, builder.d, builder.i, builder.j, builder.b, factories, extraFactories, combined, builder.k, builder.l);
    }
}
