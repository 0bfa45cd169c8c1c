/*
 * Bridges the billing client's setup callback to two optional actions: a setup result with
 * response code 0 runs the success action, any other code runs the failure action, and a
 * disconnect runs neither.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.android.billingclient.api.BillingClientStateListener;

public final class BillingResultCallback implements BillingClientStateListener {

    /**
     * May be null; then a successful setup does nothing.
     */
    public final Function0<Unit> onSuccessAction;

    public final Function0<Unit> onFailureAction;

    public BillingResultCallback(Function0<Unit> onSuccessAction, Function0<Unit> onFailureAction) {
        this.onSuccessAction = onSuccessAction;
        this.onFailureAction = onFailureAction;
    }

    // A lost connection is ignored.
    @Override
    public final void onBillingServiceDisconnected() {

    }

    // Response code 0 means the setup succeeded.
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            Function0<Unit> function0 = this.onSuccessAction;
            if (function0 != null) {
                function0.invoke();
                return;
            }
            // Returning here keeps a successful setup from reaching the failure action.
            return;
        }
        // Any nonzero code, such as 3, lands here.
        Function0<Unit> function02 = this.onFailureAction;
        if (function02 != null) {
            function02.invoke();
        }
    }

}
