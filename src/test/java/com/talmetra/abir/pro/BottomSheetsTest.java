/*
 * Checks the bottom sheets that RootxActivity opens from its icons and its device-info text. Each
 * test clicks a view, takes the newest dialog from Robolectric and checks the title in t1. It then
 * clicks b1 and b2 and checks whether each starts an ACTION_VIEW intent or closes the sheet. Every
 * sheet is searched with the same ids, t1, t2, i1, b1 and b2, and the parts a sheet does not use
 * are expected to be GONE.
 */
package com.talmetra.abir.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetsTest {
	
	private RootxActivity activity;
	
	@Before
	public void launch() {
		// setup drives the activity through create, start and resume, so click listeners are
		// attached before any test clicks.
		activity = Robolectric.buildActivity(RootxActivity.class).setup().get();
	}
	
	private Dialog open(int id) {
		// The click has to show the dialog at once. If it does not, getLatestDialog returns an
		// older dialog or null and the assertion below fails.
		activity.findViewById(id).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		return sheet;
	}
	
	private static String text(Dialog sheet, int id) {
		return ((TextView) sheet.findViewById(id)).getText().toString();
	}
	
	private void assertViewStarted(String address) {
		// getNextStartedActivity takes the intent off the queue, so two calls in one test check
		// two launches in the order they happened.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
	}
	
	@Test
	public void moreAppsLinksToTheStoreAndCloses() {
		Dialog sheet = open(R.id.imageview4);
		assertEquals("More apps by Sample Labs.", text(sheet, R.id.t1));
		sheet.findViewById(R.id.b1).performClick();
		assertViewStarted("https://play.google.com/store/apps/dev?id=0000000000000000000");
		// After b1 has started its link, the second button must close the sheet, not start another
		// intent.
		sheet.findViewById(R.id.b2).performClick();
		assertFalse(sheet.isShowing());
	}
	
	@Test
	public void aboutHasOneButtonThatCloses() {
		Dialog sheet = open(R.id.imageview2);
		assertEquals("About Us", text(sheet, R.id.t1));
		assertEquals(View.GONE, sheet.findViewById(R.id.b2).getVisibility());
		sheet.findViewById(R.id.b1).performClick();
		assertFalse(sheet.isShowing());
	}
	
	@Test
	public void connectLinksToBothAddresses() {
		Dialog sheet = open(R.id.imageview3);
		assertEquals("Connect With Us!", text(sheet, R.id.t1));
		sheet.findViewById(R.id.b1).performClick();
		assertViewStarted("https://www.facebook.com/samplelabs");
		sheet.findViewById(R.id.b2).performClick();
		assertViewStarted("https://samplelabs.example/?m=1");
	}
	
	@Test
	public void deviceInformationShowsModelAndResolution() {
		Dialog sheet = open(R.id.textview2);
		assertEquals("Full Device Information", text(sheet, R.id.t1));
		DisplayMetrics metrics = new DisplayMetrics();
		// The expected resolution is read from the same default display, so the check holds
		// whatever screen size Robolectric reports.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		String info = text(sheet, R.id.t2);
		// The trailing newline in each contains check ties the value to the end of its line. A
		// longer model name that only begins with Build.MODEL would therefore not pass.
		assertTrue(info, info.contains("MODEL: " + Build.MODEL + "\n"));
		assertTrue(info, info.contains("Screen Resolution: " + metrics.widthPixels + "x" + metrics.heightPixels + "\n"));
		assertEquals(View.GONE, sheet.findViewById(R.id.i1).getVisibility());
		assertEquals(View.GONE, sheet.findViewById(R.id.b2).getVisibility());
		sheet.findViewById(R.id.b1).performClick();
		assertFalse(sheet.isShowing());
	}
}
