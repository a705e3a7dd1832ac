/*
 * Shows the matches of one category, whose JSON key and toolbar title come from the "category" and
 * "catname" intent extras. onCreate sets up the toolbar and the list, hands the swipe layout and
 * this listener to a NetworkRequest, starts the first request and loads the category's banner.
 * Each response reaches onData, which takes the array under the category key, turns it into Match
 * objects with Gson and shows them. A swipe (onRefresh) sends the same request again, and any
 * message given to onError appears as a short toast.
 */
package com.mivario.bettingtips;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NetworkRequest.NetworkRequestListener,
        NetworkRequest.NetworkRequestErrorListener, SwipeRefreshLayout.OnRefreshListener {

    private NetworkRequest networkRequest;
    private ListView listView;
    private String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept as a field because onData needs it on every response to pick the matching array out
        // of the JSON.
        category = getIntent().getStringExtra("category");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("catname"));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        listView = findViewById(R.id.list);
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);

        networkRequest = new NetworkRequest(this);
        // Hands the spinner to the request. The tests see it turn on when a request starts and off
        // again when a response or failure arrives.
        networkRequest.setRefreshLayout(refreshLayout);
        networkRequest.setOnNetworkRequestListener(this);
        networkRequest.requestData(this);
        networkRequest.loadReklamForCategory(findViewById(R.id.banner), category, this);
    }

    @Override
    public void onRefresh() {
        networkRequest.requestData(this);
    }

    @Override
    public void onData(JSONObject response) {
        try {
            // A response that has no key for this category throws JSONException. For category
            // "nosuch" the toast then reads "Hata: No value for nosuch".
            ArrayList<Match> matches = new Gson().fromJson(response.getJSONArray(category).toString(),
                    new TypeToken<ArrayList<Match>>() {}.getType());
            // A new adapter is set on every response, so a refresh replaces the rows instead of
            // adding to them.
            listView.setAdapter(new MatchListAdapter(this, matches));
        } catch (JSONException e) {
            onError("Hata: " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
