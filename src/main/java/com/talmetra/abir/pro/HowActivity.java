/*
 * Shows the how-to screen: onCreate inflates its layout, binds the title and text views, then sets
 * each one's typeface from a font file bundled in the app's assets.
 */
package com.talmetra.abir.pro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells how to use the app.
 */
public class HowActivity extends AppCompatActivity {
	
	private TextView title;
	private TextView text;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.how);
		initialize(_savedInstanceState);
		// Must run after initialize, because it uses the title and text fields that initialize
		// fills.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		title = findViewById(R.id.title);
		text = findViewById(R.id.text);
	}
	
	private void initializeLogic() {
		title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/azonix.ttf"), Typeface.NORMAL);
		text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/champagne.ttf"), Typeface.NORMAL);
	}
}
