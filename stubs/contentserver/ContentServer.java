// Stand-in for the product's content server, which is not to be had here. The JDK's HTTP server
// answers the app's four requests (see JSONUtils) from a JSON data file, on 127.0.0.1.
// Run: java -cp <classes and gson> contentserver.ContentServer [port] [data file]
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

	public static final String DATA = "stubs/contentserver/content.json";

	private final JsonObject data;
	private final HttpServer http;
	/** The push ids registered so far. */
	public final List<String> regids = Collections.synchronizedList(new ArrayList<String>());

	public ContentServer(int port, String dataFile) throws IOException {
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(dataFile),
				StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::answer);
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		JsonObject out = new JsonObject();
		switch (exchange.getRequestURI().getPath()) {
		case "/country":
			out.add("country", data.get("country"));
			break;
		case "/state":
			out.add("state", filter("state", q.get("countryid"), null));
			break;
		case "/channel":
			out.add("channel", filter("channel", q.get("countryid"), q.get("stateid")));
			break;
		case "/gcm":
			regids.add(q.get("regid"));
			out.addProperty("message", "Registered");
			break;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}

	/** The entries of the countryid, and of the stateid unless it is null or "0". */
	private JsonArray filter(String key, String countryid, String stateid) {
		JsonArray found = new JsonArray();
		for (JsonElement e : data.getAsJsonArray(key)) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("countryid").getAsString().equals(countryid) && (stateid == null
					|| stateid.equals("0") || o.get("stateid").getAsString().equals(stateid))) {
				found.add(o);
			}
		}
		return found;
	}

	public static void main(String[] args) throws IOException {
		ContentServer server = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : DATA);
		System.out.println("Content server at " + server.url());
	}
}
