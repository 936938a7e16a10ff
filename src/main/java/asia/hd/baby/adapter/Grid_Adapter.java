/*
 * Each cell is inflated from grid_item and shows one channel's name and picture. The picture is
 * fetched asynchronously by Global.imgLoader with Global.options, from the upload folder under the
 * channel's image name.
 */
package asia.hd.baby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import asia.hd.baby.R;
import asia.hd.baby.json.Channel;
import asia.hd.baby.utils.AnimateFirstDisplayListener;
import asia.hd.baby.utils.Global;

import java.util.List;

/**
 * One grid cell a channel: its picture and its name.
 */
public class Grid_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The caller's list is held by reference, so changes to it show after notifyDataSetChanged.
	 */
	private List<Channel> list;

	public Grid_Adapter(Context context, List<Channel> list) {
		inflater = LayoutInflater.from(context);
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so they are not stable when the list changes.
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// Recycled cells are reused as they are. Both the picture and the name are set again
		// below, so no earlier channel's content stays.
		if (view == null) {
			view = inflater.inflate(R.layout.grid_item, parent, false);
		}
		Channel ch = list.get(position);
		Global.imgLoader.displayImage("http://media.acme.example/upload/"
				+ ch.image, (ImageView) view.findViewById(R.id.imggrid),
				Global.options, new AnimateFirstDisplayListener());
		((TextView) view.findViewById(R.id.txtname)).setText(ch.name);
		return view;
	}
}
