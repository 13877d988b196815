package com.elvofen.touchpoint.tpvisitor.networking.interfaces;

import org.json.JSONObject;

/**
 * Receives the JSON replies of PostVolleyJsonRequest, tagged with the request's type.
 */
public interface VolleyJsonRespondsListener {
    void onSuccessJson(JSONObject result, String type);

    void onFailureJson(int responseCode, String responseMessage);
}
