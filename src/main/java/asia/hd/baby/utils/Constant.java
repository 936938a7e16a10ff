/*
 * Shared string constants: a network error message, the GCM sender id, and the SharedPreferences
 * keys under which getagree, the country tap and GcmRegistrar keep their values.
 */
package asia.hd.baby.utils;

public class Constant {
	public static String Neterror = "Please check your internet connection settings.";
	public final static String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public final static String userimage = "img";
	public final static String username = "name";
	public final static String isagree = "isagree";
	public final static String isagreemain = "isagreemain";
	public final static String countryid = "countryid";
	public final static String countryname = "countryname";
	public final static String statecount = "statecount";
	public final static String RegisterId = "RegisterId";

}
