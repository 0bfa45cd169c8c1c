package app.feed.post;




import plus.adaptive.bridelin.data.model.feed.GCFeedPost;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

public final class GsonProvider {
    public static final GCFeedPostParser feedPostAdapter = new GCFeedPostParser();
    public static final MyAIFeedPostParser myAIPostAdapter = new MyAIFeedPostParser();

    /**
     * Builds a new instance on each call and caches nothing, so callers pay the builder cost every
     * time.
     */
    public static final com.google.gson.Gson getGson() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        // Both parsers are shared static instances, so every instance built here uses the same
        // adapter objects.
        builder.registerTypeAdapter(GCFeedPost.class, feedPostAdapter);
        builder.registerTypeAdapter(MyAIFeed.Post.class, myAIPostAdapter);
        // Builds the instance from the builder's state: the registered adapters, then Gson's
        // default factories (no custom date style is set, so no date adapter is added).
        return builder.create();
    }
}
