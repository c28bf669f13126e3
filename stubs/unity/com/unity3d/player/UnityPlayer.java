// Stand-in for Unity's com.unity3d.player.UnityPlayer, which the engine supplies at run time.
// Only the call the plug-in makes is here: it logs what Unity would receive, and is left out of
// the plug-in's jar.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Nothing is delivered; in Unity, this call invokes method on the named GameObject
        // instead.
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
