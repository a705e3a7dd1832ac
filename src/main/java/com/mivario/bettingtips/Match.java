/*
 * Holds one match as Gson fills it from the tips JSON, with field names equal to the JSON keys.
 * Every value stays a string, including the scores and odds.
 */
package com.mivario.bettingtips;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Match {
    private String id, date, time, league, home_name, away_name, home_score, away_score, status, odds, tips, flag;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public Date getDateTime() {
        // The ParsePosition overload returns null on text it cannot parse instead of throwing.
        // "2026-12-19" becomes midnight of that day in the default time zone, and any text after
        // the date is ignored.
        return new SimpleDateFormat("yyyy-MM-dd").parse(date, new ParsePosition(0));
    }

    public String getTime() {
        return time;
    }

    public String getLeague() {
        return league;
    }

    public String getHome_name() {
        return home_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public String getHome_score() {
        return home_score;
    }

    public String getAway_score() {
        return away_score;
    }

    public String getStatus() {
        return status;
    }

    public String getOdds() {
        return odds;
    }

    public String getTips() {
        return tips;
    }

    public String getFlag() {
        return flag;
    }
}
