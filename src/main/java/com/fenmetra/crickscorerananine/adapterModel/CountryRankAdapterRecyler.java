/*
 * RecyclerView adapter for team ranking rows: each bind takes one TeamCurrentRank and fills rank,
 * name, match count, points and rating text. It also loads the team's flag with Picasso from a URL
 * built on the base url passed to the constructor. Views are looked up once per holder in
 * MyViewHolder.
 */
package com.fenmetra.crickscorerananine.adapterModel;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmetra.crickscorerananine.R;
import com.fenmetra.crickscorerananine.rankModelMain.TeamCurrentRank;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

public class CountryRankAdapterRecyler extends RecyclerView.Adapter<CountryRankAdapterRecyler.MyViewHolder> {

    private Context context;
    private String url;
    private List<TeamCurrentRank> teamCurrentRankList;

    /**
     * The url is a server base; onBindViewHolder appends the flag path to it for each row.
     */
    public CountryRankAdapterRecyler(Context mContext, List<TeamCurrentRank> teamCurrentRanks,String url) {
        this.context = mContext;
        this.teamCurrentRankList = teamCurrentRanks;
     this.url=url;
    }

    @Override
    public CountryRankAdapterRecyler.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_list_item_main, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryRankAdapterRecyler.MyViewHolder holder, int position) {


        TeamCurrentRank teamCurrentRank = teamCurrentRankList.get(position);

        // A null or JSON NULL entry skips binding, so a recycled holder keeps the text of the row
        // it last showed.
        if(teamCurrentRank!=null&&teamCurrentRank!= JSONObject.NULL) {

            // Both typefaces are read from assets on every bind, not once per adapter.
            Typeface mtype = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
            Typeface mtypeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
            holder.country_rank.setTypeface(mtypeBold);
            holder.rank.setTypeface(mtypeBold);
            holder.rank_points.setTypeface(mtype);
            holder.rank_ratings.setTypeface(mtype);

            holder.country_rank.setText(teamCurrentRank.getCurrentRank());
            holder.rank.setText(teamCurrentRank.getName());
            holder.matches.setText("Matchs: " + teamCurrentRank.getMatches());
            // For a team id of 2 the request path is url + "/cbzandroid/2.0/flags/team_2_50.png".
            Picasso.with(context).load(url+"/cbzandroid/2.0/flags/team_" + teamCurrentRank.getId() + "_50.png").into(holder.country_flag);
            holder.rank_points.setText(teamCurrentRank.getCurrentPoints());
            holder.rank_ratings.setText(teamCurrentRank.getCurrentRating());


        }


    }

    @Override
    public int getItemCount() {

        // The list must be non-null; its size is the row count.
        return teamCurrentRankList.size();
    }



    /**
     * Looks up the row's image and text views once, when the holder is created.
     */
    public   class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView country_flag;
        public LinearLayout rootView;
        public TextView country_rank, rank, rank_points, rank_ratings, matches;

        public MyViewHolder(View view) {
            super(view);

            this.country_flag = view.findViewById(R.id.country_flag_rank);
            this.country_rank = view.findViewById(R.id.country_rank);
            this.rank = view.findViewById(R.id.rank);
            this.matches = view.findViewById(R.id.matches);
            this.rank_points = view.findViewById(R.id.rank_points);
            this.rank_ratings = view.findViewById(R.id.rank_ratings);


        }




    }
}
