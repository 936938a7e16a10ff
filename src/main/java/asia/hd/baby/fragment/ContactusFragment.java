/*
 * Shows a short contact message above a support address written in HTML.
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

public class ContactusFragment extends Fragment {

	TextView tv;
	String text = "<br><br>Acme Streams\r<br>Email: support@acme.example";
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.contactus_fragment,
				container, false);
		
		tv = (TextView)rootView.findViewById(R.id.textView1);
		// The + turns the Spanned from Html.fromHtml into a plain String, so its <br> tags arrive
		// only as line breaks in the text.
		tv.setText("We would love to hear your thoughts, concerns or problems"
				+ " with anything so we can improve!\n"+Html.fromHtml(text));
		
		return rootView;
	}
}
