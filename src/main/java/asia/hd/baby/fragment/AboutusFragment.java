/*
 * Shows a fixed about text in a TextView, rendering its HTML markup through Html.fromHtml when the
 * view is created.
 */
package asia.hd.baby.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asia.hd.baby.R;

public class AboutusFragment extends Fragment {

	TextView tv;
	/**
	 * This text is HTML. The <br> tags and the &hellip; entity only render because it goes through
	 * Html.fromHtml.
	 */
	String text = "Acme Streams is a mobile Live TV App run by Sample Holdings, covering Indian channels, UK, USA, "
			+ "Russian, Canadian, Australian etc&hellip;. with insight, courage and plenty of local flavor."
			+ "<br><br>It is absolutely FREE! 100% FREE.  You do not need to pay subscription charges to view our HD and SD channels! "
			+ "Watch and enjoy your favourite LIVE TV channels on mobile or tablet.<br><br>Acme Streams requires a 4G/3G, LTE, Wi-Fi or "
			+ "WiMAX/ DSL or broadband internet connection to provide a smooth viewing experience. Please note that data charges may apply using Acme Streams over mobile networks"
			+ "<br><br>";

	/**
	 * Plain text separated by \n line breaks rather than HTML <br> tags.
	 */
	String text1 = "Acme Office\nhttp://www.acme.example\nEmail: info@acme.example\nSkype: acmestreams\nWhatsapp/Phone: "
			+ "+00-0000000000";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View rootView = inflater.inflate(R.layout.aboutus_fragment, container,
				false);

		tv = (TextView) rootView.findViewById(R.id.textView1);
		
		// fromHtml turns each <br> into a line break and &hellip; into an ellipsis character
		// before the TextView receives the text.
		tv.setText(Html.fromHtml(text));
		
		return rootView;
	}
}
