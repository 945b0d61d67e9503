package com.fenmetra.crickscorerananine.CommentryModel;

import org.json.JSONObject;

/**
 * One commentary line; each value is as read from JSON: null when missing, JSONObject.NULL when
 * null.
 */
public class Commline {
    private Object event;
    private Object commtxt;
    private Object ballno;

    /**
     * Nothing is converted: a numeric ballno stays a Number, and a missing field never throws.
     */
    public Commline(JSONObject line) {
        event = line.opt("event");
        commtxt = line.opt("commtxt");
        ballno = line.opt("ballno");
    }

    public Object getEvent() {
        return event;
    }

    public Object getCommtxt() {
        return commtxt;
    }

    public Object getBallno() {
        return ballno;
    }
}
