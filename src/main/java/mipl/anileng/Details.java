/*
 * Shows one spare part chosen from the list screen. The part's index comes in as a string extra
 * and picks both the title text and the HTML asset shown in the WebView. The quote button opens
 * the enquiry form, and Back returns to the parts list.
 */
package mipl.anileng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class Details extends Activity {
	public static final String TAG_POSITION = "position";
	WebView spareweb;
	Button requestquote;
	TextView title;
	
	/**
	 * Parallel to spareparts: entry i in both arrays describes the same part, and the order must
	 * match the list in Spare, since the index passed from there selects them. Both hold 14
	 * entries.
	 */
	String[] sparehtml  = new String[] { "cylinder_pistons.html", "connecting_rods.html", "crank_shafts.html","crank_pin_bush.html", "crosshead.html","valve_valve_parts.html","piston_rider_rings.html","oring_gasket.html","air_oil_filter.html","piston_rods.html","aftercooler.html", "verticle_air_reciever.html", "outer_frame_head.html","mb_hosing_distance_piece.html" };

	
	String[] spareparts  = new String[] { " Pistons & Cylinders ", " Connecting Rods ", " Crank Shaft "," Crank Pin Bush "," Cross Head "," Valve & Valve Parts "," Piston Rings/ Rider Rings ", " 'O' Rings & Gaskets / Oil Seals ", " Air Filter / Oil Filters ", " Piston Rod &  Oil Scrapper Ring "," After Cooler / Generator "," Air Receivers "," Outer Head / Frame Head "," M. B. Housing / Distance Piece " };

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_details);
	
		// Spare sends the index as a decimal string, so it is read with getString rather than
		// getInt.
		String value = this.getIntent().getExtras().getString(TAG_POSITION);
		Log.e("position", value);
		
		// Anything outside 0 to 13 makes the array lookups below throw. For example, "3" selects
		// "Crank Pin Bush" and crank_pin_bush.html.
		int position = Integer.parseInt(value);
		
		title= (TextView) findViewById(R.id.title);
		title.setText(spareparts[position]);
		
		
		spareweb = (WebView) findViewById(R.id.spareweb);
		// The asset URL is the fixed asset prefix followed by the file name at the same index as
		// the title.
		spareweb.loadUrl("file:///android_asset/" + sparehtml[position]);
		
		requestquote = (Button) findViewById(R.id.requestquote);
		requestquote.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Details.this, Enquiry.class);
				startActivity(i);
				
			}
		});

	}
	/**
	 * Does not call super; Back starts the parts list rather than finishing this screen.
	 */
	public void onBackPressed() {

    	Intent bs = new Intent(Details.this, Spare.class);
		startActivity(bs);
	}


}
