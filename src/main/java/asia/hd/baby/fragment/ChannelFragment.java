/*
 * Shows the channels for the country or state chosen earlier, reading the ids and names from
 * Global. getvideolist fetches the channels in the background, builds a Grid_Adapter and then
 * simulates a tap on the first cell. That tap handler, shared with real taps, loads the preview
 * and banner images, records the stream url and banner link, sets the title and fills the TV guide
 * list. Tapping the preview requests a full-screen ad and opens a player. The action bar title
 * saved on attach is restored on detach.
 */
package asia.hd.baby.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import asia.hd.baby.Image_Details_Activity2;
import asia.hd.baby.MainActivity;
import asia.hd.baby.PlayTV;
import asia.hd.baby.R;
import asia.hd.baby.adapter.Grid_Adapter;
import asia.hd.baby.adapter.ListAdapter;
import asia.hd.baby.json.Channel;
import asia.hd.baby.json.JSONUtils;
import asia.hd.baby.model.TypeOfData;
import asia.hd.baby.utils.AnimateFirstDisplayListener;
import asia.hd.baby.utils.Global;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

public class ChannelFragment extends Fragment {

	private InterstitialAd mInterstitialAd;
	GridView grid;
	Grid_Adapter gridadpt;
	TextView txttitle;
	String selectedurl, imageclick = "";
	MainActivity mainActivity;
	ImageView iv, ivadv;
	ListView listView;
	TextView title;
	ListAdapter adapter;
	Channel[] channel;
	String oldTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.channel_fragment, container,
				false);

		// Reset so that a tap on the preview before any channel is chosen goes to PlayTV with an
		// empty url, not with a value kept from an earlier view.
		selectedurl = "";

		grid = (GridView) rootView.findViewById(R.id.gridView1);
		iv = (ImageView) rootView.findViewById(R.id.imgchannel);
		ivadv = (ImageView) rootView.findViewById(R.id.ivadv);
		ivadv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (!imageclick.equals(""))
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(imageclick)));
			}
		});

		txttitle = (TextView) rootView.findViewById(R.id.txttitle);
		title = (TextView) rootView.findViewById(R.id.title);

		listView = (ListView) rootView.findViewById(R.id.list);

		// An empty statename, as CountryActivity leaves it, means no state was chosen, so the
		// country name heads the screen.
		if (Global.statename.equals("")) {
			txttitle.setText(Global.countryname + " Channels");
		} else
			txttitle.setText(Global.statename + " Channels");

		getvideolist();

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Channel vd = (Channel) gridadpt.getItem(position);

				if (!vd.large_image.equals("")) {
					Global.imgLoader.displayImage("http://media.acme.example/upload/large/"
							+ vd.large_image, iv, Global.options,
							new AnimateFirstDisplayListener());
				} else
					Global.imgLoader.displayImage("http://media.acme.example/upload/"
							+ vd.image, iv,
							Global.options, new AnimateFirstDisplayListener());

				// Channels without a banner image clear ivadv to transparent, so the previous
				// channel's banner does not stay visible.
				if (vd.selected_image != null && !vd.selected_image.equals(""))
					Global.imgLoader.displayImage(
							"http://media.acme.example/upload/images/" + vd.selected_image, ivadv,
							Global.options, new AnimateFirstDisplayListener());
				else
					ivadv.setImageResource(android.R.color.transparent);

				if (vd.selected_url != null && !vd.selected_url.equals(""))
					imageclick = vd.selected_url;
				else
					imageclick = "";

				// The url comes from the channel array at the same position as vd, the array
				// getvideolist wrapped for the grid adapter.
				selectedurl = channel[position].url;
				title.setText(vd.name);
				if (vd.tvguide != null) {
					adapter = new ListAdapter(getActivity(),
							Arrays.asList(vd.tvguide), TypeOfData.tvguide);

					listView.setAdapter(adapter);
				}

			}
		});

		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showFullScreenAd();

				// Any url containing youtube opens Image_Details_Activity2 instead of PlayTV. A
				// url ending in /embed/abc123 passes abc123. A url with no slash passes whole,
				// because lastIndexOf returns -1.
				if (selectedurl.contains("youtube")) {
					// pass only the video id after the last slash
					Intent in = new Intent(getActivity(),
							Image_Details_Activity2.class);
					in.putExtra("url", selectedurl.substring(selectedurl
							.lastIndexOf('/') + 1));
					getActivity().startActivity(in);

				} else {
					Intent i = new Intent(getActivity(), PlayTV.class);
					i.putExtra("url", selectedurl);
					startActivity(i);
				}

			}
		});

		return rootView;
	}

	public void getvideolist() {
		new AsyncTask<Void, Void, Void>() {
			private ProgressDialog progressDialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				try {
					progressDialog = new ProgressDialog(getActivity());
					progressDialog.setMessage("Please Wait....");
					progressDialog.setIndeterminate(false);
					progressDialog.setCancelable(false);
					progressDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			protected Void doInBackground(Void... params) {

				channel = JSONUtils.getvidios(Global.countryid,
						Global.stateid);

				return null;

			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				try {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}

					if (channel.length > 0) {
						gridadpt = new Grid_Adapter(getActivity()
								.getApplicationContext(), Arrays.asList(channel));
						grid.setAdapter(gridadpt);

						// performItemClick runs the grid listener for position 0. onCreateView
						// attached that listener before this step runs on the UI thread, so the
						// first channel's preview, title and guide appear without a tap.
						grid.performItemClick(grid, 0, grid.getId());
						grid.setSelection(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}.execute();
	}

	/**
	 * This is not a Fragment callback. When called, it pops the activity's fragment back stack
	 * only if that stack has entries.
	 */
	public void onBackPressed() {
		FragmentManager fm = getActivity().getSupportFragmentManager();

		if (fm.getBackStackEntryCount() > 0) {

			fm.popBackStack();
		}

	}

	@Override
	public void onAttach(Activity activity) {
		// The host must be a MainActivity, or this cast throws ClassCastException. Its action bar
		// title is saved here for onDetach to put back.
		mainActivity = (MainActivity) activity;
		oldTitle = mainActivity.actionBarTitle.getText().toString();

		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		mainActivity.actionBarTitle.setText(oldTitle);
		super.onDetach();

	}

	/**
	 * Each call builds and loads a new interstitial with the emulator registered as a test device.
	 * Loading is asynchronous, so the ad is shown from onAdLoaded, after the caller has already
	 * started the player activity.
	 */
	public void showFullScreenAd() {
		try {
			mInterstitialAd = new InterstitialAd(
					mainActivity.getApplicationContext());
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			mInterstitialAd.loadAd(adRequest);

			mInterstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					mInterstitialAd.show();
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
