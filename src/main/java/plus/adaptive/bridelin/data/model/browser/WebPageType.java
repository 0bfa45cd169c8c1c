/*
 * Two constants, URL and FILE, that tag where a web page comes from.
 */
package plus.adaptive.bridelin.data.model.browser;

public enum WebPageType {
    URL,
    FILE
}
