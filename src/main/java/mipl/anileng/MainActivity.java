/*
 * Home screen: it shows the activity_main layout and gives each of its four buttons a click
 * listener that starts one screen (Spare, Enquiry, About or Contact) through an explicit Intent
 * with no extras. The buttons are kept in package-visible fields so that AppTest can click them
 * directly.
 */
package mipl.anileng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {

	Button spare, enquiry, about, contact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls; otherwise they return null and
		// setting the listeners throws.
		setContentView(R.layout.activity_main);

		spare = (Button) findViewById(R.id.spare);
		enquiry = (Button) findViewById(R.id.enquiry);
		about = (Button) findViewById(R.id.about);
		contact = (Button) findViewById(R.id.contact);

		spare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, Spare.class);
				startActivity(i);
			}
		});

		enquiry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, Enquiry.class);
				startActivity(i);
			}
		});

		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, About.class);
				startActivity(i);
			}
		});

		contact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, Contact.class);
				startActivity(i);
			}
		});
	}
}
