// Stand-in for the enquiry host's sendEnquiry_app.php, which can't be had here: a loopback server
// that takes the app's form POST, prints the decoded fields and answers 200 with what it received.
// Run: java stubs/EnquiryServer.java 8080
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class EnquiryServer {

	static final String[] KEYS = { "companyname", "contactperson", "phone", "email", "requirement" };

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/sendEnquiry_app.php", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			StringBuilder enquiry = new StringBuilder("Enquiry received\n");
			for (String key : KEYS)
				enquiry.append(key).append(": ").append(form.getOrDefault(key, "")).append('\n');
			System.out.print(enquiry);
			byte[] body = enquiry.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Listening on http://127.0.0.1:" + args[0] + "/sendEnquiry_app.php");
	}
}
