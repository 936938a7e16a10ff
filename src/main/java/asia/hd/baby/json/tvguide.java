/*
 * Gson model of one guide entry: id, show name and start time.
 */
package asia.hd.baby.json;

import com.google.gson.annotations.SerializedName;

public class tvguide {

	@SerializedName("tv_guide_id")
	public String tv_guide_id;
	public String show_name;
	public String start_time;
}
