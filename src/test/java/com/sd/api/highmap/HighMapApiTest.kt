/*
 * Calls each HighMapApi method once and checks, in call order, the UnityPlayer log lines:
 * MsgBridge, the method name, then the arguments as JSON or plain text.
 */
package com.sd.api.highmap

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HighMapApiTest {

    @Test
    fun eachCallSendsItsJsonOrTextToMsgBridgeUnderItsMethodName() {
        HighMapApi.setCarPosition(90.0, 39.9, 116.4, 50.0)
        HighMapApi.setAlertPath(listOf(AlertLine(39.9, 116.4)), 2)
        HighMapApi.setWarnPtc(listOf(WarnPtc().apply { ptcid = "p1" }))
        // Called without an argument, the camera angle sent is 30.0.
        HighMapApi.setCameraAngle()
        HighMapApi.showMap("small")
        // JSON keys follow the field names, unset WarnPtc fields appear with their defaults, and
        // setWarnPtc sends under the name SetWarnPre.
        assertEquals(
            listOf(
                """MsgBridge SetCarPosition {"heading":90.0,"lat":39.9,"lon":116.4,"evel":50.0}""",
                """MsgBridge SetAlertPath {"lines":[{"lat":39.9,"lon":116.4}],"alertType":2}""",
                """MsgBridge SetWarnPre [{"ptcid":"p1","isFlash":false,"isRed":false,"aniTime":0}]""",
                "MsgBridge SetCameraAngle 30.0",
                "MsgBridge showMap small"
            ),
            ShadowLog.getLogsForTag("UnityPlayer").map { it.msg })
    }
}
