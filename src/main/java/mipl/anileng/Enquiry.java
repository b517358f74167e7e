/*
 * Collects a quote request through a five-field form and posts it to a server with Volley. Submit
 * runs validate first, which marks and focuses the first empty field. Tapping a field clears that
 * marking again. Only when every field is filled does sendEnquiry build a POST. On success it
 * shows a toast and opens the main screen; on failure it shows the error message. The request
 * queue is created on the first send and stopped when the activity is destroyed.
 */
package mipl.anileng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class Enquiry extends Activity {

	/**
	 * Their text is read only at submit time, both by validate and for the values passed to
	 * sendEnquiry.
	 */
	EditText companyname, contactperson, phone, email, requirement_details;
	
	Button submit;
	
	RequestQueue queue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_enquiry);
		
		companyname = (EditText) findViewById(R.id.companyname);
		contactperson = (EditText) findViewById(R.id.contactperson);
		phone = (EditText) findViewById(R.id.phone);
		email = (EditText) findViewById(R.id.email);
		requirement_details = (EditText) findViewById(R.id.requirement_details);
		
		// Each of these five listeners undoes what validate did to its field: it restores the
		// normal background and blanks the hint.
		companyname.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				companyname.setBackgroundResource(R.drawable.editbox);
				companyname.setHint("");
			}
		});
		
		contactperson.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				contactperson.setBackgroundResource(R.drawable.editbox);
				contactperson.setHint("");
			}
		});
		
		phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				phone.setBackgroundResource(R.drawable.editbox);
				phone.setHint("");
			}
		});
		
		email.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				email.setBackgroundResource(R.drawable.editbox);
				email.setHint("");
			}
		});
		requirement_details.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requirement_details.setBackgroundResource(R.drawable.editbox);
				requirement_details.setHint("");
			}
		});
		
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The request is built only after every field has passed; a failed check leaves
				// the form on screen with the offending field marked.
				if(validate()){
					sendEnquiry(companyname.getText().toString(), contactperson.getText().toString(), phone.getText().toString(), email.getText().toString(), requirement_details.getText().toString());
				}
				
			}
		});


	}
	
	/**
	 * Checks the fields in a fixed order and stops at the first empty one. If company name is
	 * filled but contact person is empty, only contact person is marked and focused, and the later
	 * fields are not looked at. Only an exactly empty string fails; text made only of spaces
	 * passes.
	 */
	public boolean validate(){
		if(companyname.getText().toString().equals("")){
			companyname.setBackgroundResource(R.drawable.editboxwrong);
			companyname.setHint("Please Enter Company Name");
			companyname.requestFocus();
			return false;
		}
		if(contactperson.getText().toString().equals("")){
			contactperson.setBackgroundResource(R.drawable.editboxwrong);
			contactperson.setHint("Please Enter Your Name");
			contactperson.requestFocus();
			return false;
		}
		
		// Phone and email are checked only for being non-empty; their format is not examined.
		if(phone.getText().toString().equals("")){
			phone.setBackgroundResource(R.drawable.editboxwrong);
			phone.setHint("Please Enter Contact Number");
			phone.requestFocus();
			return false;
		}
		
		if (email.getText().toString().equals("")) {
			email.setBackgroundResource(R.drawable.editboxwrong);
			email.setHint("Pl Enter your email here!!");
			email.requestFocus();
			return false;
		}
		
		if (requirement_details.getText().toString().equals("")) {
			requirement_details.setBackgroundResource(R.drawable.editboxwrong);
			requirement_details.setHint("Please Enter Requirement Details");
			requirement_details.requestFocus();
			return false;
		}
		
		return true;
		
	}
	@Override
	public void onBackPressed() {

		Intent bs = new Intent(Enquiry.this, MainActivity.class);
		startActivity(bs);
	}
	
	
	/**
	 * The parameters are final so the anonymous request class can read them in getParams. Their
	 * names shadow the EditText fields, so inside this method they refer to the plain strings.
	 */
	public void sendEnquiry(final String companyname, final String contactperson, final String phone, final String email, final String requirement){
			// The target URL is read from the enquiry.url system property on every send, with the
			// fixed address as the fallback.
			StringRequest stringRequest = new StringRequest(Request.Method.POST, System.getProperty("enquiry.url", "https://enquiry-host.example/sendEnquiry_app.php"),
			    new Response.Listener<String>() {
			        @Override
			        public void onResponse(String response) {
			        	
			        	// Any successful response counts as sent; the response body is not
			        	// inspected.
			        	Toast.makeText(getApplicationContext(),"Your requirement has been sent successfully!", Toast.LENGTH_LONG).show();
						Intent i = new Intent(Enquiry.this,MainActivity.class);
						startActivity(i);
			        }
			    },
			    new Response.ErrorListener() {
			        @Override
			        public void onErrorResponse(VolleyError error) {
			        	Toast.makeText(Enquiry.this, error.getMessage(), Toast.LENGTH_SHORT).show();
			        }
			    }) {
			    @Override
			    protected Map<String, String> getParams() {
			        Map<String, String> params = new HashMap<String, String>();
			        params.put("companyname", companyname);  
			        params.put("contactperson", contactperson);  
			        params.put("phone", phone);
			        params.put("email", email);
			        params.put("requirement", requirement);
			        return params;
			    }
			};
			// The first attempt times out after 10 seconds, with up to 3 retries using the default
			// backoff multiplier. Each retry sends the same form again.
			stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			// Submissions share one request queue, made on the first one and stopped in onDestroy().
			if (queue == null) {
				queue = Volley.newRequestQueue(this);
			}
			queue.add(stringRequest);
	}
	
	/**
	 * Stopping the queue halts its dispatch threads, so a request still pending here does not run
	 * its callbacks against this destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		if (queue != null) {
			queue.stop();
		}
		super.onDestroy();
	}

}
