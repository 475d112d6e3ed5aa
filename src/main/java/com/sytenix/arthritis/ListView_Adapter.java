/*
 * Supplies the rows of the contents list, one per entry of Fragement_listview.Contents. Each row
 * shows the label in the bundled font at size 25 and the icon at the same index of Images. Rows
 * are recycled through a Holder kept in each view's tag, so child lookups and styling happen only
 * when a row is first inflated.
 */
package com.sytenix.arthritis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ListView_Adapter extends BaseAdapter {

	/**
	 * Static, so each new adapter replaces the inflater that earlier instances used.
	 */
	public static LayoutInflater inflater = null;

	Typeface urdu;

	Context mContext;

	public ListView_Adapter(Context context) {

		mContext = context;

		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Loaded once per adapter and reused for every row.
		urdu = Typeface.createFromAsset(mContext.getAssets(),
				"font/nastaleeq.ttf");

	}

	@Override
	public int getCount() {
		return Fragement_listview.Contents.length;
	}

	@Override
	public Object getItem(int position) {
		return Fragement_listview.Contents[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder = null;

		View vi = convertView;

		// A null convertView means there is no recycled row. Only then are the children looked up
		// and styled, since font and size never change between rows.
		if (vi == null) {

			vi = inflater.inflate(R.layout.list_items, null);

			holder = new Holder();
			holder.text_view_tv = vi.findViewById(R.id.text_view_tv);
			holder.text_view_tv.setTypeface(urdu);
			holder.text_view_tv.setTextSize(25f);

			holder.listitem_imageView = vi
					.findViewById(R.id.listitem_imageView);

			vi.setTag(holder);

		} else {

			holder = (Holder) vi.getTag();
		}
		// Text and image are set on both paths because a recycled row still shows the data of the
		// position it last held.
		holder.text_view_tv.setText(Fragement_listview.Contents[position]);
		holder.listitem_imageView
				.setImageResource(Fragement_listview.Images[position]);

		return vi;
	}

	static class Holder {
		TextView text_view_tv;
		ImageView listitem_imageView;
	}

}
