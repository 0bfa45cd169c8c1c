/*
 * Search categories WEB, NEWS and IMAGES, which tag each AISearchMessage.
 */
package plus.adaptive.bridelin.data.model.search;

public enum AISearchCategory {
    WEB,
    NEWS,
    IMAGES
}
