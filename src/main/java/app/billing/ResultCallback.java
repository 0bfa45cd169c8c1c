/*
 * Outcome callback: failure carries a Throwable, success carries nothing.
 */
package app.billing;

public interface ResultCallback {
    void onFailure(Throwable throwable);

    void onSuccess();
}
