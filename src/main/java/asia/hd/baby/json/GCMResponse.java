/*
 * Gson model holding the single "message" string of a JSON reply.
 */
package asia.hd.baby.json;

import com.google.gson.annotations.SerializedName;

public class GCMResponse {
	@SerializedName("message")
	public String message;
}
