package com.calreren.socialnetworks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter over the given list of SocialNetworksBean; the list is kept, not copied, so changes to
 * it appear only after the adapter is notified.
 */
public class SocialNetworksBaseAdapter extends BaseAdapter 
	{
		List<SocialNetworksBean> jobSearchBeans ;
		Context context;
	
		public SocialNetworksBaseAdapter(Context context,
				List<SocialNetworksBean> jobSearchBeans) {
			this.context = context;
			this.jobSearchBeans = jobSearchBeans;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Rows are recycled. A new row is inflated only when no view is offered, and its
			// holder is kept as the tag so reused rows skip the findViewById lookups.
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

			SocialNetworksBean JobSearchBean = (SocialNetworksBean) getItem(position);

			holder.txtTitle.setText(JobSearchBean.getImgName());
			holder.imageView.setImageResource(JobSearchBean.getImageId());

			return convertView;
		}

		@Override
		public int getCount() {
			return jobSearchBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return jobSearchBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the first index of an equal item, so duplicate beans all get the id of the
			// first one.
			return jobSearchBeans.indexOf(getItem(position));
		}

		private class ViewHolder {
			ImageView imageView;
			TextView txtTitle;
		}
	
}
