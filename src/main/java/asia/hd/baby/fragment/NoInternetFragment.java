/*
 * Shows a screen with a refresh button; a tap calls MainActivity.displayView(0), the same call the
 * country list makes after a choice.
 */
package asia.hd.baby.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import asia.hd.baby.MainActivity;
import asia.hd.baby.R;

public class NoInternetFragment extends Fragment {

	MainActivity mainActivity;
	Button btrefresh;

	public NoInternetFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(asia.hd.baby.R.layout.nointernet,
				container, false);
		btrefresh = (Button) rootView.findViewById(R.id.btrefresh);
		btrefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mainActivity.displayView(0);
			}
		});
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast throws ClassCastException if the host is not MainActivity; onAttach runs before
		// onCreateView, so the field is set by the time the button exists.
		mainActivity = (MainActivity) activity;
		super.onAttach(activity);
	}
}
