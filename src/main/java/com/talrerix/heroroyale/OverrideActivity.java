/*
 * Unity player activity that logs its creation and hands the back button to Unity script.
 */
package com.talrerix.heroroyale;

import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class OverrideActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("OverrideActivity", "===========onCreate called!===========");
    }

    @Override
    public void onBackPressed()
    {
        // instead of calling UnityPlayerActivity.onBackPressed() we forward the back button event to Unity
        Log.d("OverrideActivity", "===========back pressed!===========");

        // Calls OnBackPressed on the PluginManager game object with an empty string, and the Unity
        // code decides the response.
        UnityPlayer.UnitySendMessage("PluginManager", "OnBackPressed", "");
    }
}
