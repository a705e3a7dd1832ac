/*
 * Binds a list of Match objects to list rows. Each row gets its team names, scores, odds, tip and
 * league, and the odds are coloured by match status. A date header shows only where a row's date
 * differs from the row above. Each row's heart icon shows the favourite state held by
 * PreferenceUtil and toggles it there, keeping two stores in step: a boolean flag per match id and
 * a JSON array of serialized matches. After a toggle, notifyDataSetChanged makes the visible rows
 * rebind, so they reread the flag and redraw their icons.
 */
package com.mivario.bettingtips;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchListAdapter extends BaseAdapter {

    /**
     * Held by reference, so the owner's changes appear after notifyDataSetChanged; getCount and
     * the previous-row date comparison both read it directly.
     */
    ArrayList<Match> list;
    Context context;
    private LayoutInflater inflater = null;

    public MatchListAdapter(Context context, ArrayList<Match> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder and a freshly inflated row are made on every call; the holder only groups
        // the view lookups for this one row.
        final Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.match_list_item, null);

        final Match match = list.get(position);
        // Read once at bind time. The click listener below captures this value and flips it, and
        // the rebind after notifyDataSetChanged reads the new state.
        final boolean isFav = PreferenceUtil.getFav(context,match.getId());
        holder.time = rowView.findViewById(R.id.date_time);
        holder.date_info = rowView.findViewById(R.id.date_info);
        holder.league = rowView.findViewById(R.id.league);

        holder.home = rowView.findViewById(R.id.s_home_team);
        holder.away = rowView.findViewById(R.id.s_away_team);
        holder.home_score = rowView.findViewById(R.id.home_score);
        holder.away_score = rowView.findViewById(R.id.away_score);
        holder.odds = rowView.findViewById(R.id.odd);
        holder.tip = rowView.findViewById(R.id.tip);
        holder.flag = rowView.findViewById(R.id.flag);
        holder.fav = rowView.findViewById(R.id.fav);

        holder.time.setText(match.getTime());
        holder.league.setText(match.getLeague());
        holder.home.setText(match.getHome_name());
        holder.away.setText(match.getAway_name());
        // A "waiting" match has no score yet, so dashes are shown instead of the score strings.
        if (match.getStatus().equals("waiting")) {
            holder.home_score.setText("-");
            holder.away_score.setText("-");
        } else {
            holder.home_score.setText(match.getHome_score());
            holder.away_score.setText(match.getAway_score());
        }

        holder.odds.setText(match.getOdds());
        holder.tip.setText(match.getTips());
        // Only "won" and "lost" get result colours; any other status, "waiting" included, uses the
        // beyaz colour.
        if (match.getStatus().equals("won")) {
            holder.odds.setTextColor(ContextCompat.getColor(context, R.color.won));
        } else if (match.getStatus().equals("lost")) {
            holder.odds.setTextColor(ContextCompat.getColor(context, R.color.lost));
        } else {
            holder.odds.setTextColor(ContextCompat.getColor(context, R.color.beyaz));
        }

        // Show the date header only when the date changes from the previous row
        if (position == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
            holder.date_info.setText(sdf.format(match.getDateTime()));
        } else {
            // Compares with the previous entry's date. For example, rows dated A, A, B show a
            // header on rows 0 and 2 and hide it on row 1. Because each row is freshly inflated,
            // only the same-date branch has to change visibility.
            if (match.getDate().equals(list.get(position - 1).getDate())) {
                holder.date_info.setVisibility(View.GONE);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
                holder.date_info.setText(sdf.format(match.getDateTime()));
                holder.date_info.setVisibility(View.VISIBLE);
            }
        }

        if(isFav){
            Glide.with(context).load(R.drawable.fav_inline_red).into(holder.fav);
        }else{
            Glide.with(context).load(R.drawable.fav_outline_white).into(holder.fav);
        }

        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the boolean flag first, then mirrors the change into the stored JSON list.
                PreferenceUtil.setFav(context,match.getId(),!isFav);
                Gson gson = new Gson();
                try {
                    // getFavList yields "[]" when nothing has been saved, so on first use the
                    // parse starts from an empty array.
                    JSONArray arr = new JSONArray(PreferenceUtil.getFavList(context));
                    if(isFav){
                        for (int i=0;i<arr.length();i++){
                            // Stored entries are matched on their "id" string against this match's
                            // id.
                            if(arr.getJSONObject(i).getString("id").equals(match.getId())){
                                arr.remove(i);
                            }

                        }
                    }else{
                        // Gson serializes the whole Match, which is then reparsed into a
                        // JSONObject so it can be appended to the org.json array.
                        arr.put(new JSONObject(gson.toJson(match)));
                    }
                    PreferenceUtil.setFavList(context,arr.toString());


                }catch (Exception e){
                    // A JSON failure is only printed: the boolean flag written above stays as set,
                    // and the redraw below still runs.
                    e.printStackTrace();
                }
                notifyDataSetChanged();
            }
        });
        // The flag image path is the server's flags directory followed by the match's flag value.
        Glide.with(context).load("http://tips-server.example/flags/" + match.getFlag()).into(holder.flag);

        return rowView;
    }

    public class Holder {
        TextView home, away, home_score, away_score, league, resultText, time, date_info, odds, tip;
        ImageView home_flag, away_flag, fav, flag;
    }
}
