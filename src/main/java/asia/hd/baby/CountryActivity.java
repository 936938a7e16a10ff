/*
 * Lets the user pick a country and hands that choice to MainActivity. onCreate installs a custom
 * action bar view and starts getCountryList. On a background thread, getCountryList fetches the
 * countries and passes Global.GcmRegistrar.registrationId to JSONUtils.addgcm, then fills the
 * list. Tapping a row writes the country into Global fields and Global.sharedPreferences, opens
 * MainActivity and finishes this screen.
 */
package asia.hd.baby;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import asia.hd.baby.adapter.ListAdapter;
import asia.hd.baby.json.Country;
import asia.hd.baby.json.JSONUtils;
import asia.hd.baby.model.TypeOfData;
import asia.hd.baby.utils.Global;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Arrays;

public class CountryActivity extends ActionBarActivity {

	ListView listView;
	ListAdapter adapter;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.country_activity);

		// The view is inflated with a null parent because the action bar hosts it, not a layout
		// here. The default title is hidden so it does not sit beside this view.
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.loginactionbar, null);

		getSupportActionBar().setCustomView(mCustomView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		getSupportActionBar().setDisplayShowHomeEnabled(true);

		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayUseLogoEnabled(false);

		listView = (ListView) findViewById(R.id.list);

		getCountryList();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Country c = (Country) listView.getAdapter().getItem(position);

				// stateid takes the country's statetotal. statename is cleared so that
				// ChannelFragment titles its screen with the country name instead of a previous
				// state's.
				Global.countryid = c.id;
				Global.stateid = c.statetotal;
				Global.country = c;
				Global.countryname = c.name;
				Global.statename = "";

				SharedPreferences.Editor edit = Global.sharedPreferences.edit();
				// The saved keys mirror the Global fields set just above, and statecount holds the
				// same value as Global.stateid.
				edit.putBoolean("isagree", true);
				edit.putString("countryid", Global.countryid);
				edit.putString("countryname", Global.countryname);
				edit.putString("statecount", Global.stateid);

				edit.commit();

				Intent i = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(i);
				finish();
			}
		});

	}

	public void getCountryList() {
		new AsyncTask<Void, Void, Void>() {
			private ProgressDialog progressDialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				try {
					progressDialog = new ProgressDialog(CountryActivity.this);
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
				// Both network calls run off the UI thread. The result goes through
				// Global.countrylist, because the task's own return type is Void.
				Global.countrylist = JSONUtils.getCountry();

				JSONUtils.addgcm(Global.GcmRegistrar.registrationId);

				return null;

			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				try {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}

					// A null or empty result leaves the list without an adapter, so the screen
					// stays blank once the dialog closes.
					if (Global.countrylist != null
							&& Global.countrylist.length > 0) {
						adapter = new ListAdapter(CountryActivity.this,
								Arrays.asList(Global.countrylist),
								TypeOfData.Country);

						listView.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}.execute();
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
