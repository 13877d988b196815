/*
 * Sends one GET request as soon as an instance is built and reports the outcome to a
 * VolleyRespondsListener. Success passes the body text and the caller's type tag to onSuccess.
 * Failure passes either the HTTP status and raw body, or code 0 and the error message, to
 * onFailure. Every request carries the caller's key in a tpak header. All instances share one
 * static Volley queue, created on the first send.
 */
package com.elvofen.touchpoint.tpvisitor.networking.classes;

import android.content.Context;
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

public class GetVolleyDataRequest {

    /**
     * Shared by every instance of this class and created lazily in sendRequest; other request
     * classes keep their own queues.
     */
    private static RequestQueue requestQueue;
    private Context act;
    private VolleyRespondsListener volleyRespondsListener;
    private String type, networkurl;
    private JSONObject jsonObject = null;
    private String auth_tpak;


    /**
     * Construction sends the request, so no further call is needed. Each instance sends exactly
     * one request.
     */
    public GetVolleyDataRequest(Context act, VolleyRespondsListener volleyRespondsListener, String type, String networkurl, String auth_tpak) {
        this.act = act;
        this.volleyRespondsListener = volleyRespondsListener;
        this.type = type;
        this.networkurl = networkurl;
        this.auth_tpak = auth_tpak;
        sendRequest();
    }

    private void sendRequest() {
        Log.d("url", "url" + networkurl);


        StringRequest volleyRequest = new StringRequest(Request.Method.GET, networkurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response " + response);
                        // The type tag is passed back unchanged, so one listener can tell which
                        // call this response answers.
                        volleyRespondsListener.onSuccess(response, type);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    NetworkResponse networkResponse = error.networkResponse;
                    Log.e("response", "response " + networkResponse);
                    // A non-null networkResponse means the server replied with an error status,
                    // for example 404. Otherwise no reply was received, as in a timeout or a
                    // failed connection.
                    if (networkResponse != null) {
                        int errorCode = networkResponse.statusCode;
                        // Decodes the body bytes with the platform default charset.
                        String errorResponse = new String(networkResponse.data);
                        volleyRespondsListener.onFailure(errorCode, errorResponse);

                        try {

                            jsonObject = new JSONObject(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String message = jsonObject.optString("message");
                    } else {
                        String errorResponse = error.getMessage();
                        // Code 0 tells the listener that no HTTP status exists; the message from
                        // getMessage may be null.
                        int errorCode = 0;
                        Log.d("response---", "response" + errorCode);
                        volleyRespondsListener.onFailure(errorCode, errorResponse);
                    }

                } catch (Exception e) {
                    // Exceptions thrown inside the handler, including from the listener, are
                    // printed and not passed on to Volley.
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The caller's key is sent as a custom tpak header on each attempt, retries
                // included.
                headers.put("tpak", auth_tpak);
                return headers;
            }

        };
        // Allows ten minutes (600000 ms) for the first attempt, followed by Volley's default retry
        // count and backoff multiplier.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the application context, so the shared queue does not hold on to the caller's
        // activity or other short-lived context.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(act.getApplicationContext());
        requestQueue.add(volleyRequest);
    }
}
