/*
 * Builds protobuf messages by hand and compares each wrapper's whole SerializeJson string, so key
 * order and spelling both count. These are the JSON texts GRPCBridgeTest waits for in Unity's log.
 */
package com.talrerix.heroroyale;

import static org.junit.Assert.assertEquals;

import obtador.HeroRoyale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON that Unity parses, keys spelled as the result classes spell them. */
@RunWith(RobolectricTestRunner.class)
public class ResultDataTest {
    @Test
    public void commonResultKeys() {
        HeroRoyale.CommonResult result = HeroRoyale.CommonResult.newBuilder().setResultNo(3).build();
        assertEquals("{\"ResultNo\":3}", new CommonResultData(result).SerializeJson().toString());
    }

    @Test
    public void joinMatchmakingResultKeys() {
        HeroRoyale.JoinMatchmakingResult result = HeroRoyale.JoinMatchmakingResult.newBuilder()
                .setResultNo(1).setConnectionScore(2).setWaitTime(3).setWarningThreshold(4).build();
        // Only resultNo is camel case; the other three keys keep underscores.
        assertEquals("{\"resultNo\":1,\"connection_score\":2,\"wait_time\":3,\"warning_threshold\":4}",
                new JoinMatchmakingResultData(result).SerializeJson().toString());
    }

    @Test
    public void listenEventInfoKeysWithTheTypeAsItsPosition() {
        HeroRoyale.ListenEventInfo info = HeroRoyale.ListenEventInfo.newBuilder()
                .setLeType(HeroRoyale.ListenEventType.ACCEPT_PARTY_INVITE).setLeData("9").build();
        // The type is written as a digit string. ACCEPT_PARTY_INVITE gives "3", matching the "0",
        // "1", "2" and "4" that GRPCBridgeTest expects for the other event types.
        assertEquals("{\"eventData\":\"9\",\"eventType\":\"3\"}", new ListenEventInfoData(info).SerializeJson().toString());
    }
}
