/*
 * Holds one ranking row as six strings, copied once by key from a JSON object; the getters only
 * read them back.
 */
package com.fenmetra.crickscorerananine.rankModelMain;

import com.fenmetra.crickscorerananine.adapterModel.Keys;

import org.json.JSONObject;

/**
 * One team of the rankings response.
 */
public class TeamCurrentRank {
    private String id;
    private String name;
    private String currentRank;
    private String matches;
    private String currentPoints;
    private String currentRating;

    /**
     * optString gives "" for a missing key and turns numbers into text, so the test's
     * "currentRank":1 becomes "1" and "points":2914 becomes "2914".
     */
    public TeamCurrentRank(JSONObject team) {
        id = team.optString(Keys.KEY_id);
        name = team.optString(Keys.KEY_name);
        currentRank = team.optString(Keys.KEY_currentRank);
        matches = team.optString(Keys.KEY_matches);
        // Stored as currentPoints but read from the key Keys.KEY_points; the test documents name
        // that field "points".
        currentPoints = team.optString(Keys.KEY_points);
        currentRating = team.optString(Keys.KEY_currentRating);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    public String getMatches() {
        return matches;
    }

    public String getCurrentPoints() {
        return currentPoints;
    }

    public String getCurrentRating() {
        return currentRating;
    }
}
