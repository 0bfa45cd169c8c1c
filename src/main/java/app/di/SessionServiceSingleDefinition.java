package app.di;

import android.app.Application;
import app.network.api.UploadApi;
import repository.FileRepository;

/**
 * Factory for the file repository; Application, upload API and coroutine dependency are resolved
 * in constructor order.
 */
public final class SessionServiceSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final SessionServiceSingleDefinition INSTANCE = new SessionServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        return new FileRepository((Application) single.a(null, ha.s_2.a(Application.class), null),
                (UploadApi) single.a(null, ha.s_2.a(UploadApi.class), null),
                (kotlinx.coroutines.d0_2) single.a(null, ha.s_2.a(kotlinx.coroutines.d0_2.class), null));
    }

    public SessionServiceSingleDefinition() {
        super(2);
    }
}
