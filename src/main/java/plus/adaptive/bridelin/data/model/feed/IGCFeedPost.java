package plus.adaptive.bridelin.data.model.feed;

import java.io.Serializable;
import java.util.List;

import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;

/**
 * Serializable feed entry pairing a goat with its messages and likes.
 */
public interface IGCFeedPost extends Serializable {

    Goat getGoat();

    int getLikeCount();

    List<Message> getMessages();

    boolean isFavorite();

    /**
     * Favorite is the only mutable field the interface exposes.
     */
    void setFavorite(final boolean favorite);
}
