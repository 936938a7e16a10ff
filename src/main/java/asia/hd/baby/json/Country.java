/*
 * Gson model of a country: its id, name and statetotal string.
 */
package asia.hd.baby.json;

import com.google.gson.annotations.SerializedName;

public class Country {

	@SerializedName("id")
	public String id;

	public String name;
	public String statetotal;

}
