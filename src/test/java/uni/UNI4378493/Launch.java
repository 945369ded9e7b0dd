package uni.UNI4378493;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Icon;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example: it does the part of the host runtime, which is not in this repository,
 * under Robolectric. It opens a screen with each theme and posts a push notification.
 * Start it with {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Opens a screen with the given theme, set as an activity sets it: before it is created. */
	static Activity openScreen(int theme) {
		var screen = Robolectric.buildActivity(Activity.class);
		screen.get().setTheme(theme);
		return screen.setup().get();
	}

	static boolean isTranslucent(Activity screen) {
		TypedArray attributes = screen.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
		boolean translucent = attributes.getBoolean(0, false);
		attributes.recycle();
		return translucent;
	}

	/** Posts a push notification with the app's push icons and gives back the one posted. */
	static Notification postPush(Context context) {
		NotificationManager manager = context.getSystemService(NotificationManager.class);
		manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
		manager.notify(1, new Notification.Builder(context, "push")
				.setSmallIcon(R.drawable.push_small)
				.setLargeIcon(Icon.createWithResource(context, R.drawable.push))
				.setContentTitle(context.getString(R.string.app_name))
				.build());
		return manager.getActiveNotifications()[0].getNotification();
	}

	@Test
	public void start() {
		Context app = RuntimeEnvironment.getApplication();
		Resources res = app.getResources();
		ApplicationInfo info = app.getApplicationInfo();
		System.out.println("label: " + app.getPackageManager().getApplicationLabel(info));
		System.out.println("icon: 0x" + Integer.toHexString(info.icon) + " " + res.getResourceName(info.icon));
		System.out.println("DCloudActivityTheme translucent: " + isTranslucent(openScreen(R.style.DCloudActivityTheme)));
		System.out.println("DCloudTranslucentTheme translucent: " + isTranslucent(openScreen(R.style.DCloudTranslucentTheme)));
		Notification push = postPush(app);
		System.out.println("push small icon: " + res.getResourceName(push.getSmallIcon().getResId()));
		System.out.println("push large icon: " + res.getResourceName(push.getLargeIcon().getResId()));
	}
}
