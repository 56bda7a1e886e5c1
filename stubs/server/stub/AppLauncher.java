package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.AdsConfig;
import app.ui.AppItem;

import com.tl.touchongirl.second.Activty_Loader;
import com.tl.touchongirl.second.R;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's host, standing in for the Android device: starts the stub server, points the
 * app's server setting at it, launches the manifest's launcher activity and starts each activity
 * the app asks for, running the main looper until the loader screen has filled its lists, then
 * prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0, Paths.get(System.getProperty("stub.data", "stubs/data.tsv")));
        AdsConfig.serverUrl = server.url();
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        long end = System.currentTimeMillis() + 30000;
        while (!loaded(activity) && System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next != null ? launch(next) : activity;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        if (activity instanceof Activty_Loader) {
            Activty_Loader loader = (Activty_Loader) activity;
            System.out.println("Promoted apps (recycle_ad):");
            for (AppItem item : loader.apps) {
                System.out.println("  " + item.appName + "  " + item.iconUrl);
            }
            System.out.println("More apps (lst):");
            ListView list = loader.appList;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.appname)).getText());
            }
        }
        server.stop();
    }

    public static boolean loaded(Activity activity) {
        return activity instanceof Activty_Loader && ((Activty_Loader) activity).moreAppAdapter != null
                && ((Activty_Loader) activity).appListAdapter != null;
    }

    /**
     * Unlike Android, which pauses and stops the activity that started another, this brings each
     * new one up to resumed and leaves the earlier one resumed.
     */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
