/*
 * Wraps a HeroRoyale.ListenEventInfo and serializes its event data and type into JSON, or returns
 * null when a put fails.
 */
package com.talrerix.heroroyale;

import obtador.HeroRoyale;

import org.json.JSONException;
import org.json.JSONObject;

public class ListenEventInfoData {
    public HeroRoyale.ListenEventInfo mListenEventInfo = null;

    public ListenEventInfoData(HeroRoyale.ListenEventInfo par_ListenEventInfo)
    {
        mListenEventInfo = par_ListenEventInfo;
    }

    public JSONObject SerializeJson()
    {
        JSONObject jsonobj_Return = new JSONObject();

        try
        {
            jsonobj_Return.put("eventData", mListenEventInfo.getLeData());
            // The type goes out as its enum ordinal in string form, so reordering the enum's
            // constants changes the values sent.
            jsonobj_Return.put("eventType", String.valueOf(mListenEventInfo.getLeType().ordinal()));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            jsonobj_Return = null;
        }

        return jsonobj_Return;
    }
}
