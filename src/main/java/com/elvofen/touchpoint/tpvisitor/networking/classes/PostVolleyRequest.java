/*
 * Sends one form-encoded POST on construction and reports the outcome to a VolleyRespondsListener.
 * The body comes from the caller's map, which Volley encodes as key=value pairs. Success passes
 * the body text and the caller's type tag to onSuccess. An error reply passes its status and the
 * body's "message" field to onFailure. With no reply, code 0 and the Volley error message are
 * passed instead. Each request carries a tpak header, and all instances share one static queue.
 */
package com.elvofen.touchpoint.tpvisitor.networking.classes;

import android.app.Activity;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostVolleyRequest {

    private static RequestQueue requestQueue;
    private Activity act;
    private VolleyRespondsListener volleyRespondsListener;
    private String type, networkurl, auth;
    /**
     * A raw HashMap that getParams returns as Map<String, String>. Its keys and values must be
     * Strings, or encoding the body fails.
     */
    private HashMap params;
    private JSONObject jsonObject = null;


    /**
     * Construction sends the request, so the map must be filled beforehand and must not be null.
     */
    public PostVolleyRequest(Activity act, VolleyRespondsListener volleyRespondsListener, String type, String networkurl, HashMap params, String auth) {
        this.act = act;
        this.volleyRespondsListener = volleyRespondsListener;
        this.type = type;
        this.networkurl = networkurl;
        this.params = params;
        this.auth = auth;
        sendRequest();
    }

    private void sendRequest() {
        Log.d("url", "url" + networkurl);

        StringRequest volleyRequest = new StringRequest(Request.Method.POST, networkurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response-", "response " + response);
                        // The reply is passed on as raw text, together with the type tag that
                        // tells the listener which call it answers.
                        volleyRespondsListener.onSuccess(response, type);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    NetworkResponse networkResponse = error.networkResponse;
                    Log.e("response--", "response " + networkResponse);
                    if (networkResponse != null) {
                        int errorCode = networkResponse.statusCode;
                        String errorResponse = new String(networkResponse.data);
                        Log.e("response---", "response" + errorResponse);
                        try {
                            // Parses the error body so that only its "message" field is reported.
                            jsonObject = new JSONObject(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An empty object keeps optString working when the body is not JSON;
                            // optString then yields an empty string.
                            jsonObject = new JSONObject();
                        }
                        String message = jsonObject.optString("message");
                        volleyRespondsListener.onFailure(errorCode, message);
                    } else {
                        String errorResponse = error.getMessage();
                        // With no HTTP reply, code 0 stands for the missing status; the message
                        // may be null.
                        volleyRespondsListener.onFailure(0, errorResponse);
                    }

                } catch (Exception e) {
                    // Exceptions here, including from the listener, are printed and not passed on
                    // to Volley.
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Logs the whole map; a null map would throw here, before any body is built.
                Log.e("param", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The Content-Type header matches what getBodyContentType returns below.
                headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                headers.put("tpak", auth);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded;charset=UTF-8";
            }
        };
        // Adding request to request queue
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy above allows ten minutes (600000 ms) for the first attempt, then
        // Volley's defaults. The queue is created once from the application context and shared by
        // all instances of this class.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(act.getApplicationContext());
        requestQueue.add(volleyRequest);
    }
}
