/*
 * Tests RootxActivity under Robolectric. launch builds and resumes the activity, and text reads a
 * TextView by id. Each test sets up framework state, such as connectivity, battery broadcasts or
 * the host's PATH, around a launch. It then checks what the screen shows or what the activity's
 * public helpers return. Tests whose answer comes from another thread poll the main looper until
 * it arrives.
 */
package com.talmetra.abir.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RootxActivityTest {
	
	private static RootxActivity launch() {
		return Robolectric.buildActivity(RootxActivity.class).setup().get();
	}
	
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	@Test
	public void launchShowsDeviceAndHidesResults() {
		// Runs Lottie's loading on the calling thread, so both animations already have a
		// composition when setup returns.
		LottieTask.EXECUTOR = Runnable::run;
		RootxActivity activity = launch();
		assertEquals(Build.MODEL, text(activity, R.id.devname));
		assertEquals(Build.VERSION.RELEASE, text(activity, R.id.sdstat));
		for (int id : new int[] {R.id.linear14, R.id.linear16, R.id.progressbar1}) {
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
		}
		assertNotNull(((LottieAnimationView) activity.findViewById(R.id.lottie2)).getComposition());
		assertNotNull(((LottieAnimationView) activity.findViewById(R.id.lottie3)).getComposition());
	}
	
	@Test
	public void networkStateShowsWhetherConnected() {
		// Robolectric starts with an active network, so the first launch shows Connected. A second
		// activity is launched after the network is cleared, and the exact text with its trailing
		// space is expected.
		assertEquals("Connected", text(launch(), R.id.internetstat));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("Not Connected ", text(launch(), R.id.internetstat));
	}
	
	@Test
	public void batteryHealthShowsItsWord() {
		Application app = RuntimeEnvironment.getApplication();
		// Sent as sticky before launch, so a receiver registered during setup is handed the
		// cold-health intent at once.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_COLD));
		ActivityController<RootxActivity> controller = Robolectric.buildActivity(RootxActivity.class).setup();
		RootxActivity activity = controller.get();
		// Idling delivers the queued broadcast to the activity's receiver.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("COLD", text(activity, R.id.btrstat));
		// An intent with no health extra must clear the text rather than leave COLD on screen.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", text(activity, R.id.btrstat));
		controller.destroy();
		// After destroy, no receiver may still be registered for battery changes.
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
	}
	
	@Test
	public void checkRootAnswersWhetherSuStarts() throws Exception {
		RootxActivity activity = launch();
		activity.findViewById(R.id.chkbutton).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar1).getVisibility());
		// Polls up to 100 times at 20 ms for the result text, because the answer comes back
		// through the main looper.
		for (int i = 0; i < 100 && text(activity, R.id.result).isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		boolean su = false;
		// The expected answer assumes su starts exactly when an executable file named su exists in
		// some directory on the host's PATH.
		for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
			su |= new File(dir, "su").canExecute();
		}
		TextView result = activity.findViewById(R.id.result);
		assertEquals(su ? "Congratulations! Your Device Has ROOT Access." : "Opps! Your Device Doesn't Have Any ROOT Access", result.getText().toString());
		// Whole ARGB ints are compared, so the text color has to match down to its alpha byte.
		assertEquals(su ? 0xFF4CAF50 : 0xFFF44336, result.getCurrentTextColor());
		// Exactly one of linear14 and linear16 is shown, chosen by the same su flag, and the
		// spinner is hidden once the answer is in.
		assertEquals(View.VISIBLE, activity.findViewById(su ? R.id.linear14 : R.id.linear16).getVisibility());
		assertEquals(View.GONE, activity.findViewById(su ? R.id.linear16 : R.id.linear14).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar1).getVisibility());
	}
	
	@Test
	public void tapsOpenTheirScreens() {
		RootxActivity activity = launch();
		// The three arrays run in parallel: entry i holds the view to tap, the screen it must
		// start and that screen's title.
		int[] taps = {R.id.learnroot, R.id.linear11, R.id.imageview1};
		Class<?>[] screens = {RootlearnActivity.class, HowActivity.class, PvcActivity.class};
		String[] titles = {"What Is Root?", "How To Use", "Privacy Policy"};
		for (int i = 0; i < taps.length; i++) {
			activity.findViewById(taps[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// The screen is built from the captured intent, which checks that it really starts and
			// shows the expected title.
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
			assertEquals(titles[i], text(screen, R.id.title));
		}
	}
	
	@Test
	@SuppressWarnings("deprecation")
	public void helpersAnswerFromTheFramework() {
		RootxActivity activity = launch();
		activity.showMessage("Hello");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// getDip must equal density times the input; for example, 16 on a density of 2 gives 32.
		assertEquals(16 * metrics.density, activity.getDip(16), 0.001f);
		assertEquals(metrics.widthPixels, activity.getDisplayWidthPixels());
		assertEquals(metrics.heightPixels, activity.getDisplayHeightPixels());
		// Equal bounds must return that same bound rather than fail.
		assertEquals(4, activity.getRandom(4, 4));
		View view = activity.findViewById(R.id.chkbutton);
		// X and Y get different offsets so that swapped getLocationX and getLocationY would be
		// caught. The check below that the two differ ensures the test can tell them apart.
		view.setTranslationX(7);
		view.setTranslationY(11);
		int[] location = new int[2];
		view.getLocationInWindow(location);
		assertEquals(location[0], activity.getLocationX(view));
		assertEquals(location[1], activity.getLocationY(view));
		assertTrue(location[0] != location[1]);
		ListView list = new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		// Checking 0 and 2 and then unchecking 0 leaves only position 2. The helper must return it
		// as the double 2.0 in a list, so unchecked entries must be left out.
		list.setItemChecked(0, true);
		list.setItemChecked(2, true);
		list.setItemChecked(0, false);
		assertEquals(Arrays.asList(2.0), activity.getCheckedItemPositionsToArray(list));
	}
}
