/*
 * Shows the contact page, a static HTML file bundled in the app assets, in a WebView, and turns
 * the Back key into a jump to the main screen.
 */
package mipl.anileng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Contact extends Activity {
	
	WebView contactweb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_contact);
		
		contactweb = (WebView) findViewById(R.id.contactweb);
		
		contactweb.loadUrl("file:///android_asset/contact.html");

	}
	/**
	 * Does not call super, so this screen is not finished; Back only starts the main activity.
	 */
	public void onBackPressed() {

    	Intent bs = new Intent(Contact.this, MainActivity.class);
		startActivity(bs);
	}
}
