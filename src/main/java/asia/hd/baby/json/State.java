/*
 * Gson model of a state: its id, name and owning country id.
 */
package asia.hd.baby.json;

import com.google.gson.annotations.SerializedName;

public class State {

	@SerializedName("id")
	public String id;

	public String name;
	public String countryid;

}
