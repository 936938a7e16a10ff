/*
 * onCreate readies Global and the image loader before any view exists. It then builds the custom
 * action bar title and the drawer, clears the notification and opens the screen named by the
 * intent's "fragmentnumber" extra. Each drawer tap goes through displayView again, which empties
 * the back stack, swaps the fragment in frame_container and sets the drawer check and the title
 * from the same position. The drawer toggle needs the options, post-create and configuration
 * callbacks passed on to stay in step with the drawer.
 */
package asia.hd.baby;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import asia.hd.baby.fragment.AboutusFragment;
import asia.hd.baby.fragment.ChannelFragment;
import asia.hd.baby.fragment.ContactusFragment;
import asia.hd.baby.fragment.CountryFragment;
import asia.hd.baby.fragment.HomeFragment;
import asia.hd.baby.fragment.NoInternetFragment;
import asia.hd.baby.utils.Global;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Hosts the screens in frame_container; the drawer lists them by position (see displayView).
 */
public class MainActivity extends ActionBarActivity {

	public TextView actionBarTitle;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * The drawer labels are indexed by the positions displayView takes, so the array needs at
	 * least four entries.
	 */
	private String[] navMenuTitles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any way in, the notification's too, may start a new process: ready Global first.
		Global.getagree(getApplicationContext());
		Global.AssignGlobalVariables(getApplicationContext());
		// ImageLoader is a process-wide singleton that may already be set up by an earlier launch
		// or by tests. It is initialized only when it is not.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}

		setContentView(R.layout.activity_main);

		// actionBarTitle keeps the TextView from this view, and displayView writes the screen
		// names into it.
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.loginactionbar, null);
		actionBarTitle = (TextView) mCustomView.findViewById(R.id.actionBarTitle);
		getSupportActionBar().setCustomView(mCustomView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_activated_1, navMenuTitles));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				displayView(position);
			}
		});
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.string.app_name, R.string.app_name);
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// The notification is cleared however the activity was reached. After a tap on the
		// notification, none is left.
		Global.ClearNotification(this);
		// A launch without the extra opens position 0, home.
		displayView(getIntent().getIntExtra("fragmentnumber", 0));
	}

	/**
	 * 0 home (the country's channels when it has no states, else its states), 1 change country,
	 * 2 about us, 3 contact us; 0 and 1 load from the server and need a connection.
	 */
	public void displayView(int position) {
		Fragment fragment;
		switch (position) {
		case 1:
			fragment = new CountryFragment();
			break;
		case 2:
			fragment = new AboutusFragment();
			break;
		case 3:
			fragment = new ContactusFragment();
			break;
		default:
			// Any other number, negative or unknown (such as 7 from a notification), falls to
			// home. Resetting to 0 keeps the check and navMenuTitles[position] below in range, so
			// 7 shows navMenuTitles[0].
			position = 0;
			// Global.stateid must not be null here, because equals is called on it.
			fragment = Global.stateid.equals("0") ? new ChannelFragment()
					: new HomeFragment();
		}
		// Only the fragment is swapped. The drawer check and the title below still name the screen
		// that was asked for.
		if (position < 2 && !Global.ConnectionDetector.isConnectingToInternet()) {
			fragment = new NoInternetFragment();
		}

		FragmentManager fm = getSupportFragmentManager();
		// Popping every entry, the first included, drops screens opened from this one, such as a
		// state's channels. The replace below is not added to the back stack.
		fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fm.beginTransaction().replace(R.id.frame_container, fragment).commit();
		// A ChannelFragment that leaves restores its old title: let it go before the new one is set.
		fm.executePendingTransactions();

		mDrawerList.setItemChecked(position, true);
		actionBarTitle.setText(navMenuTitles[position]);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	/**
	 * The toggle handles the home button first and opens or closes the drawer; other items go to
	 * the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return mDrawerToggle.onOptionsItemSelected(item)
				|| super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// After a restore, this puts the indicator in step with whether the drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}
}
