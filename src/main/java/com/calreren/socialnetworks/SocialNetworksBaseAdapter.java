/*
 * Binds a list of SocialNetworksBean items to list rows, each showing the bean's name in a text
 * view and its image resource in an image view. getView inflates the row layout only when no
 * recycled view is passed in. It caches the row's two child views in a ViewHolder stored as the
 * view's tag, then fills them from getItem at that position.
 */
package com.calreren.socialnetworks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class SocialNetworksBaseAdapter extends BaseAdapter 
	{
		List<SocialNetworksBean> socialNetworksBeans ;
		Context context;
	
		public SocialNetworksBaseAdapter(Context context,
				List<SocialNetworksBean> socialNetworksBeans) {
			this.context = context;
			this.socialNetworksBeans = socialNetworksBeans;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A recycled row already carries its ViewHolder tag, so the findViewById lookups run
			// only for newly inflated rows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.socialnetworks_items, null);
				holder = new ViewHolder();
				holder.txtTitle = (TextView) convertView
					.findViewById(R.id.itemtext);
				holder.imageView = (ImageView) convertView
					.findViewById(R.id.itemimage);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			SocialNetworksBean socialNetworksBean = (SocialNetworksBean) getItem(position);

			holder.txtTitle.setText(socialNetworksBean.getImgName());
			holder.imageView.setImageResource(socialNetworksBean.getImageId());

			return convertView;
		}

		@Override
		public int getCount() {
			return socialNetworksBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return socialNetworksBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id comes from indexOf on the list, so it relies on the bean's equality and gives
			// the index of the first equal item.
			return socialNetworksBeans.indexOf(getItem(position));
		}

		private class ViewHolder {
			ImageView imageView;
			TextView txtTitle;
		}
	
}
