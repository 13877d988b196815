/*
 * Sends one GET request on construction, using HTTP Basic authentication built from a string
 * resource, and reports the outcome to a VolleyRespondsListener. Success passes the body and the
 * caller's type tag to onSuccess. For an error reply, the status and the body's "message" field go
 * to onFailure. With no reply at all, code 0 and the Volley error message are passed instead. One
 * static queue is shared by all instances of this class.
 */
package com.elvofen.touchpoint.tpvisitor.networking.classes;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVolleyRequest {

    /**
     * Lazily created on the first send and shared by all instances of this class only; other
     * request classes keep separate queues.
     */
    private static RequestQueue requestQueue;
    private Context act;
    private VolleyRespondsListener volleyRespondsListener;
    private String type, networkurl;
    private JSONObject jsonObject = null;


    /**
     * Building an instance fires the request right away. The type tag is stored only to be handed
     * back on success.
     */
    public GetVolleyRequest(Context act, VolleyRespondsListener volleyRespondsListener, String type, String networkurl) {
        this.act = act;
        this.volleyRespondsListener = volleyRespondsListener;
        this.type = type;
        this.networkurl = networkurl;
        sendRequest();
    }

    private void sendRequest() {
        Log.d("url", "url" + networkurl);


        StringRequest volleyRequest = new StringRequest(Request.Method.GET, networkurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response " + response);
                        // On success, the raw body text is passed on and the caller parses it.
                        volleyRespondsListener.onSuccess(response, type);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    NetworkResponse networkResponse = error.networkResponse;
                    Log.e("response", "response " + networkResponse);
                    // When an HTTP reply arrives, only the body's "message" field is passed on,
                    // not the raw body. optString yields an empty string when the field is absent
                    // or the body is not JSON.
                    if (networkResponse != null) {
                        int errorCode = networkResponse.statusCode;
                        // Decodes the error body with the platform default charset before trying
                        // to parse it as JSON.
                        String errorResponse = new String(networkResponse.data);
                        Log.e("response", "response" + errorResponse);

                        try {

                            jsonObject = new JSONObject(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The empty object keeps jsonObject non-null for the optString call
                            // below.
                            jsonObject = new JSONObject();
                        }
                        String message = jsonObject.optString("message");
                        volleyRespondsListener.onFailure(errorCode, message);
                    } else {
                        // No HTTP reply was received, so there is no status; 0 stands in for it,
                        // and getMessage may return null.
                        String errorResponse = error.getMessage();
                        Log.d("response", "response" + errorResponse);
                        volleyRespondsListener.onFailure(0, errorResponse);
                    }

                } catch (Exception e) {
                    // Exceptions from parsing or from the listener are printed here and are not
                    // passed on to Volley.
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Reads the credentials from the portal_basic_auth string, Base64-encodes their
                // bytes and prefixes "Basic ". NO_WRAP matters here: a line break inside the value
                // would break the header.
                final String basicAuth = "Basic " + Base64.encodeToString(act.getString(R.string.portal_basic_auth).getBytes(), Base64.NO_WRAP);
                // Sent even though a GET request here has no body.
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", basicAuth);
                return headers;
            }

        };
        // Ten minutes (600000 ms) for the first attempt, then Volley's default retry count and
        // backoff multiplier.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The application context keeps the static queue from holding a reference to a short-lived
        // context.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(act.getApplicationContext());
        requestQueue.add(volleyRequest);
    }
}
