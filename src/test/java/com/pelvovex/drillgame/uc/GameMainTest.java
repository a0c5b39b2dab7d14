/*
 * Robolectric tests that start a fresh GameMain before each test and check its effects through
 * shadows: log lines, toasts, dialogs, started intents and the vibrator. listener keeps each
 * answer in answers as state and message joined by a space, and idle runs posted main-looper work
 * before the checks that depend on it.
 */
package com.pelvovex.drillgame.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** The jobs of GameMain as the app starts it, with the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
    /**
     * Item index 0 carries pay code P1 and index 1 carries P2; PaidTest reuses this data.
     */
    static final String ITEMS = "{\"app_name\": \"全民钻钻钻\", \"items\": ["
            + "{\"product_name\": \"钻石60个\", \"order_amount\": \"6\", \"pay_code\": \"P1\"},"
            + "{\"product_name\": \"钻石100个\", \"order_amount\": \"8\", \"pay_code\": \"P2\"}]}";

    ActivityController<GameMain> controller;
    GameMain game;
    final List<String> answers = new ArrayList<>();
    /**
     * Concatenation turns a null message into the text null, so 0 null means state 0 with no
     * message.
     */
    final GameListener listener = (state, msg) -> answers.add(state + " " + msg);

    @Before
    public void startGameMain() {
        controller = Robolectric.buildActivity(GameMain.class).setup();
        game = controller.get();
    }

    static String logs() {
        // Each log item becomes a tag-space-message line ending in a newline, so one contains
        // check can require several lines in a row.
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            all.append(item.tag).append(' ').append(item.msg).append('\n');
        }
        return all.toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void comesUpAndForwardsEveryLifeCycleStep() {
        // Setup gave CREATE, START and RESUME; the stop-restart pair adds RESTART and destroy adds
        // DESTROY.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        String logs = logs();
        for (String step : new String[] {"CREATE", "START", "RESTART", "RESUME", "PAUSE", "STOP", "DESTROY"}) {
            assertTrue(step, logs.contains("UCGameSdk lifeCycle LIFE_ON_" + step));
        }
        for (String call : new String[] {"game nativeInit", "UCGameSdk init", "game setPackageName " + game.getPackageName(),
                "Apis init", "Apis startPlayGame", "Apis onResume", "SDKCore exitSDK", "UCGameSdk exit"}) {
            assertTrue(call, logs.contains(call));
        }
    }

    @Test
    public void unpaidPurchaseShowsTheFailureToast() {
        // No items data is given in this test, so the product, amount and pay code expected in the
        // log come from GameMain for argument 2.
        GameMain.paymentShop(2);
        idle();
        assertTrue(logs().contains("SDKCore pay 钻石188个 10 003"));
        assertEquals("opps! 支付失败了!unpaid: no billing service here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payCodeFollowsTheSimOperator() {
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimOperator("46001");
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // With the SIM absent the operator reads as empty and the code is 001 although 46001 is
        // set, so SIM state is decided first.
        assertEquals("", GameMain.getOperator(game));
        assertEquals("001", GameMain.getPaycode(game)[0]);
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        // Once ready, 46001 gives 008, 46011 gives TOOL1 and 46099 falls back to 001; only element
        // 0 is checked.
        assertEquals("008", GameMain.getPaycode(game)[0]);
        phone.setSimOperator("46011");
        assertEquals("TOOL1", GameMain.getPaycode(game)[0]);
        phone.setSimOperator("46099");
        assertEquals("001", GameMain.getPaycode(game)[0]);
    }

    @Test
    public void gameCentreAndExitReachTheirSides() {
        GameMain.showDating();
        GameMain.showJifen(120);
        GameMain.showPaihangbang();
        GameMain.exitZZGame();
        String logs = logs();
        // These lines must come consecutively and in this order; the 120 passed above ends the
        // upLoadScore line.
        assertTrue(logs.contains("Apis goPKBattlefieldReport\nApis upLoadScore 冒险模式 0.1.1 lv.10 120\n"
                + "Apis setOnGameResultListener\nApis goPKBattlefieldReport\n"));
        assertTrue(logs.contains("game exitLTApp"));
    }

    @Test
    public void payProviderAnswersTheNativeSide() {
        game.b(listener, 7, 0, "");
        // This object lacks app_name, on which PayProvider.payInit's getString throws; the answer
        // expected for it is 1 dataerror.
        game.a(listener, "{\"items\": []}");
        game.a(listener, ITEMS);
        assertEquals("UC", game.c());
        game.b(listener, 7, 1, "");
        assertTrue(logs().contains("SDKCore pay 钻石100个 8 P2"));
        // Answers in call order: 1 init before any items data, 1 dataerror, 0 null for ITEMS, then
        // state 1 with the SDKError message.
        assertEquals(List.of("1 init", "1 dataerror", "0 null", "1 unpaid: no billing service here"), answers);
    }

    @Test
    public void toastAndConfirmDialog() {
        game.d("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // Positive then negative, expected to answer 0 and 2; idling after opening lets the dialog
        // exist before the click, and idling after the click lets the answer arrive.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            game.e(listener, "sure?", "title");
            idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
        }
        assertEquals(List.of("0 null", "2 null"), answers);
    }

    @Test
    public void webPageOpensInTheAppAndAnswersOkWhenItCloses() {
        game.f(listener, "https://example.com/news", "News", 0, 300);
        Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Width 0 was passed but -1, MATCH_PARENT, is expected; height 300 passes through.
        assertEquals(-1, intent.getIntExtra("width", 0));
        assertEquals(300, intent.getIntExtra("height", 0));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/news", shadowOf(web).getLastLoadedUrl());
        assertEquals("News", page.getTitle());
        assertTrue(answers.isEmpty());
        // WebViewActivity never sets a result, so closing arrives as RESULT_CANCELED, which is
        // still expected to answer 0 with no message, with nothing earlier.
        shadowOf(game).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("0 null"), answers);
    }

    @Test
    public void browserLinkAndVibration() {
        game.g("https://example.com/");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/", intent.getDataString());
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        game.h(250);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
        game.h(0);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void tipDialogShowsAndLeavesThePurchaseAlone() throws Exception {
        GameMain.paytag = 3;
        // showTipDialog is not public, so reflection reaches it; the null receiver works because
        // it is static.
        Method showTipDialog = JniTestHelper.class.getDeclaredMethod("showTipDialog", String.class, String.class);
        showTipDialog.setAccessible(true);
        showTipDialog.invoke(null, "Tip", "Dig deeper");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tip", shadowOf(dialog).getTitle());
        assertEquals("Dig deeper", shadowOf(dialog).getMessage());
        // The 3 set above must survive the dialog and must not show up as a setPackageName 3 log
        // line.
        assertEquals(Integer.valueOf(3), GameMain.paytag);
        assertFalse(logs().contains("setPackageName 3"));
        // paytag is static and outlives this test, so it is reset here.
        GameMain.paytag = null;
    }
}
