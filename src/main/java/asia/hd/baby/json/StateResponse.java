/*
 * Gson wrapper mapping the "state" JSON array to State objects.
 */
package asia.hd.baby.json;

import com.google.gson.annotations.SerializedName;

public class StateResponse {

	@SerializedName("state")
	public State[] state;

}
