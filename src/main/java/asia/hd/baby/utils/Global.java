/*
 * Holds app-wide state in static fields and the helpers that set it up. AssignGlobalVariables
 * stores the context and builds the image options and connection detector; getagree loads the
 * saved flags, country and state from default SharedPreferences and starts GCM registration when
 * no id is saved. sendNotification needs mcontext from AssignGlobalVariables and grows a message
 * history in messagedata, counted by numMessages, until ClearNotification resets both.
 */
package asia.hd.baby.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Base64;

import asia.hd.baby.MainActivity;
import asia.hd.baby.R;
import asia.hd.baby.json.Country;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Global {

	public static String userimage;
	public static String username;
	public static DisplayImageOptions options;
	public static boolean change;
	public static ImageLoader imgLoader;
	public static Context mcontext;
	public static String countryid = "";
	public static String countryname = "";
	public static String statename = "";
	public static String stateid = "";
	public static ConnectionDetector ConnectionDetector;
	public static SharedPreferences sharedPreferences;
	public static boolean isagree;
	public static boolean isagreemain;
	/**
	 * Texts of notifications sent since the last ClearNotification; its length stays equal to
	 * numMessages.
	 */
	public static String[] messagedata;

	public static GcmRegistrar GcmRegistrar;

	public static Country country;
	public static Country[] countrylist;
	public static int itemselected = 0;
	public static Bitmap img;

	private static NotificationManager mNotificationManager;
	private static int numMessages = 0;
	private static NotificationCompat.BigTextStyle inboxStyle;
	/**
	 * One id for every message, so each notify replaces the previous notification instead of
	 * adding another.
	 */
	public static final int NOTIFICATION_ID = 1;

	static NotificationCompat.Builder mBuilder = null;

	public static void AssignGlobalVariables(Context con) {
		mcontext = con;
		// Relaxes StrictMode on the calling thread so disk and network work there is not flagged;
		// applied only on versions after Gingerbread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		imgLoader = ImageLoader.getInstance();
		// All three placeholder states use the launcher icon; RGB_565 uses two bytes per pixel,
		// and images are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ConnectionDetector = new ConnectionDetector(
				con.getApplicationContext());
	}

	public static Bitmap decodeBase64(String input) {
		// decodeByteArray returns null when the bytes are not an image.
		byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory
				.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	public static void getagree(Context con) {
		ConnectionDetector = new ConnectionDetector(
				con.getApplicationContext());
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(con
				.getApplicationContext());
		isagree = sharedPreferences.getBoolean(Constant.isagree, false);
		isagreemain = sharedPreferences.getBoolean(Constant.isagreemain, false);
		countryid = sharedPreferences.getString(Constant.countryid, "");
		countryname = sharedPreferences.getString(Constant.countryname, "");
		// stateid defaults to "0" when nothing is saved, while country id and name default to
		// empty.
		stateid = sharedPreferences.getString(Constant.statecount, "0");

		// Created after sharedPreferences is loaded, since getRegistrationId reads it;
		// registration starts only when no id is saved.
		GcmRegistrar = new GcmRegistrar(con);
		if (GcmRegistrar.getRegistrationId().isEmpty()) {
			GcmRegistrar.registerInBackground();
		}
	}

	/**
	 * Resets the message history so the next sendNotification starts again at one message, then
	 * cancels every notification this app has shown.
	 */
	public static void ClearNotification(Context con) {
		mBuilder = null;
		inboxStyle = null;
		messagedata = null;
		numMessages = 0;
		NotificationManager mNotificationManager;
		mNotificationManager = (NotificationManager) con
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancelAll();
	}

	public static void sendNotification(String Title, String msg,
			int fragmentnumber) {

		Bitmap largeIcon = BitmapFactory.decodeResource(
				mcontext.getResources(), R.drawable.ic_launcher);
		mNotificationManager = (NotificationManager) mcontext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mBuilder = null;

		if (mBuilder == null) {
			mBuilder = new NotificationCompat.Builder(mcontext);
			mBuilder.setContentTitle(mcontext.getResources().getString(
					R.string.app_name));
			mBuilder.setContentText(msg);
			mBuilder.setTicker("New Notification Alert!");
			mBuilder.setSmallIcon(R.drawable.ic_launcher);
			mBuilder.setLargeIcon(largeIcon);
			mBuilder.setColor(mcontext.getResources().getColor(
					R.color.PackageBg));
			mBuilder.setAutoCancel(true);
		}

		mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND
				| NotificationCompat.DEFAULT_VIBRATE);
		// SINGLE_TOP reuses MainActivity if it is already on top, and FLAG_UPDATE_CURRENT with
		// request code 0 overwrites the extras of the one pending intent, so a tap opens the
		// fragmentnumber of the latest message.
		Intent resultIntent = new Intent(mcontext, MainActivity.class);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(mcontext);

		resultIntent.putExtra("fragmentnumber", fragmentnumber);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		stackBuilder.addNextIntent(resultIntent);
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);
		// Sets the number of items this notification represents.
		mBuilder.setNumber(++numMessages);
		// Grows the history by one slot per message: the first call creates a one-element array,
		// the next copies it into a two-element array, and so on, so index numMessages - 1 is the
		// new slot.
		if (messagedata == null) {
			messagedata = new String[1];
		} else {
			String[] itemsCopy = new String[messagedata.length + 1];
			System.arraycopy(messagedata, 0, itemsCopy, 0, messagedata.length);
			messagedata = itemsCopy;
		}
		messagedata[numMessages - 1] = msg;
		// Create a big text style for the summary text
		inboxStyle = new NotificationCompat.BigTextStyle();
		inboxStyle.setSummaryText(numMessages + " new messages");

		// The expanded view lists every message, newest first.
		StringBuilder bigText = new StringBuilder();
		// With messages A then B, i starts at 1 and appends B with no newline, then i = 0 appends
		// a newline and A, giving B above A.
		for (int i = messagedata.length - 1; i > -1; i--) {
			bigText.append(i < messagedata.length - 1 ? "\n" : "").append(messagedata[i]);
		}
		inboxStyle.bigText(bigText);
		mBuilder.setStyle(inboxStyle);

		// Builds the notification and issues it.
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

	}
}
