/*
 * Robolectric tests that run the app's screens on the JVM and check where each action leads. start
 * builds and resumes an activity, starts pops the next launch it queued and compares its class,
 * and loads checks a WebView's asset URL and that the asset really exists. The send tests share
 * the system property enquiry.url: each sets it first, and it stays set for later tests in the
 * same JVM.
 */
package mipl.anileng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static <T extends Activity> T start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/**
	 * Launches are popped one at a time in order; if none is queued, getNextStartedActivity gives
	 * null and this fails with a NullPointerException rather than an assertion message.
	 */
	static void starts(Activity from, Class<?> to) {
		assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	static void loads(WebView w, String page) throws Exception {
		assertEquals("file:///android_asset/" + page, shadowOf(w).getLastLoadedUrl());
		w.getContext().getAssets().open(page).close();
	}

	@Test
	public void homeButtonsStartTheirScreens() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("mipl.anileng");
		MainActivity m = start(MainActivity.class, launch);
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		m.spare.performClick();
		starts(m, Spare.class);
		m.enquiry.performClick();
		starts(m, Enquiry.class);
		m.about.performClick();
		starts(m, About.class);
		m.contact.performClick();
		starts(m, Contact.class);
	}

	@Test
	public void aboutAndContactLoadTheirPages() throws Exception {
		loads(start(About.class, null).aboutweb, "about.html");
		loads(start(Contact.class, null).contactweb, "contact.html");
	}

	@Test
	public void eachRowOpensItsPartAndRequestQuoteStartsEnquiry() throws Exception {
		Spare s = start(Spare.class, null);
		assertEquals(14, s.sparelist.getCount());
		for (int i = 0; i < 14; i++) {
			s.sparelist.performItemClick(null, i, i);
			// Details is started with the very Intent the row click queued, so it receives
			// whatever extras Spare put in it for row i.
			Details d = start(Details.class, shadowOf(s).getNextStartedActivity());
			assertEquals(s.spareparts[i], d.title.getText().toString());
			loads(d.spareweb, d.sparehtml[i]);
			d.requestquote.performClick();
			starts(d, Enquiry.class);
		}
	}

	@Test
	public void backGoesHomeAndDetailsBackToTheList() {
		for (Class<? extends Activity> c : new Class[] { About.class, Contact.class, Spare.class, Enquiry.class }) {
			Activity a = start(c, null);
			a.onBackPressed();
			starts(a, MainActivity.class);
		}
		// Details is given the position extra for row 0, passed as a String.
		Details d = start(Details.class, new Intent().putExtra(Details.TAG_POSITION, "0"));
		d.onBackPressed();
		starts(d, Spare.class);
	}

	static boolean shows(EditText field, int drawable) {
		// Drawables loaded from the same resource share one ConstantState, so identity here tells
		// whether the field's background came from that resource.
		return field.getBackground().getConstantState() == field.getContext().getDrawable(drawable).getConstantState();
	}

	@Test
	public void validateMarksOnlyTheFirstEmptyFieldUntilTapped() {
		Enquiry e = start(Enquiry.class, null);
		e.companyname.setText("Acme");
		// Only company is filled, so contact person and phone are both empty; only the first of
		// them is marked and focused, and phone keeps its normal box and hint.
		assertFalse(e.validate());
		assertTrue(shows(e.contactperson, R.drawable.editboxwrong));
		assertEquals("Please Enter Your Name", e.contactperson.getHint());
		assertTrue(e.contactperson.isFocused());
		assertTrue(shows(e.phone, R.drawable.editbox));
		assertEquals("Phone", e.phone.getHint());
		e.contactperson.performClick();
		assertTrue(shows(e.contactperson, R.drawable.editbox));
		assertEquals("", e.contactperson.getHint());
	}

	/** A stand-in server's URL given with -Denquiry.url when the tests start; without it, the send test records the posts itself. */
	static final String GIVEN_URL = System.getProperty("enquiry.url");
	static final String SENT = "Your requirement has been sent successfully!";

	static Enquiry filled(String requirement) {
		Enquiry e = start(Enquiry.class, null);
		e.companyname.setText("Acme Compressors");
		e.contactperson.setText("Ravi");
		e.phone.setText("0123456789");
		e.email.setText("ravi@acme.test");
		e.requirement_details.setText(requirement);
		return e;
	}

	static void answered() throws Exception {
		// Polls for up to about ten seconds (100 tries, 100 ms apart), idling the main looper so
		// posted callbacks run; on timeout it returns quietly and the assertions after it fail.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void submitPostsTheFilledFormAndGoesHome() throws Exception {
		final List<String> received = new ArrayList<>();
		HttpServer server = null;
		String url = GIVEN_URL;
		if (url == null) {
			// Port 0 picks a free loopback port; the handler reads the whole body and wraps the
			// decoded form in & so each expected key=value is matched exactly, e.g.
			// &phone=0123456789& won't match a longer number.
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", x -> {
				received.add("&" + URLDecoder.decode(new Scanner(x.getRequestBody(), "UTF-8").useDelimiter("\\A").next(), "UTF-8") + "&");
				x.sendResponseHeaders(200, -1);
				x.close();
			});
			server.start();
			url = "http://127.0.0.1:" + server.getAddress().getPort() + "/sendEnquiry_app.php";
		}
		System.setProperty("enquiry.url", url);
		// The first submit has an empty requirement; with the test's own server, receiving only
		// one post shows it sent nothing.
		Enquiry e = filled("");
		e.submit.performClick();
		e.requirement_details.setText("Two rider rings");
		e.submit.performClick();
		answered();
		assertEquals(SENT, ShadowToast.getTextOfLatestToast());
		starts(e, MainActivity.class);
		if (server != null) {
			server.stop(0);
			assertEquals(1, received.size());
			for (String field : new String[] { "companyname=Acme Compressors", "contactperson=Ravi", "phone=0123456789", "email=ravi@acme.test", "requirement=Two rider rings" })
				assertTrue(received.get(0), received.get(0).contains("&" + field + "&"));
		}
	}

	@Test
	public void failedSendShowsTheErrorAndStays() throws Exception {
		// Binding port 0 and closing it gives a port where nothing listens, so the post is refused
		// and the app must show an error toast and start nothing.
		ServerSocket free = new ServerSocket(0);
		System.setProperty("enquiry.url", "http://127.0.0.1:" + free.getLocalPort() + "/sendEnquiry_app.php");
		free.close();
		Enquiry e = filled("Two rider rings");
		e.submit.performClick();
		answered();
		assertNotNull(ShadowToast.getLatestToast());
		assertNotEquals(SENT, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(e).getNextStartedActivity());
	}
}
