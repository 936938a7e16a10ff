/*
 * Turns each pushed message into a notification. It readies Global from the application context,
 * then hands the title, the message and a screen number to Global.sendNotification.
 */
package asia.hd.baby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import asia.hd.baby.utils.Global;

/**
 * Receives the push messages that the GCM service delivers and raises their notification.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The process may have just started for this message.
		Global.AssignGlobalVariables(context.getApplicationContext());

		// A missing fragmentnumber extra means screen 0. A value that is not a number makes
		// Integer.parseInt throw.
		String fragmentnumber = intent.getStringExtra("fragmentnumber");
		Global.sendNotification(intent.getStringExtra("title"),
				intent.getStringExtra("message"),
				fragmentnumber == null ? 0 : Integer.parseInt(fragmentnumber));
	}
}
