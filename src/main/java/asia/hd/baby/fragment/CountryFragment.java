/*
 * Lets the user pick a country from a list and remembers the choice. The list comes from
 * Global.countrylist when that cache is non-empty; otherwise getCountryList fetches it with
 * JSONUtils.getCountry on a worker thread and fills the same ListView when done. In both paths the
 * row whose id equals Global.countryid is checked and scrolled to. A tap copies the country into
 * Global, writes it to Global.sharedPreferences and hands control back to MainActivity, so
 * onAttach must have run and the preferences must already be loaded.
 */
package asia.hd.baby.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import asia.hd.baby.MainActivity;
import asia.hd.baby.R;
import asia.hd.baby.adapter.ListAdapter;
import asia.hd.baby.json.Country;
import asia.hd.baby.json.JSONUtils;
import asia.hd.baby.model.TypeOfData;
import asia.hd.baby.utils.Constant;
import asia.hd.baby.utils.Global;

import java.util.Arrays;

public class CountryFragment extends Fragment {

	ListAdapter adapter;
	ListView listView;
	/**
	 * Set in onAttach; the row-click handler relies on it being the hosting activity.
	 */
	private MainActivity mainActivity;

	public CountryFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.country_activity, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.list);
		if (Global.countrylist != null && Global.countrylist.length > 0) {
			adapter = new ListAdapter(getActivity(),
					Arrays.asList(Global.countrylist), TypeOfData.Country);
			listView.setAdapter(adapter);
			// Marks the previously saved country; while Global.countryid is still the default
			// empty string, only a country whose id is also empty would match.
			for (int i = 0; i < Global.countrylist.length; i++) {

				if (Global.countryid.equals(Global.countrylist[i].id)) {
					listView.setItemChecked(i, true);
					listView.setSelection(i);
				}
			}
		} else {
			getCountryList();
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				listView.setItemChecked(position, true);
				listView.setSelection(position);
				Global.country = (Country) listView.getAdapter().getItem(
						position);
				Global.countryid = Global.country.id;
				Global.countryname = Global.country.name;
				// The country's statetotal string goes into Global.stateid and is saved under the
				// statecount key, which getagree reads back into stateid on the next start; the
				// state name is cleared because no state has been chosen yet.
				Global.stateid = Global.country.statetotal;
				Global.statename = "";
				SharedPreferences.Editor editor = Global.sharedPreferences
						.edit();
				editor.putBoolean(Constant.isagree, true);
				editor.putString(Constant.countryid, Global.countryid);
				editor.putString(Constant.countryname, Global.countryname);
				editor.putString(Constant.statecount, Global.stateid);
				// commit writes synchronously, so the choice is stored before the activity
				// switches view.
				editor.commit();
				mainActivity.displayView(0);

			}
		});
		return rootView;
	}

	public void getCountryList() {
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

				// Runs on a worker thread and replaces the shared cache, so a later onCreateView
				// skips the fetch.
				Global.countrylist = JSONUtils.getCountry();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				try {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					// A null or empty result leaves the list without an adapter; any exception
					// here is printed and the list stays as it was.
					if (Global.countrylist != null
							&& Global.countrylist.length > 0) {
						adapter = new ListAdapter(getActivity(),
								Arrays.asList(Global.countrylist),
								TypeOfData.Country);
						listView.setAdapter(adapter);
						for (int i = 0; i < Global.countrylist.length; i++) {

							if (Global.countryid
									.equals(Global.countrylist[i].id)) {
								listView.setItemChecked(i, true);
								listView.setSelection(i);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}

	@Override
	public void onAttach(Activity activity) {
		mainActivity = (MainActivity) activity;
		super.onAttach(activity);
	}
}
