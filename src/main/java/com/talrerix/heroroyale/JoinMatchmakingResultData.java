/*
 * Wraps a HeroRoyale.JoinMatchmakingResult and turns its result number, connection score, wait
 * time and warning threshold into a flat JSON object with fixed key names.
 */
package com.talrerix.heroroyale;

import obtador.HeroRoyale;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinMatchmakingResultData
{
    public HeroRoyale.JoinMatchmakingResult mJoinMatchmakingResult = null;

    public JoinMatchmakingResultData(HeroRoyale.JoinMatchmakingResult par_JoinMatchmakingResult)
    {
        mJoinMatchmakingResult = par_JoinMatchmakingResult;
    }

    public JSONObject SerializeJson()
    {
        JSONObject   jsonobj_Return = new JSONObject();

        try {
            jsonobj_Return.put("resultNo", mJoinMatchmakingResult.getResultNo());
            jsonobj_Return.put("connection_score", mJoinMatchmakingResult.getConnectionScore());
            jsonobj_Return.put("wait_time", mJoinMatchmakingResult.getWaitTime());
            jsonobj_Return.put("warning_threshold", mJoinMatchmakingResult.getWarningThreshold());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // On a JSONException the partly built object is dropped, so callers get null rather
            // than a JSON object missing some keys.
            jsonobj_Return = null;
        }

        return jsonobj_Return;
    }
}
