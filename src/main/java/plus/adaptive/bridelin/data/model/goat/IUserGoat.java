package plus.adaptive.bridelin.data.model.goat;

import java.io.Serializable;
import java.util.List;

/**
 * A user-owned goat with visibility and social links on top of IGoat.
 */
public interface IUserGoat extends IGoat {

    interface ISocialMediaLink extends Serializable {

        String getLink();

        Type getType();

        enum Type {
            INSTAGRAM,
            LINKEDIN,
            WEB,
            BLOG
        }
    }

    interface IFile extends Serializable {

        String getName();

        String getSourceUrl();
    }

    /**
     * Boxed Boolean, so a null value is possible and unboxing it throws.
     */
    Boolean isPublic();

    List<ISocialMediaLink> getSocialMediaLinks();
}
