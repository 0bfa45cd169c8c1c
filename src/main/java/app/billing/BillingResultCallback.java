package app.billing;

import ga.Function0;

import ha.Intrinsics;

import w9.Unit;

/**
 * Maps billing setup results onto optional success and failure actions.
 */
public final class BillingResultCallback implements a3.g_2 {

    public final Function0<Unit> onSuccessAction;

    public final Function0<Unit> onFailureAction;

    public BillingResultCallback(Function0<Unit> onSuccessAction, Function0<Unit> onFailureAction) {
        this.onSuccessAction = onSuccessAction;
        this.onFailureAction = onFailureAction;
    }

    // A lost connection is ignored.
    @Override
    public final void b() {

    }

    // Response code 0 means the setup succeeded.
    @Override
    public final void a(com.android.billingclient.api.c billingResult) {
        Intrinsics.f(billingResult, "billingResult");
        // Any other code runs the failure action. Either action may be null, and then nothing
        // runs.
        if (billingResult.a == 0) {
            Function0<Unit> function0 = this.onSuccessAction;
            if (function0 != null) {
                function0.invoke();
                return;
            }
            return;
        }
        Function0<Unit> function02 = this.onFailureAction;
        if (function02 != null) {
            function02.invoke();
        }
    }

}
