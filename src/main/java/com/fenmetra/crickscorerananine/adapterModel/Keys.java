/*
 * String constants naming fields and values in a player and team ranking JSON feed.
 */
package com.fenmetra.crickscorerananine.adapterModel;

public class Keys {

    /**
     * Top-level key, then match-format values, ranking categories and the player or team entity
     * labels.
     */
    public static final String KEY_PLAYERCURRENTRANK = "playerCurrentRanks";
    public static final String KEY_TEST = "TEST";
    public static final String KEY_ODI = "ODI";
    public static final String KEY_T20 = "T20";
    public static final String KEY_BATTINGS = "batting";
    public static final String  KEY_BOWLINGS= "bowling";
    public static final String  KEY_ALLROUNDERS= "allrounder";
    public static final String  KEY_PLAYERS= "Player";
    public static final String KEY_TEAM = "Team";

    //objects
    public static final String KEY_id = "id";
    public static final String KEY_name = "name";
    public static final String KEY_shortName = "shortName";
    public static final String KEY_countryId = "countryId";
    public static final String KEY_country = "country";
    public static final String KEY_currentRank = "currentRank";
    public static final String KEY_highestRank = "highestRank";
    public static final String KEY_currentRating = "currentRating";
    public static final String KEY_difference = "difference";
    public static final String KEY_highestRating= "highestRating";
    public static final String KEY_currentRankOn= "currentRankOn";
    public static final String KEY_highestRatingOn= "highestRatingOn";
    public static final String KEY_matchTypeId= "matchTypeId";
    public static final String KEY_avg= "avg";
    public static final String KEY_trend= "trend";
    public static final String KEY_highestRatingAgainst= "highestRatingAgainst";
    public static final String KEY_matches= "matches";
    public static final String KEY_points= "points";

}
