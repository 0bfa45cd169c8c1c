/*
 * Two image generation kinds, COVER and BACKGROUND, used as plain tags.
 */
package plus.adaptive.bridelin.data.model.image;

public enum ImageGenerationType {
    COVER,
    BACKGROUND
}
