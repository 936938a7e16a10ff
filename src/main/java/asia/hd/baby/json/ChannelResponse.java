/*
 * Gson wrapper mapping the "channel" JSON array to Channel objects.
 */
package asia.hd.baby.json;

import com.google.gson.annotations.SerializedName;

public class ChannelResponse {

	@SerializedName("channel")
	public Channel[] channel;

}
