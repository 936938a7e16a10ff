/*
 * Lists the states of the country whose id is in Global.countryid and opens the channels of a
 * tapped state. getstatelist fetches the states every time the view is created, keeps them in the
 * state field and binds them in onPostExecute on the UI thread. A tap records the state in
 * Global.stateid and Global.statename, then adds a ChannelFragment on top.
 */
package asia.hd.baby.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import asia.hd.baby.R;
import asia.hd.baby.adapter.ListAdapter;
import asia.hd.baby.json.JSONUtils;
import asia.hd.baby.json.State;
import asia.hd.baby.model.TypeOfData;
import asia.hd.baby.utils.Global;

import java.util.Arrays;

public class HomeFragment extends Fragment {

	ListAdapter adapter;
	ListView listView;
	TextView txttitle;
	State[] state;

	public HomeFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(asia.hd.baby.R.layout.home_fragment,
				container, false);

		listView = (ListView) rootView.findViewById(R.id.list);
		txttitle = (TextView) rootView.findViewById(R.id.txttitle);
		// Global.country is set when a country is tapped in CountryFragment; until then the
		// layout's own title text stays.
		if (Global.country != null) {
			txttitle.setText(Global.country.name + " Channels");
		}
		getstatelist();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				State selected = (State) listView.getAdapter().getItem(position);
				Global.stateid = selected.id;
				Global.statename = selected.name;
				ChannelFragment newFragment = new ChannelFragment();
				FragmentTransaction transaction = getActivity()
						.getSupportFragmentManager().beginTransaction();
				// add, not replace, keeps this fragment under the new one, and the back stack
				// entry lets Back remove ChannelFragment and show this list again.
				transaction.add(R.id.frame_container, newFragment);
				transaction.addToBackStack("Home");
				transaction.commit();
			}
		});

		return rootView;
	}

	public void getstatelist() {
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

				// Reads Global.countryid when the task runs, so a country chosen later needs a new
				// fetch.
				state = JSONUtils.getstate(Global.countryid);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				try {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					// On a null or empty reply no adapter is set, so the list stays empty;
					// exceptions are printed and swallowed.
					if (state != null && state.length > 0) {
						adapter = new ListAdapter(getActivity(),
								Arrays.asList(state), TypeOfData.State);
						listView.setAdapter(adapter);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}
}
