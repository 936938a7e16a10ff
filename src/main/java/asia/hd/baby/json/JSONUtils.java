/*
 * Each public method builds a path with URL-encoded query values and passes it to get. It then
 * unwraps the one array or field from the parsed wrapper object, so a JSON answer that lacks that
 * key also yields null.
 */
package asia.hd.baby.json;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The content server's four requests. Each parses the answer with Gson and returns null on any
 * failure. The system property "asia.hd.baby.server" points them at another server.
 */
public class JSONUtils {

	/**
	 * Ends with a slash, as the property's value must too, because each request is appended
	 * without one.
	 */
	public static final String SERVER = "http://www.acme.example/";

	public static Country[] getCountry() {
		CountryResponse r = get("country", CountryResponse.class);
		return r == null ? null : r.country;
	}

	public static State[] getstate(String countryid) {
		StateResponse r = get("state?countryid=" + encode(countryid),
				StateResponse.class);
		return r == null ? null : r.state;
	}

	public static Channel[] getvidios(String countryid, String stateid) {
		ChannelResponse r = get("channel?countryid=" + encode(countryid)
				+ "&stateid=" + encode(stateid), ChannelResponse.class);
		return r == null ? null : r.channel;
	}

	public static String addgcm(String regid) {
		GCMResponse r = get("gcm?regid=" + encode(regid), GCMResponse.class);
		return r == null ? null : r.message;
	}

	/**
	 * Blocks the calling thread, for up to 15 s to connect and 15 s per read. Android refuses
	 * network calls on the main thread. An HTTP error status makes getInputStream throw, which
	 * ends here as null.
	 */
	private static <T> T get(String request, Class<T> type) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(
					System.getProperty("asia.hd.baby.server", SERVER) + request)
					.openConnection();
			con.setConnectTimeout(15000);
			con.setReadTimeout(15000);
			Reader in = new InputStreamReader(con.getInputStream(), "UTF-8");
			try {
				// Gson returns null for an empty body, and the public methods pass that on.
				return new Gson().fromJson(in, type);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String encode(String value) {
		try {
			// A null becomes an empty value, so "state?countryid=" is still sent. For example, "a
			// b&c" is encoded as "a+b%26c".
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
