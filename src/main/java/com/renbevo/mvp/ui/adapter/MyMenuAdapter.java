/*
 * Supplies rows for a list of category entries, showing each entry's name. A row is inflated only
 * when there is none to recycle. Its ViewHolder is then stored as the view's tag, and later calls
 * read it back from the tag instead of looking the views up again. The list given to the
 * constructor is kept as dataBeans, and its size at call time is what getCount returns.
 */
package com.renbevo.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevo.R;
import com.renbevo.mvp.model.result.bean.Country2Category;

import java.util.List;

public class MyMenuAdapter extends BaseAdapter {

    public Activity mActivity;
    public LayoutInflater mInflater;
    public List<Country2Category.DataBean> dataBeans;

    public MyMenuAdapter(Activity context, List<Country2Category.DataBean> beans) {
        this.mActivity = context;
        dataBeans = beans;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Country2Category.DataBean getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means no old row can be reused, so a new one is inflated and gets a
        // holder as its tag; otherwise the tag is the holder made earlier for that view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.menu_item, null);
            mViewHolder = new ViewHolder(convertView);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        Country2Category.DataBean mData = getItem(position);

        // Only the text is set on each bind; the image view is looked up in the holder but keeps
        // whatever the layout gives it.
        mViewHolder.textView1.setText(mData.name);

        return convertView;
    }

    public class ViewHolder {
        public final ImageView imageView1;
        public final TextView textView1;
        public final View root;

        public ViewHolder(View root) {
            imageView1 = (ImageView) root.findViewById(R.id.imageView1);
            textView1 = (TextView) root.findViewById(R.id.textView1);

            this.root = root;
        }

    }

}
