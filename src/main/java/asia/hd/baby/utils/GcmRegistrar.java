/*
 * Obtains a GCM registration id and keeps it in Global.sharedPreferences under
 * Constant.RegisterId. getRegistrationId reads the saved id, registerInBackground asks GCM for one
 * on a worker thread and stores it, and checkPlayServices tells whether Google Play services can
 * be used. Global.sharedPreferences must be loaded before either of the first two runs.
 */
package asia.hd.baby.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class GcmRegistrar {

	private Context context;

	public GoogleCloudMessaging gcm;
	private AtomicInteger msgId;
	public String registrationId = "";
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	public GcmRegistrar(Context con) {
		context = con;
		if (gcm == null) {
			gcm = GoogleCloudMessaging.getInstance(context);
		}
		msgId = new AtomicInteger();
		msgId.set(0);
	}

	/**
	 * Also caches the saved value in registrationId; returns the empty string when nothing has
	 * been stored.
	 */
	public String getRegistrationId() {
		registrationId = Global.sharedPreferences.getString(
				Constant.RegisterId, "");
		if (registrationId.isEmpty()) {
			return "";
		} else {
			return registrationId;
		}
	}

	public void registerInBackground() {
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				// Stays empty on success, so onPostExecute shows nothing; only an IOException
				// yields a message containing Error.
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(context);
					}
					storeRegistrationId(gcm.register(Constant.SENDER_ID));
				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				if (msg.contains("Error")) {
					toast("Registration Id Error : " + msg);
				}
			}
		};
		task.execute();
	}

	private void storeRegistrationId(String regId) {
		registrationId = regId;
		SharedPreferences.Editor editor = Global.sharedPreferences.edit();
		editor.putString(Constant.RegisterId, regId);
		// apply writes to disk asynchronously, while reads from the same preferences see the id at
		// once.
		editor.apply();
	}

	public void toast(String msg) {
	}

	/**
	 * Returns true only when Play services report SUCCESS. A recoverable problem shows the
	 * resolution dialog with request code 9000; otherwise the user is told the device is
	 * unsupported and the activity is finished. Either way the caller gets false.
	 */
	public boolean checkPlayServices(Activity activity) {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(context);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, activity,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Toast.makeText(activity, "This device is not supported.",
						Toast.LENGTH_LONG).show();
				activity.finish();
			}
			return false;
		}
		return true;
	}

}
