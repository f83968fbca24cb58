/*
 * Shows one screen that reports the device's model, Android release, network state and battery
 * health, and tests for root access when the check button is pressed. onCreate inflates the
 * layout, binds every view in initialize, and then styles and fills those views in
 * initializeLogic. The root test runs once per press: it is delayed on the shared Timer and then
 * posted back to the UI thread. A battery broadcast receiver is registered on the application
 * context in initializeLogic and unregistered in onDestroy, where the Timer is also cancelled.
 * Four buttons open bottom sheets that all reuse one layout and differ only in text, images and
 * button actions.
 */
package com.talmetra.abir.pro;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RootxActivity extends AppCompatActivity {
	
	/**
	 * Single Timer shared by every root-check press; each press queues a new task on its one
	 * background thread, and onDestroy cancels it so no queued check runs after the screen is
	 * gone.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear5;
	private TextView title;
	private LinearLayout toolbox;
	private TextView textview2;
	private LinearLayout results;
	private ProgressBar progressbar1;
	private TextView chkbutton;
	private TextView learnroot;
	private LinearLayout linear11;
	private LinearLayout linear10;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private TextView device;
	private TextView devname;
	private TextView internet;
	private TextView internetstat;
	private TextView sd;
	private TextView sdstat;
	private TextView battery_info;
	private TextView btrstat;
	private LinearLayout linear14;
	private LinearLayout linear16;
	private LinearLayout linear15;
	private LottieAnimationView lottie2;
	private LottieAnimationView lottie3;
	private TextView result;
	private TextView textview1;
	private LinearLayout banner;
	private ImageView imageview1;
	private ImageView imageview4;
	private ImageView imageview2;
	private ImageView imageview3;
	
	/**
	 * Built in initialize and used once in initializeLogic; its listener's callbacks are empty, so
	 * no response changes the screen.
	 */
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	/**
	 * Replaced by a new task on every check press; the field only holds the latest one, and
	 * earlier tasks still run if they are already queued.
	 */
	private TimerTask abirxtime;
	private TimerTask t1;
	private TimerTask t2;
	private AlertDialog.Builder d4;
	/**
	 * Kept as a field so onDestroy can unregister the same instance that initializeLogic
	 * registered.
	 */
	private BroadcastReceiver batteryReceiver;
	
	private String url = "";
	private String device_details = "";
	private String info = "";
	private String Green = "";
	
	/**
	 * These intents are created once and re-targeted with setAction and setClass on each click, so
	 * each one always carries the last class set on it.
	 */
	private Intent to_info = new Intent();
	private Intent tolearn = new Intent();
	private Intent to_pvc = new Intent();
	private Intent to_how = new Intent();
	private Intent intent = new Intent();
	private Intent to_us = new Intent();
	
	/**
	 * Order matters: the layout must be inflated before initialize calls findViewById, and
	 * initialize must fill the fields before initializeLogic dereferences them.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rootx);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view field and attaches all click handlers; nothing here reads device state,
	 * which happens later in initializeLogic.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear5 = findViewById(R.id.linear5);
		title = findViewById(R.id.title);
		toolbox = findViewById(R.id.toolbox);
		textview2 = findViewById(R.id.textview2);
		results = findViewById(R.id.results);
		progressbar1 = findViewById(R.id.progressbar1);
		chkbutton = findViewById(R.id.chkbutton);
		learnroot = findViewById(R.id.learnroot);
		linear11 = findViewById(R.id.linear11);
		linear10 = findViewById(R.id.linear10);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		linear8 = findViewById(R.id.linear8);
		linear9 = findViewById(R.id.linear9);
		device = findViewById(R.id.device);
		devname = findViewById(R.id.devname);
		internet = findViewById(R.id.internet);
		internetstat = findViewById(R.id.internetstat);
		sd = findViewById(R.id.sd);
		sdstat = findViewById(R.id.sdstat);
		battery_info = findViewById(R.id.battery_info);
		btrstat = findViewById(R.id.btrstat);
		linear14 = findViewById(R.id.linear14);
		linear16 = findViewById(R.id.linear16);
		linear15 = findViewById(R.id.linear15);
		lottie2 = findViewById(R.id.lottie2);
		lottie3 = findViewById(R.id.lottie3);
		result = findViewById(R.id.result);
		textview1 = findViewById(R.id.textview1);
		banner = findViewById(R.id.banner);
		imageview1 = findViewById(R.id.imageview1);
		imageview4 = findViewById(R.id.imageview4);
		imageview2 = findViewById(R.id.imageview2);
		imageview3 = findViewById(R.id.imageview3);
		net = new RequestNetwork(this);
		d4 = new AlertDialog.Builder(this);
		
		// Tapping this label opens the full device-information sheet built by _device_info.
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_device_info();
			}
		});
		
		// Shows the spinner at once, then runs the root test 100 ms later so the spinner is drawn
		// before the blocking exec call.
		chkbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				progressbar1.setVisibility(View.VISIBLE);
				abirxtime = new TimerTask() {
					@Override
					public void run() {
						// TimerTask.run executes on the Timer's own thread, so all view updates
						// are posted back to the UI thread here.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressbar1.setVisibility(View.GONE);
								// Root is assumed present when the su binary can be started
								try {
									// If starting the process throws (for example an IOException
									// because no su binary is found), control jumps to the catch
									// branch; on success the process is destroyed at once and only
									// the fact that it started is used.
									Runtime.getRuntime().exec("su").destroy();
									result.setText("Congratulations! Your Device Has ROOT Access.");
									// Shows the success animation row, which initializeLogic hid
									// at startup; the failure row is shown instead in the catch
									// branch.
									linear14.setVisibility(View.VISIBLE);
									result.setTextColor(0xFF4CAF50);
								} catch (Exception e2) {
									result.setText("Opps! Your Device Doesn't Have Any ROOT Access");
									linear16.setVisibility(View.VISIBLE);
									result.setTextColor(0xFFF44336);
								}
							}
						});
					}
				};
				// Delay of 100 ms; scheduling on a Timer that onDestroy has cancelled would throw
				// IllegalStateException, but the button is only reachable while the activity is
				// alive.
				_timer.schedule(abirxtime, 100);
			}
		});
		
		learnroot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tolearn.setAction(Intent.ACTION_VIEW);
				tolearn.setClass(getApplicationContext(), RootlearnActivity.class);
				startActivity(tolearn);
			}
		});
		
		// Explicit-class intents open the help screens inside this app; ACTION_VIEW is set
		// alongside the class, but the class alone picks the target.
		linear11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				to_how.setAction(Intent.ACTION_VIEW);
				to_how.setClass(getApplicationContext(), HowActivity.class);
				startActivity(to_how);
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				to_pvc.setAction(Intent.ACTION_VIEW);
				to_pvc.setClass(getApplicationContext(), PvcActivity.class);
				startActivity(to_pvc);
			}
		});
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The four bottom sheets in this file share the bottom_sheet_p1 layout and look up
				// the same child ids, so any layout change must keep t1, t2, b1, b2, i1 and bg.
				BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(RootxActivity.this);
				View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
				bottomSheetDialog.setContentView(bottomSheetView);
				// Clears the sheet container's default background so that the rounded drawable
				// later set on bg shows its corners.
				bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).
				setBackgroundResource(android.R.color.transparent);
				final TextView t1 = (TextView) bottomSheetView.findViewById(R.id.t1);
				final TextView t2 = (TextView) bottomSheetView.findViewById(R.id.t2);
				final TextView b1 = (TextView) bottomSheetView.findViewById(R.id.b1);
				final TextView b2 = (TextView) bottomSheetView.findViewById(R.id.b2);
				final ImageView i1 = (ImageView) bottomSheetView.findViewById(R.id.i1);
				final LinearLayout bg = (LinearLayout) bottomSheetView.findViewById(R.id.bg);
				t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				i1.setImageResource(R.drawable.icn);
				t1.setText("More apps by Sample Labs.");
				t2.setText("Are you enjoying this app? If you enjoy then please rate our app. Don't hesitate to send feedback about bugs. Also visit our play console for more exciting apps!");
				b1.setText("Visit Play Console");
				b2.setText("Visit Later");
				// Radius 15 px with a zero stroke on bg, so only the white fill and the ripple
				// colour apply.
				_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
				_rippleRoundStroke(b1, "#FFE5613A", "#EEEEEE", 15, 2.5d, "#EEEEEE");
				_rippleRoundStroke(b2, "#FFE5613A", "#EEEEEE", 15, 2.5d, "#EEEEEE");
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Intent view3 = new Intent(Intent.ACTION_VIEW);
						// Opens a store developer page through any app that handles ACTION_VIEW
						// for that URI; if no handler exists, startActivity throws
						// ActivityNotFoundException.
						view3.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
						startActivity(view3);
					}
				});
				b2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						bottomSheetDialog.dismiss();
					}
				});
				bottomSheetDialog.setCancelable(true);
				bottomSheetDialog.show();
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(RootxActivity.this);
				View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
				bottomSheetDialog.setContentView(bottomSheetView);
				bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).
				setBackgroundResource(android.R.color.transparent);
				final TextView t1 = (TextView) bottomSheetView.findViewById(R.id.t1);
				final TextView t2 = (TextView) bottomSheetView.findViewById(R.id.t2);
				final TextView b1 = (TextView) bottomSheetView.findViewById(R.id.b1);
				final TextView b2 = (TextView) bottomSheetView.findViewById(R.id.b2);
				final ImageView i1 = (ImageView) bottomSheetView.findViewById(R.id.i1);
				final LinearLayout bg = (LinearLayout) bottomSheetView.findViewById(R.id.bg);
				t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				i1.setImageResource(R.drawable.abir);
				t1.setText("About Us");
				t2.setText("RootX Premium, an ads free paid app, was developed by Sample Labs. & all rights are reserved to them! \n"+
				"\n"+
				"[User Guide]\n"+
				"\n"+
				"•RootX Premium is an android app that check the root status of your android device. Click On \"Check Root\" to check root status.\n"+"-IMG Source: Freepik");
				b1.setText("I Understand!");
				// This sheet has a single button, so the second one is removed from layout rather
				// than just made invisible.
				b2.setVisibility(View.GONE);
				_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
				_rippleRoundStroke(b1, "#FFE5613A", "#EEEEEE", 15, 2.5d, "#EEEEEE");
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						bottomSheetDialog.dismiss();
					}
				});
				bottomSheetDialog.setCancelable(true);
				bottomSheetDialog.show();
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(RootxActivity.this);
				View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
				bottomSheetDialog.setContentView(bottomSheetView);
				bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).
				setBackgroundResource(android.R.color.transparent);
				final TextView t1 = (TextView) bottomSheetView.findViewById(R.id.t1);
				final TextView t2 = (TextView) bottomSheetView.findViewById(R.id.t2);
				final TextView b1 = (TextView) bottomSheetView.findViewById(R.id.b1);
				final TextView b2 = (TextView) bottomSheetView.findViewById(R.id.b2);
				final ImageView i1 = (ImageView) bottomSheetView.findViewById(R.id.i1);
				final LinearLayout bg = (LinearLayout) bottomSheetView.findViewById(R.id.bg);
				t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				b2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
				i1.setImageResource(R.drawable.abir);
				t1.setText("Connect With Us!");
				t2.setText("Visit Our Facebook page and website for further updates!");
				b1.setText("Facebook");
				b2.setText("Website");
				_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
				_rippleRoundStroke(b1, "#FFE5613A", "#EEEEEE", 15, 2.5d, "#EEEEEE");
				_rippleRoundStroke(b2, "#FFE5613A", "#EEEEEE", 15, 2.5d, "#EEEEEE");
				// Linkify.ALL scans the current text of t2 for web addresses, emails, phone
				// numbers and map addresses, so it has to run after setText; links are then
				// coloured teal.
				t2.setClickable(true);  Linkify.addLinks(t2, Linkify.ALL);  t2.setLinkTextColor(Color.parseColor("#009688"));
				t2.setLinksClickable(true);
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// Both buttons build a fresh ACTION_VIEW intent for an external page
						// rather than reusing a field intent.
						Intent c = new Intent(Intent.ACTION_VIEW);
						c.setData(Uri.parse("https://www.facebook.com/samplelabs"));
						startActivity(c);
					}
				});
				b2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Intent c = new Intent(Intent.ACTION_VIEW);
						c.setData(Uri.parse("https://samplelabs.example/?m=1"));
						startActivity(c);
					}
				});
				bottomSheetDialog.setCancelable(true);
				bottomSheetDialog.show();
			}
		});
		
		// Both callbacks are empty, so the GET request sent in initializeLogic has no visible
		// effect either way.
		_net_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
	}
	
	private void initializeLogic() {
		// Fired once per onCreate with tag "A"; the Internet label does not depend on it and is
		// set below from ConnectivityManager.
		net.startRequestNetwork("GET", "https://www.google.com", "A", _net_request_listener);
		// Both result rows start hidden, and the root check shows one of them depending on whether
		// su started.
		linear16.setVisibility(View.GONE);
		linear14.setVisibility(View.GONE);
		progressbar1.setVisibility(View.GONE);
		// Each call loads the font from assets again; the same file name gives the same face, so
		// the repeated calls only change which view gets it.
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/azonix.ttf"), Typeface.NORMAL);
		device.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		internet.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		sd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		battery_info.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		devname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.BOLD);
		internetstat.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.BOLD);
		sdstat.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.BOLD);
		btrstat.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.BOLD);
		result.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		chkbutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		learnroot.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		// Both animations play once (repeat count 0) now, while their rows are still hidden, so
		// they may have finished by the time a row becomes visible.
		lottie2.setAnimation("true.json");
		lottie2.setRepeatCount(0);
		lottie2.playAnimation();
		lottie3.setAnimation("false.json");
		lottie3.setRepeatCount(0);
		lottie3.playAnimation();
		// Stroke 3 px and radius 15 px, white fill with black border, applied through
		// _RoundAndBorder.
		_RoundAndBorder(toolbox, "#FFFFFF", 3, "#000000", 15);
		_RoundAndBorder(results, "#FFFFFF", 3, "#000000", 15);
		// These helpers ignore their argument and always write to devname and sdstat, so they must
		// run after initialize has bound those fields.
		_infodevice(devname);
		_dev(sdstat);
		int[] colors1 = {0xFFE5613A, 0xFFE5613A};
		GradientDrawable g = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1);
		// Eight values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
		// in pixels; all 33 rounds every corner equally.
		g.setCornerRadii(new float[]{33,33,33,33,33,33,33,33});
		g.setStroke(0, 0xFF000000);
		textview2.setElevation(14f);
		textview2.setBackground(g);
		int[] colors2 = {0xFFE91E63, 0xFFE5613A};
		GradientDrawable gg = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors2);
		// Only the first four values are 46, so just the top-left and top-right corners are
		// rounded; gd5 below does the reverse for linear1.
		gg.setCornerRadii(new float[]{46,46,46,46,0,0,0,0});
		gg.setStroke(0, 0xFF000000);
		linear5.setElevation(14f);
		linear5.setBackground(gg);
		int[] colors = {0xFFE5613A, 0xFFE5613A};
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		gd.setCornerRadii(new float[]{36,36,36,36,36,36,36,36});
		gd.setStroke(0, 0xFF000000);
		learnroot.setElevation(14f);
		learnroot.setBackground(gd);
		int[] colors3 = {0xFFE5613A, 0xFFE5613A};
		GradientDrawable gd3 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors3);
		gd3.setCornerRadii(new float[]{36,36,36,36,36,36,36,36});
		gd3.setStroke(0, 0xFF000000);
		chkbutton.setElevation(14f);
		chkbutton.setBackground(gd3);
		int[] colors4 = {0xFFE5613A, 0xFFE5613A};
		GradientDrawable gd4 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors4);
		gd4.setCornerRadii(new float[]{36,36,36,36,36,36,36,36});
		gd4.setStroke(0, 0xFF000000);
		linear11.setElevation(14f);
		linear11.setBackground(gd4);
		int[] colors5 = {0xFFE91E63, 0xFFE5613A};
		GradientDrawable gd5 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors5);
		gd5.setCornerRadii(new float[]{0,0,0,0,46,46,46,46});
		gd5.setStroke(0, 0xFF000000);
		linear1.setElevation(14f);
		linear1.setBackground(gd5);
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network gives "Not Connected "; a non-null network that is available and
		// connected gives "Connected"; a non-null network that fails that test leaves the label at
		// its layout text.
		if (cm.getActiveNetworkInfo() != null) { if (cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()){ internetstat.setText("Connected");} } else { internetstat.setText("Not Connected ");};
		// Maps the EXTRA_HEALTH code to a label; a missing extra gives 0, which matches none of
		// the branches, so the label is set to an empty string.
		batteryReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int health = intent.getIntExtra(android.os.BatteryManager.EXTRA_HEALTH, 0);
				String statusString = "";
				// Example: a broadcast with EXTRA_HEALTH equal to BATTERY_HEALTH_GOOD takes this
				// chain to the "GOOD" branch and btrstat shows GOOD.
				if(health == android.os.BatteryManager.BATTERY_HEALTH_COLD){
					statusString = "COLD";
				}else if(health == android.os.BatteryManager.BATTERY_HEALTH_DEAD){
					statusString = "DEAD";
				}else if(health == android.os.BatteryManager.BATTERY_HEALTH_GOOD){
					statusString = "GOOD";
				}else if(health == android.os.BatteryManager.BATTERY_HEALTH_OVERHEAT){
					statusString = "OVER HEAT";
				}else if(health == android.os.BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE){
					statusString = "OVER VOLTAGE";
				}else if(health == android.os.BatteryManager.BATTERY_HEALTH_UNKNOWN){
					statusString = "UNKNOWN";
				}else if(health == android.os.BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE){
					statusString = "UNSPECIFIED FAILURE";
				}
				btrstat.setText(""+statusString);
			}
		};
		IntentFilter batteryBroadcastReceiverIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive runs right after registration
		// with the last known state and then again on each change.
		getApplicationContext().registerReceiver(batteryReceiver, batteryBroadcastReceiverIntentFilter);
	}
	
	@Override
	protected void onDestroy() {
		// Must use the same application context that registered the receiver; unregistering a
		// receiver that is not registered throws IllegalArgumentException.
		getApplicationContext().unregisterReceiver(batteryReceiver);
		// Cancelling drops any root check still waiting in the queue, so it cannot touch views
		// after destruction.
		_timer.cancel();
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Stroke and radius arrive as doubles and are cast to int pixels, so 2.9 becomes 2; both
	 * colour strings go through Color.parseColor, which throws IllegalArgumentException on an
	 * unparseable value.
	 */
	public void _RoundAndBorder(final View _view, final String _color, final double _stroke, final String _stroke_color, final double _rad) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_rad);
		gd.setStroke((int)_stroke, Color.parseColor(_stroke_color));
		_view.setBackground(gd);
	}
	
	
	/**
	 * The argument is ignored; the model name is always written to devname.
	 */
	public void _infodevice(final TextView _textview) {
		devname.setText(""+(android.os.Build.MODEL));
	}
	
	
	/**
	 * Writes the Android release string to sdstat whatever view is passed in.
	 */
	public void _dev(final TextView _textview) {
		sdstat.setText(""+(android.os.Build.VERSION.RELEASE));
	}
	
	
	/**
	 * Builds a solid rounded shape in _focus colour with a stroke, and wraps it in a
	 * RippleDrawable whose ripple colour is _pressed; example: (b1, "#FFE5613A", "#EEEEEE", 15,
	 * 2.5, "#EEEEEE") gives a 15 px radius, a 2 px stroke (2.5 cast to int) and a light-grey
	 * ripple.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		// The stroke colour has every '#' removed and one prefixed, so "EEEEEE" and "#EEEEEE" both
		// parse; the colour list uses one empty state set, so it matches every state and the
		// ripple always uses _pressed.
		GG.setColor(Color.parseColor(_focus));GG.setCornerRadius((float)_round);GG.setStroke((int) _stroke,Color.parseColor("#"+_strokeclr.replace("#", ""))); android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor(_pressed)}),GG,null); _view.setBackground(RE);
	}
	
	
	/**
	 * Opens a sheet whose body text is filled by _dev2; the image and second button are hidden, so
	 * only the dismiss button remains.
	 */
	public void _device_info() {
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(RootxActivity.this);
		View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_p1, null);
		bottomSheetDialog.setContentView(bottomSheetView);
		bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).
		setBackgroundResource(android.R.color.transparent);
		final TextView t1 = (TextView) bottomSheetView.findViewById(R.id.t1);
		final TextView t2 = (TextView) bottomSheetView.findViewById(R.id.t2);
		final TextView b1 = (TextView) bottomSheetView.findViewById(R.id.b1);
		final TextView b2 = (TextView) bottomSheetView.findViewById(R.id.b2);
		final ImageView i1 = (ImageView) bottomSheetView.findViewById(R.id.i1);
		final LinearLayout bg = (LinearLayout) bottomSheetView.findViewById(R.id.bg);
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		b1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne_bold.ttf"), Typeface.NORMAL);
		i1.setImageResource(R.drawable.default_image);
		t1.setText("Full Device Information");
		b2.setVisibility(View.GONE);
		// The image resource is set just above, but hiding the view means the sheet shows no image
		// at all.
		i1.setVisibility(View.GONE);
		_dev2(t2);
		b1.setText("That's Cool!");
		_rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
		_rippleRoundStroke(b1, "#FFE5613A", "#EEEEEE", 15, 2.5d, "#EEEEEE");
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				bottomSheetDialog.dismiss();
			}
		});
		bottomSheetDialog.setCancelable(true);
		bottomSheetDialog.show();
	}
	
	
	/**
	 * Fills the given view with device build fields, each on its own line and separated by a blank
	 * line; screen size comes from the default display's metrics in pixels, for example 1080x2340.
	 */
	public void _dev2(final TextView _textview) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		// VERSION_CODES.BASE is the constant for the first API level, so that entry always prints
		// 1; BRAND appears twice, under two labels.
		_textview.setText("SERIAL: "+(android.os.Build.SERIAL)+"\n\nMODEL: "+(android.os.Build.MODEL)+"\n\nID: "+(android.os.Build.ID)+"\n\nManufacture: "+(android.os.Build.MANUFACTURER)+"\n\nBrand: "+(android.os.Build.BRAND)+"\n\nDevice Language: "+(Locale.getDefault().getDisplayLanguage())+"\n\nScreen Resolution: "+String.valueOf(width)+"x"+String.valueOf(height)+"\n\nType: "+(android.os.Build.TYPE)+"\n\nUser: "+(android.os.Build.USER)+"\n\nBASE: "+String.valueOf(android.os.Build.VERSION_CODES.BASE)+"\n\nINCREMENTAL: "+(android.os.Build.VERSION.INCREMENTAL)+"\n\nSDK: "+(android.os.Build.VERSION.SDK)+"\n\nBOARD: "+(android.os.Build.BOARD)+"\n\nBRAND: "+(android.os.Build.BRAND)+"\n\nHOST: "+(android.os.Build.HOST)+"\n\nFINGERPRINT: "+(android.os.Build.FINGERPRINT)+"\n\nVersion Code: "+(android.os.Build.VERSION.RELEASE));
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the current display metrics from resources each time it is called, so the value
		// follows orientation changes.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
