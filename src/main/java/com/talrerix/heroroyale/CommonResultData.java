/*
 * Wraps a generated CommonResult response and turns it into a JSON object with a single ResultNo
 * field, so the result can be passed on as text.
 */
package com.talrerix.heroroyale;

import obtador.HeroRoyale;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonResultData {
    public HeroRoyale.CommonResult mCommonResult;

    public CommonResultData(HeroRoyale.CommonResult info) {
        this.mCommonResult = info;
    }

    /**
     * Returns {"ResultNo": n} built from the wrapped result, or null if the JSON library rejects
     * the put.
     */
    public JSONObject SerializeJson()
    {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("ResultNo", mCommonResult.getResultNo());
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObj = null;
        }

        return jsonObj;
    }
}
