/*
 * Adapts a list of Country, State or tvguide objects to a ListView. TypeOfData picks the row
 * layout and decides how each object becomes one line of text. getView casts each element to the
 * class that matches typeOfData, and rows are recycled through a ViewHolder kept in the view's
 * tag. The four-argument constructor also keeps a FragmentManager and prepares a MediaPlayer on
 * the music stream.
 */
package asia.hd.baby.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import asia.hd.baby.R;
import asia.hd.baby.json.Country;
import asia.hd.baby.json.State;
import asia.hd.baby.json.tvguide;
import asia.hd.baby.model.TypeOfData;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<Object> List = null;
	private ArrayList<Object> ArrayList;

	private Context mContext;

	private TypeOfData typeOfData;
	private MediaPlayer mediaPlayer;
	Activity activity;
	FragmentManager fm;

	CountDownTimer questiontimer;
	String FORMAT = "%02d:%02d:%02d";

	private boolean intialStage = true;

	/**
	 * Inflation uses the application context, while the activity passed in is kept separately in
	 * activity.
	 */
	public ListAdapter(Activity act, List list, TypeOfData typeOfData) {
		mContext = act.getApplicationContext();

		inflater = LayoutInflater.from(mContext);
		this.typeOfData = typeOfData;

		activity = act;

		SetData(list);
	}

	public ListAdapter(Activity act, List list, TypeOfData typeOfData,
			FragmentManager fm) {
		mContext = act.getApplicationContext();

		inflater = LayoutInflater.from(mContext);
		this.typeOfData = typeOfData;

		activity = act;

		this.fm = fm;

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		SetData(list);
	}

	/**
	 * The list must not be null, or addAll throws NullPointerException. getCount and getItem read
	 * List as given, while ArrayList receives its own copy of the element references.
	 */
	public void SetData(List list) {
		List = list;
		ArrayList = new ArrayList<Object>();
		ArrayList.addAll(List);
	}

	public int getCount() {
		return List.size();
	}

	public Object getItem(int position) {
		return List.get(position);
	}

	/**
	 * The id is just the position, so it does not follow an item when SetData supplies different
	 * contents.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;

		// A recycled view already carries its ViewHolder in its tag. Country and State share one
		// row layout, while tvguide uses another.
		if (view == null) {

			if (typeOfData == TypeOfData.Country) {
				view = inflater.inflate(R.layout.country_list_item, null);
				holder = new ViewHolder(((TextView) view
						.findViewById(R.id.txtcountry)));
				view.setTag(holder);

			} else if (typeOfData == TypeOfData.State) {

				view = inflater.inflate(R.layout.country_list_item, null);
				holder = new ViewHolder(((TextView) view
						.findViewById(R.id.txtcountry)));
				view.setTag(holder);

			} else if (typeOfData == TypeOfData.tvguide) {

				view = inflater.inflate(R.layout.list_txt_item, null);
				holder = new ViewHolder(((TextView) view
						.findViewById(R.id.txtitem)));
				view.setTag(holder);

			}

		} else {
			holder = (ViewHolder) view.getTag();

		}

		if (typeOfData == TypeOfData.Country) {
			Country ch = (Country) List.get(position);
			holder.title.setText(ch.name);
		} else if (typeOfData == TypeOfData.State) {
			State ch = (State) List.get(position);
			holder.title.setText(ch.name);
		} else if (typeOfData == TypeOfData.tvguide) {
			tvguide ch = (tvguide) List.get(position);
			// Only the first five characters of start_time are kept, so a start_time of 18:30:00
			// with show_name News renders as 18:30 News. A start_time shorter than five characters
			// throws StringIndexOutOfBoundsException.
			String time = ch.start_time.substring(0, 5);
			holder.title.setText(time + " " + ch.show_name);
		}

		return view;
	}

	public class ViewHolder {
		TextView title;
		Button btpdf;
		Button btaudio;

		public ViewHolder(TextView t, Button btpdf, Button btaudio) {
			title = t;
			this.btpdf = btpdf;
			this.btaudio = btaudio;
		}

		public ViewHolder(TextView t) {
			title = t;
		}
	}

	public static final int progress_bar_type = 0;

	private ProgressDialog pDialog;

	String file;
	String Storagepath;

}
