/*
 * Gson model of one channel, with its URLs, images, description and tvguide entries.
 */
package asia.hd.baby.json;

import com.google.gson.annotations.SerializedName;

public class Channel {

	@SerializedName("id")
	public String id;
	public String name;
	public String stateid;
	public String countryid;
	public String url;
	public String selected_url;
	public String image;
	public String selected_image;
	public String large_image;
	public String description;

	public tvguide[] tvguide;

}
