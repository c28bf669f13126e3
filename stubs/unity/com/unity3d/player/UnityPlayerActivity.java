// Stand-in for Unity's com.unity3d.player.UnityPlayerActivity, which the engine supplies at run
// time: a plain Activity, left out of the plug-in's jar.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, so no UnityPlayer view or engine starts, unlike Unity's activity, which creates and
 * shows one.
 */
public class UnityPlayerActivity extends Activity {
}
