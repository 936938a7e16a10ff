/*
 * Shows the agreement screen once. After Global.getagree runs, a set Global.isagreemain sends the
 * user straight to slashscreen and finishes this activity. Otherwise the checkbox enables and
 * restyles the start button, and pressing start saves isagreemain as true in
 * Global.sharedPreferences before opening slashscreen. Analytics tracking follows onStart and
 * onStop.
 */
package asia.hd.baby;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import asia.hd.baby.utils.Global;

import com.google.analytics.tracking.android.EasyTracker;

public class AgreementActivity extends ActionBarActivity {

	CheckBox cbagree;
	Button btstart;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.agreement);

		// Runs before the isagreemain test below. The layout is set first on both paths, so the
		// agreement views exist when the else branch looks them up.
		Global.getagree(getApplicationContext());

		if (Global.isagreemain) {

			Intent i = new Intent(getApplicationContext(), slashscreen.class);
			startActivity(i);
			finish();

		} else {
			cbagree = (CheckBox) findViewById(R.id.cbagree);
			btstart = (Button) findViewById(R.id.btstart);

			cbagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						btstart.setEnabled(true);
						btstart.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.startcorner));

					} else {
						btstart.setEnabled(false);
						btstart.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.startcornerdisble));
					}

				}
			});

			btstart.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// commit() writes synchronously, so the flag is stored before this activity
					// finishes. Global.sharedPreferences must already be set when start is
					// pressed.
					SharedPreferences.Editor edit = Global.sharedPreferences.edit();
					edit.putBoolean("isagreemain", true);
					edit.commit();

					Intent i = new Intent(getApplicationContext(),
							slashscreen.class);
					startActivity(i);
					finish();

				}

			});
		}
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
