/*
 * Launches OverrideActivity as the launcher would and checks it through ShadowLog. One test checks
 * onCreate's line under tag OverrideActivity. The other checks that the back button reaches Unity
 * as PluginManager.OnBackPressed with an empty message.
 */
package com.talrerix.heroroyale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OverrideActivityTest {
    /** Starts OverrideActivity as the launcher does. */
    private static OverrideActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(OverrideActivity.class, launcher).setup().get();
    }

    @Test
    public void startsAndLogsOnCreate() {
        launch();
        // get(0) requires the onCreate line to be the first entry logged under this tag.
        assertEquals("===========onCreate called!===========", ShadowLog.getLogsForTag("OverrideActivity").get(0).msg);
    }

    @Test
    public void backButtonGoesToUnity() throws Exception {
        launch().onBackPressed();
        GRPCBridgeTest.awaitUnity("PluginManager.OnBackPressed: ");
    }
}
