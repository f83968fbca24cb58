/*
 * Lets the app be walked through without a device. It dumps every visible, non-empty text, then
 * handles each requested id in turn. The view is looked up in the sheet that is showing first and
 * in the activity second, and then clicked. After the main looper has had time to run, it dumps
 * the screen, any open sheet and any screen of this app that the click started.
 */
package com.talmetra.abir.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here: run with `mvn test -Dtest=Launcher`. It opens
 * RootxActivity as the launcher does and prints the screen, then clicks each view id named in
 * -Dtaps (comma separated) and prints what follows. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	
	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(RootxActivity.class).setup().get();
		print("Screen", activity.getWindow().getDecorView());
		// With no taps property the split gives a single empty string, which is skipped. Empty
		// entries from doubled commas are skipped the same way.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) continue;
			// getIdentifier returns 0 for an unknown name, findViewById finds nothing for it, and
			// the tap is reported as missing.
			int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The sheet is searched first because ids such as b1 live only in it. The isShowing
			// check matters because getLatestDialog still returns a sheet after it has been
			// dismissed.
			View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
			if (view == null) view = activity.findViewById(id);
			if (view == null) {
				System.out.println("No view " + tap);
				continue;
			}
			System.out.println("Tap " + tap);
			view.performClick();
			// The root check answers from a timer thread through the main looper.
			for (int i = 0; i < 10; i++) {
				// Ten rounds of 50 ms give up to about half a second, and each idle runs whatever
				// has been posted to the main thread so far.
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			print("Screen", activity.getWindow().getDecorView());
			dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) print("Sheet", dialog.getWindow().getDecorView());
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent == null) continue;
			// A link launch has data and prints its address. An in-app launch has no data and
			// prints the target's short class name instead.
			System.out.println("Started " + intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getComponent().getShortClassName()));
			// Only screens of this app are built from the intent so their texts can be printed. A
			// launch that leaves the app stops at the printed line.
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
				Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				print(screen.getSimpleName(), Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView());
			}
		}
	}
	
	private static void print(String heading, View root) {
		System.out.println("== " + heading);
		printTexts(root);
	}
	
	private static void printTexts(View view) {
		// isShown is false when any ancestor is hidden, so a GONE branch is skipped as a whole at
		// its root.
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
