/*
 * Gson wrapper mapping the "country" JSON array to Country objects.
 */
package asia.hd.baby.json;

import com.google.gson.annotations.SerializedName;

public class CountryResponse {

	@SerializedName("country")
	public Country[] country;

}
