/*
 * Reads two JSON documents from the server on a worker thread, first the test team rankings and
 * then the commentary, and turns each array element into a model object. Both lists then go to
 * adapters on the UI thread. A null document leaves its list empty. A JSONException stops the
 * reading where it happens and keeps the items already added, so a fault in the rankings also
 * skips the commentary read. The adapters are set in every case, so the screen shows empty or
 * partial lists instead of none.
 */
package com.fenmetra.crickscorerananine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ListView;

import com.fenmetra.crickscorerananine.CommentryModel.Commline;
import com.fenmetra.crickscorerananine.R;
import com.fenmetra.crickscorerananine.adapterModel.CommentryAdapter;
import com.fenmetra.crickscorerananine.adapterModel.CountryRankAdapterRecyler;
import com.fenmetra.crickscorerananine.adapterModel.JSONParser;
import com.fenmetra.crickscorerananine.adapterModel.Keys;
import com.fenmetra.crickscorerananine.font.MagirPolaNeDhorApiTorPutkiDeyeDhuka;
import com.fenmetra.crickscorerananine.rankModelMain.TeamCurrentRank;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: test team rankings above, commentary lines below, both read from the server.
 */
public class FirstEver extends AppCompatActivity {
    /**
     * Passed with the base URL to the two-argument getDataFromWeb; FirstEverTest serves the
     * commentary document at this same path.
     */
    private static final String COMMENTARY_PATH = "/commentary/json";
    /**
     * Key of the array that holds one JSON object per commentary line.
     */
    private static final String KEY_COMMENTARY = "commentary";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_ever);

        final RecyclerView rankList = findViewById(R.id.rank_list);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        final ListView commList = findViewById(R.id.comm_list);
        // BASE_URL is read once here, so both reads and the rank adapter use the same server;
        // tests reassign it before the activity is built.
        final String server = MagirPolaNeDhorApiTorPutkiDeyeDhuka.BASE_URL;

        // JSONParser blocks, so both documents are read on a thread of their own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filled only on the worker thread and read only in the runnable posted after
                // filling ends, so the UI thread never sees a list that is still growing.
                final ArrayList<TeamCurrentRank> teams = new ArrayList<>();
                final ArrayList<Commline> lines = new ArrayList<>();
                try {
                    JSONObject rankings = JSONParser.getDataFromWeb(server);
                    if (rankings != null) {
                        // getJSONObject and getJSONArray throw JSONException when a key is missing
                        // or holds the wrong type, which ends all reading at the catch below.
                        JSONArray array = rankings.getJSONObject(Keys.KEY_TEAM).getJSONArray(Keys.KEY_TEST);
                        for (int i = 0; i < array.length(); i++) {
                            teams.add(new TeamCurrentRank(array.getJSONObject(i)));
                        }
                    }
                    JSONObject commentary = JSONParser.getDataFromWeb(server, COMMENTARY_PATH);
                    if (commentary != null) {
                        JSONArray array = commentary.getJSONArray(KEY_COMMENTARY);
                        for (int i = 0; i < array.length(); i++) {
                            lines.add(new Commline(array.getJSONObject(i)));
                        }
                    }
                } catch (JSONException e) {
                    // Concatenating with "" turns a null message into the text "null".
                    Log.e(JSONParser.TAG, "" + e.getLocalizedMessage());
                }
                // Runs even after a failure, so the views get adapters over empty lists rather
                // than none; Launch's rows() and FirstEverTest wait for these adapters.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server goes to the rank adapter too; FirstEverTest sees the flag
                        // images requested from it, such as /cbzandroid/2.0/flags/team_2_50.png.
                        rankList.setAdapter(new CountryRankAdapterRecyler(FirstEver.this, teams, server));
                        commList.setAdapter(new CommentryAdapter(FirstEver.this, lines));
                    }
                });
            }
        }).start();
    }
}
