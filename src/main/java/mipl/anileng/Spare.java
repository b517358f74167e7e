/*
 * Lists the spare parts by name. Tapping a row opens Details and passes the row index as the
 * string extra "position". Details uses that index into its own arrays, which are in the same
 * order as this list. Back jumps to the main screen.
 */
package mipl.anileng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Spare extends Activity {
	/**
	 * Same key that Details reads; the two constants must stay equal.
	 */
	public static final String TAG_POSITION = "position";

	ListView sparelist;
	ArrayAdapter adapter;

	/**
	 * Row order must match both arrays in Details, because only the index is passed on.
	 */
	String[] spareparts  = new String[] { " Pistons & Cylinders ", " Connecting Rods ", " Crank Shaft "," Crank Pin Bush "," Cross Head "," Valve & Valve Parts "," Piston Rings/ Rider Rings ", " 'O' Rings & Gaskets / Oil Seals ", " Air Filter / Oil Filters ", " Piston Rod &  Oil Scrapper Ring "," After Cooler / Generator "," Air Receivers "," Outer Head / Frame Head "," M. B. Housing / Distance Piece " };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_spare);
	
		sparelist = (ListView) findViewById(R.id.sparelist);
		
		// Each row inflates spare_item and puts the name into its sparetext TextView.
		adapter = new ArrayAdapter<>(this, R.layout.spare_item, R.id.sparetext, spareparts);
		sparelist.setAdapter(adapter);
		
		sparelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Sent as text because Details reads it with getString and then parses it; row 0
				// becomes "0".
				String positionstring = Integer.toString(position);
				Log.e("positionstring", positionstring);
				
				Intent i = new Intent(Spare.this, Details.class);
				i.putExtra(TAG_POSITION, positionstring);
				startActivity(i);
				
			}
		});
		

	}
	/**
	 * Does not call super; Back starts the main activity rather than finishing this list.
	 */
	public void onBackPressed() {

    	Intent bs = new Intent(Spare.this, MainActivity.class);
		startActivity(bs);
	}


}
