/*
 * Starts StubServer on the port taken from AppConfig.serverUrl, launches the app and walks the
 * splash, start and tap-to-start screens, saving each with show once its list has children. Each
 * step hands its activity to follow to get the next screen, so the order is fixed. Permissions are
 * granted on the splash before it is followed, and the start screen's button is clicked before it
 * is followed.
 */
package host;

import static host.AndroidHost.follow;
import static host.AndroidHost.grantRequestedPermissions;
import static host.AndroidHost.launchApp;
import static host.AndroidHost.show;
import static host.AndroidHost.shownDialog;
import static host.AndroidHost.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * The README's start: the backend stand-in on the port of the app's server_url setting, then the app as
 * Android runs it (its Application, then the launcher activity), through the start flow to the
 * tap-to-start screen, showing each screen. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Uri.getPort returns -1 when the URL has no explicit port, so the setting is expected to
        // carry one.
        StubServer server = StubServer.start(Uri.parse(AppConfig.serverUrl).getPort());
        try {
            Activity splash = launchApp();
            show(splash, "1-splash");
            grantRequestedPermissions(splash);

            Activity start = follow(splash);
            RecyclerView moreApps = start.findViewById(R.id.rv_moreapps);
            waitFor(() -> moreApps.getChildCount() > 0, "the more-apps list");
            show(start, "2-start");
            // A dialog over the start screen is confirmed with its positive button before
            // btn_start is clicked.
            if (shownDialog() != null) {
                ((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            start.findViewById(R.id.btn_start).performClick();

            Activity tapToStart = follow(start);
            RecyclerView localAds = tapToStart.findViewById(R.id.localad_recyclerview);
            waitFor(() -> localAds.getChildCount() > 0, "the tap-to-start app list");
            show(tapToStart, "3-tap-to-start");
        } finally {
            // This sits in finally so the server is stopped even when a wait or a cast throws.
            server.stop();
        }
    }
}
