package com.elvofen.touchpoint.tpvisitor.networking.interfaces;

/**
 * Receives the string replies of the Volley request classes, tagged with the request's type.
 */
public interface VolleyRespondsListener {
    void onSuccess(String result, String type);

    void onFailure(int responseCode, String responseMessage);
}
