/*
 * List adapter for match commentary rows: each Commline's text, event and ball number go into
 * three TextViews of an inflated row. A static ViewHolder stored as the view tag caches the
 * lookups so recycled rows skip findViewById. Fields that are null or hold the org.json NULL
 * sentinel are shown as empty text.
 */
package com.fenmetra.crickscorerananine.adapterModel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmetra.crickscorerananine.CommentryModel.Commline;
import com.fenmetra.crickscorerananine.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentryAdapter extends ArrayAdapter<Commline> {
    private LayoutInflater mInflater;
    Context context;
    /**
     * The same list given to the superclass, which getItem reads directly.
     */
    List<Commline>commlineList;


    /**
     * Passes 0 as the layout resource because getView inflates commentry_list_item itself.
     */
    public CommentryAdapter(Context context, ArrayList<Commline> objects) {
        super(context,0, objects);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        commlineList=objects;
    }



    @Override
    public Commline getItem(int position) {
        // Reads the backing list directly; a position outside its range throws
        // IndexOutOfBoundsException.
        return commlineList.get(position);
    }

    @Override
    @Nullable
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no view to recycle: inflate a row, cache its TextViews in a
        // holder, and tag the row with it.
        if (convertView == null) {
            View rootView = mInflater.inflate(R.layout.commentry_list_item, parent, false);
            holder = ViewHolder.create((LinearLayout) rootView);
            rootView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        Commline c=getItem(position);

        // Null fields are cleared so a recycled view does not keep the previous row's text.
        if (c.getCommtxt()!=null&&c.getCommtxt()!= JSONObject.NULL) {
            holder.scomntxt.setText(c.getCommtxt().toString());
        } else {
            holder.scomntxt.setText("");
        }
        if (c.getEvent()!=null&&c.getEvent()!= JSONObject.NULL) {
            holder.sevent.setText(c.getEvent().toString());

        } else {
            holder.sevent.setText("");
        }
        if (c.getBallno()!=null&&c.getBallno()!= JSONObject.NULL) {
            holder.sballno.setText(c.getBallno().toString());

        } else {
            holder.sballno.setText("");
        }

        return holder.rootView;
    }




    /**
     * Caches a row's root and its three TextViews; create requires the layout to contain all three
     * ids.
     */
    private static class ViewHolder {
        public final LinearLayout rootView;
        public final TextView sevent;
        public final TextView scomntxt;
        public final TextView sballno;

        private ViewHolder(LinearLayout rootView, TextView sevent, TextView scomntxt,TextView sballno) {
            this.rootView = rootView;
            this.sevent=sevent;
            this.scomntxt = scomntxt;
            this.sballno=sballno;

        }

        public static ViewHolder create(LinearLayout rootView) {
            TextView sevent = rootView.findViewById(R.id.txtevent);
            TextView scomntxt = rootView.findViewById(R.id.txtcommtxt);
            TextView sballno=rootView.findViewById(R.id.txtballno);
            return new ViewHolder(rootView, sevent, scomntxt,sballno);
        }
    }
}
