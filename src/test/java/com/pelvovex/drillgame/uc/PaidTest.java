/*
 * Runs purchases with SDKCore.pay replaced, through @Config for every test here, by a Robolectric
 * shadow that at once answers success with response type 101, the type PayProvider.payOrder
 * reports as paid. Each test builds its own GameMain.
 */
package com.pelvovex.drillgame.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Purchases that the billing stand-in pays, through a shadow that only the tests hold. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidTest.PayingSDKCore.class)
public class PaidTest {

    /**
     * Only pay is shadowed: it writes no pay log line and ignores activity and data, while
     * SDKCore's other methods run unchanged.
     */
    @Implements(SDKCore.class)
    public static class PayingSDKCore {
        @Implementation
        protected static void pay(Activity activity, Intent data, SDKCallbackListener listener) {
            listener.onSuccessful(0, new Response(101, null));
        }
    }

    @Test
    public void paidPurchaseShowsSuccessAndHandsItsTagToTheNativeSide() {
        Robolectric.buildActivity(GameMain.class).setup();
        GameMain.paymentShop(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功啦!", ShadowToast.getTextOfLatestToast());
        // The trailing newline keeps setPackageName 1 from matching a longer number such as 10.
        assertTrue(GameMainTest.logs().contains("game setPackageName 1\n"));
        // The tag is expected to be cleared once handed over, and no dialog shown.
        assertNull(GameMain.paytag);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void paidOrderAnswersOkWithTheItemsPayCode() {
        GameMain game = Robolectric.buildActivity(GameMain.class).setup().get();
        List<String> answers = new ArrayList<>();
        GameListener listener = (state, msg) -> answers.add(state + " " + msg);
        game.a(listener, GameMainTest.ITEMS);
        game.b(listener, 7, 1, "");
        // 0 null answers the items data, then 0 with P2, the pay code of ITEMS index 1.
        assertEquals(List.of("0 null", "0 P2"), answers);
    }
}
