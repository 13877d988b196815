/*
 * Posts a JSON object to a URL as soon as an instance is built and reports the outcome to a
 * VolleyJsonRespondsListener. Success passes Volley's parsed JSONObject and the caller's type tag
 * to onSuccessJson. An error reply passes its status and the body's "message" field to
 * onFailureJson. With no reply, code 0 and the Volley error message are passed instead. Requests
 * carry a tpak header and share one static queue per class.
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyJsonRespondsListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostVolleyJsonRequest {

    private static RequestQueue requestQueue;
    private Activity act;
    private VolleyJsonRespondsListener volleyJsonRespondsListener;
    private String type, networkurl, auth;
    /**
     * jsonObject is scratch space for parsing error bodies. params is the request body and is held
     * until the request is built.
     */
    private JSONObject jsonObject = null, params;


    /**
     * The constructor sends the request immediately, so params must be complete before this call.
     */
    public PostVolleyJsonRequest(Activity act, VolleyJsonRespondsListener volleyJsonRespondsListener, String type, String networkurl, JSONObject params, String auth) {
        this.act = act;
        this.volleyJsonRespondsListener = volleyJsonRespondsListener;
        this.type = type;
        this.networkurl = networkurl;
        this.params = params;
        this.auth = auth;
        sendRequest();
    }

    private void sendRequest() {
        Log.d("url", "url" + networkurl);

        // JsonObjectRequest writes params as the JSON body and parses the reply into a JSONObject.
        // A success reply that is not valid JSON is routed to the error listener instead.
        JsonObjectRequest volleyRequest = new JsonObjectRequest(Request.Method.POST, networkurl, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        Log.e("response", "response " + json);
                        volleyJsonRespondsListener.onSuccessJson(json, type);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    NetworkResponse networkResponse = error.networkResponse;
                    Log.e("response", "response " + networkResponse);
                    if (networkResponse != null) {
                        int errorCode = networkResponse.statusCode;
                        String errorResponse = new String(networkResponse.data);
                        Log.e("response", "response" + errorResponse);

                        // Error bodies are parsed separately from success replies, because Volley
                        // does not parse the body of an error reply.
                        try {

                            jsonObject = new JSONObject(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Falls back to an empty object so that jsonObject is never null when
                            // optString runs.
                            jsonObject = new JSONObject();
                        }
                        String message = jsonObject.optString("message");
                        // Only the error body's "message" field is passed on. optString gives an
                        // empty string if it is absent or the body is not JSON.
                        volleyJsonRespondsListener.onFailureJson(errorCode, message);
                    } else {
                        // There was no HTTP reply, for example on a timeout, so code 0 marks the
                        // missing status; the message may be null.
                        String errorResponse = error.getMessage();
                        volleyJsonRespondsListener.onFailureJson(0, errorResponse);
                    }

                } catch (Exception e) {
                    // Exceptions from the listener or from parsing are printed and not passed on
                    // to Volley.
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // JsonObjectRequest already declares a JSON body type; this header repeats it
                // explicitly.
                headers.put("Content-Type", "application/json");
                // The caller's key goes in the tpak header of every attempt.
                headers.put("tpak", auth);
                return headers;
            }

        };
        // Adding request to request queue
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Together with the retry policy above (ten minutes, 600000 ms, for the first attempt,
        // then Volley's default retries and backoff), the request is queued on this class's shared
        // queue. That queue is created once from the application context.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(act.getApplicationContext());
        requestQueue.add(volleyRequest);
    }
}
