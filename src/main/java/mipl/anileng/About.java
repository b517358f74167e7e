/*
 * Shows the about page, a static HTML file bundled in the app assets, in a WebView, and turns the
 * Back key into a jump to the main screen.
 */
package mipl.anileng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class About extends Activity {

	WebView aboutweb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_about);

		aboutweb = (WebView) findViewById(R.id.aboutweb);
        
		aboutweb.loadUrl("file:///android_asset/about.html");

	}
	/**
	 * Does not call super, so this screen is not finished; Back only starts the main activity.
	 */
	public void onBackPressed() {

		Intent bs = new Intent(About.this, MainActivity.class);
		startActivity(bs);
	}

}
