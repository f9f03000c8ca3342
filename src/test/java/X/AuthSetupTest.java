package X;

import static org.junit.Assert.assertEquals;

import com.facebook.auth.viewercontext.ViewerContext;
import com.lorletix.assistant.launcher.Delivery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy service's sign-in: the viewer context follows the device account. */
@RunWith(RobolectricTestRunner.class)
public class AuthSetupTest {
    @Test
    public void viewerContextIsEmptyUntilSignedInAndThenCarriesTheAccountsToken() {
        AuthClient client = new AuthClient();
        AuthSetup.configure(client, client.config, 33);
        assertEquals(ViewerContext.EMPTY, client.getViewerContextSource().load());
        Delivery.account("tok-1");
        assertEquals(new ViewerContext("tok-1", "0"), client.getViewerContextSource().load());
        Delivery.user("4242");
        assertEquals(new ViewerContext("tok-1", "4242"), client.getViewerContextSource().load());
    }
}
