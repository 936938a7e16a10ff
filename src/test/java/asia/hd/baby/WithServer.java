/*
 * Helpers let tests drain the main looper, pop started intents, save a country and open
 * MainActivity, and find the fragment in its frame. Every test gets a new server on a free port,
 * and the Global fields filled by earlier tests are reset.
 */
package asia.hd.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import asia.hd.baby.utils.Global;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import contentserver.ContentServer;

import java.io.IOException;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs each test against a fresh content-server stand-in, with background tasks run in place and
 * no picture fetched from the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {

	ContentServer server;
	Application app;
	SharedPreferences prefs;

	@Before
	public void startServer() throws IOException {
		server = new ContentServer(0, ContentServer.DATA);
		// A system property lasts for the whole JVM, so each test overwrites the previous test's
		// port.
		System.setProperty("asia.hd.baby.server", server.url());
		// Runnable::run executes AsyncTask work on the caller, so a task's result is ready once
		// the main looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// Destroy and init again so that this downloader replaces any earlier configuration.
		// MainActivity inits only when nothing is inited, so it keeps this one.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app)
				.imageDownloader(new BaseImageDownloader(app) {
					@Override
					protected InputStream getStreamFromNetwork(String uri, Object extra)
							throws IOException {
						throw new IOException("no network in tests");
					}
				}).build());
		// These fields are static and survive between tests in one JVM. Clearing them keeps one
		// test's country out of the next test.
		Global.countrylist = null;
		Global.country = null;
		Global.statename = "";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void idle() {
		// Runs every task on the paused main looper that is due now, without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** Saves a country as CountryActivity does, then opens MainActivity. */
	MainActivity openMain(String countryid, String name, String statetotal) {
		// statetotal is saved as "statecount"; tests pass "0" for a country without states.
		prefs.edit().putBoolean("isagree", true).putString("countryid", countryid)
				.putString("countryname", name).putString("statecount", statetotal).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	static Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
	}
}
