/*
 * Turns a speech recogniser's JSON result into plain text by joining the first candidate word of
 * each slot in the ws array, in slot order; on malformed JSON it returns whatever was joined
 * before the failure.
 */
package com.cyvazo.ddsw.widgets.yuyin.speech.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the recogniser's JSON result.
 */
public class JsonParser {

    /**
     * Joins the first candidate word of every slot: {"ws":[{"cw":[{"w":"..."}]}]}.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only index 0 of cw is read, so other candidates are dropped, and a slot with an
                // empty cw throws and ends the loop early.
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
