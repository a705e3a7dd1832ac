/*
 * Wraps Volley GET requests for the match data and for promotional images. All instances share one
 * static request queue, built on the application context the first time an instance is
 * constructed. requestData parses the match endpoint's body as a JSON object and hands it to the
 * listener set through setOnNetworkRequestListener. It turns an optional SwipeRefreshLayout
 * spinner on before the request and off when the response arrives. The two image loaders read a
 * JSON description, load its image into an ImageView with Glide and, where allowed, make the view
 * open the given link. Each call takes its own error listener.
 */
package com.mivario.bettingtips;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import org.json.JSONObject;

public class NetworkRequest {
    private static final String TAG = "NetworkRequest";
    /**
     * Used from the callbacks for toasts, Glide loads and starting ACTION_VIEW intents.
     */
    private Activity context;
    private NetworkRequestListener listener;
    private String URL="http://tips-server.example/followmac.php";
    private SwipeRefreshLayout refreshLayout;
    private String REKLAM_URL="http://tips-server.example/followreklam1.json";
    private String REKLAM_URLv2="http://tips-server.example/followreklam2.json";
    private  NetworkRequestErrorListener errorListener; 
    /**
     * Static, so every instance reuses one queue; built from the application context so that it
     * does not hold the first activity.
     */
    private static RequestQueue sharedQueue;

    public NetworkRequest(Activity context){
        this.context =context;
        // Both stay null until their setters are called, and every use checks for null.
        this.listener =null;
        this.refreshLayout=null;
        if(sharedQueue==null) sharedQueue=Volley.newRequestQueue(context.getApplicationContext());
    }

    public void setOnNetworkRequestListener(NetworkRequestListener l){
        this.listener=l;
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout){
        this.refreshLayout=refreshLayout;
    }

    /**
     * Only parse failures reach errorListener, which is called without a null check; network
     * failures show a toast instead.
     */
    public void requestData(NetworkRequestErrorListener errorListener){
        if(refreshLayout!=null) refreshLayout.setRefreshing(true);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                               // An exception thrown by the listener also lands in the catch below
                               // and is reported the same way as a parse failure.
                               if(listener!=null)listener.onData(result);

                            // The spinner is stopped on success, on parse failure and on network
                            // error alike.
                            if(refreshLayout!=null) refreshLayout.setRefreshing(false);
                        }catch (Exception e){
                            errorListener.onError("Hata: "+e.getLocalizedMessage());
                            if(refreshLayout!=null) refreshLayout.setRefreshing(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context,"Connection Error", Toast.LENGTH_SHORT).show();
                if(refreshLayout!=null) refreshLayout.setRefreshing(false);
            }
        });
        sharedQueue.add(stringRequest);
        
    }
    
    /**
     * Expects a body whose "reklam" object holds "image" and "url". A missing key throws
     * JSONException, which goes to errorListener. A network error is logged, shown as a toast and
     * also sent to errorListener.
     */
    public void loadReklamImg(ImageView imgview, NetworkRequestErrorListener errorListener){
        StringRequest request=new StringRequest(Request.Method.GET, REKLAM_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject obj=new JSONObject(response);
                    JSONObject reklam=obj.getJSONObject("reklam");
                    String url=reklam.getString("image");
                    String url_to_open=reklam.getString("url");

                      // The click handler captures url_to_open, so a tap opens the link in
                      // whichever app handles ACTION_VIEW.
                      Glide.with(context).load(url).into(imgview);
                      imgview.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                             Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url_to_open));
                             context.startActivity(i);
                          }
                      });
                }catch (Exception e){
                    errorListener.onError("Hata: "+e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse: "+error.getLocalizedMessage());
                Toast.makeText(context, "Ağ Hatası: "+error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                errorListener.onError("Ağ Hatası: "+error.getLocalizedMessage());
            }
        });
        sharedQueue.add(request);
    }

    /**
     * Like loadReklamImg, but reads the object under the caller's key cKey, which also carries
     * canShow and isClickable booleans. A missing key, or canShow set to false, clears the view to
     * transparent.
     */
    public void loadReklamForCategory(ImageView imgview,String cKey, NetworkRequestErrorListener errorListener){
        StringRequest request=new StringRequest(Request.Method.GET, REKLAM_URLv2, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject obj=new JSONObject(response);
                    if(obj.has(cKey)&&obj.getJSONObject(cKey)!=null) {
                        JSONObject reklam = obj.getJSONObject(cKey);
                        String url = reklam.getString("image");
                        String url_to_open = reklam.getString("url");
                        boolean canShow = reklam.getBoolean("canShow");
                        boolean isClickable = reklam.getBoolean("isClickable");
                        Log.d(TAG, "onResponse: show: "+canShow+" click: "+isClickable+" url: "+url);
                        if(canShow) {
                            Glide.with(context).load(url).into(imgview);
                            if(isClickable){
                                imgview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url_to_open));
                                        context.startActivity(i);
                                    }
                                });
                            }else{
                                // Removes any listener left from an earlier clickable entry, so a
                                // reused view stops opening an old link.
                                imgview.setOnClickListener(null);
                            }

                        }else{
                            // Loading a transparent colour replaces any image shown before.
                            Glide.with(context).load(android.R.color.transparent).into(imgview);
                        }
                    }else{
                        Glide.with(context).load(android.R.color.transparent).into(imgview);
                    }

                }catch (Exception e){
                    errorListener.onError("Hata: "+e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse: "+error.getLocalizedMessage());
                Toast.makeText(context, "Ağ Hatası: "+error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                errorListener.onError("Ağ Hatası: "+error.getLocalizedMessage());
            }
        });
        sharedQueue.add(request);
    }

    public interface NetworkRequestErrorListener{
        public void onError(String message);
    }
    public interface NetworkRequestListener{
        public void onData(JSONObject response);
    }
}
