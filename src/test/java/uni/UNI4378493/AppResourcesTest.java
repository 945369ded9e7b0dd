/*
 * Robolectric tests that check the app's generated resources, label, icon, theme translucency and
 * push notification icons against the Android runtime. Every test works from the shared
 * application context and its Resources, and uses the Launch helpers to open themed screens and
 * post a notification.
 */
package uni.UNI4378493;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes BitmapFactory really decode the push images, so their null checks
 * mean something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppResourcesTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final Resources res = app.getResources();

	@Test
	public void everyIdOfRResolvesToItsTypeAndName() throws IllegalAccessException {
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getDeclaredFields()) {
				// R's nested classes hold static int fields, so the field is read with no
				// instance.
				int id = field.getInt(null);
				String name = field.getName();
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
				assertEquals(name, res.getResourceEntryName(id));
				// Looking up by name and type must give back the same id; the field name labels
				// any failure.
				assertEquals(name, id, res.getIdentifier(name, type.getSimpleName(), app.getPackageName()));
				if (name.startsWith("agc_")) {
					// Every string whose name starts with agc_ must resolve to an empty value.
					assertEquals(name, "", res.getString(id));
				}
			}
		}
	}

	@Test
	public void theAppShowsItsLabelAndIcon() {
		assertEquals("UNI4378493", app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
		assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
	}

	@Test
	public void onlyTheTranslucentThemeOpensATranslucentScreen() {
		// isTranslucent reads false when the theme leaves windowIsTranslucent unset.
		assertFalse(Launch.isTranslucent(Launch.openScreen(R.style.DCloudActivityTheme)));
		assertTrue(Launch.isTranslucent(Launch.openScreen(R.style.DCloudTranslucentTheme)));
	}

	@Test
	public void aPushNotificationCarriesBothPushIcons() {
		Notification push = Launch.postPush(app);
		assertEquals(R.drawable.push_small, push.getSmallIcon().getResId());
		assertEquals(R.drawable.push, push.getLargeIcon().getResId());
		assertNotNull(BitmapFactory.decodeResource(res, R.drawable.push_small));
		assertNotNull(BitmapFactory.decodeResource(res, R.drawable.push));
	}
}
