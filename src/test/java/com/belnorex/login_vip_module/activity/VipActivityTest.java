/*
 * Robolectric tests of the VIP gate, the VIP purchase page and VipDialog. The test registers
 * itself on MessageBus to collect PayResultEvents, and gate() returns whichever screen the gate
 * started, or null.
 */
package com.belnorex.login_vip_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.belnorex.base.model.ConfigResponse;
import com.belnorex.base.net.ApiClient;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.VipUtil;
import com.qualedor.fanyi.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bus.MessageBus;
import event.EventHandler;
import pay.PayResultEvent;
import vip.VipDialog;

public class VipActivityTest extends AppTestCase {
    private final List<PayResultEvent> payResults = new ArrayList<>();

    /**
     * Collects each payment outcome posted while the test is registered.
     */
    @EventHandler
    public void onPayResult(PayResultEvent event) {
        payResults.add(event);
    }

    private Intent gate(Runnable onCanUse) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity hosts the gate; onCanUse runs only when the gate lets the user through.
        VipUtil.getInstance().checkCanUseVipFunction(activity, onCanUse::run);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theGateOpensTheVipPageForWhoIsNotVipAndRunsForAVip() {
        boolean[] ran = {false};
        logIn(false);
        assertEquals("开通会员", AppUtil.getVipBtText());
        // A non-VIP user is sent to the VIP page, and the guarded action does not run.
        assertEquals(VipActivity.class.getName(), gate(() -> ran[0] = true).getComponent().getClassName());
        assertFalse(ran[0]);

        logIn(true);
        // For a VIP nothing starts and the action runs; the VIP button then shows the expiry
        // instead of the offer.
        assertNull(gate(() -> ran[0] = true));
        assertTrue(ran[0]);
        assertEquals("2099-12-31", AppUtil.getVipBtText());
    }

    @Test
    public void aChosenPlanAndPayWayArePaidThroughBillingWhichAnswersUnpaid() throws Exception {
        authorize();
        // The config lists three pay types; the second row clicked below maps to payType 1.
        AppUtil.saveConfigResponse(ApiClient.GSON.fromJson("{configVo:{payTypeModels:[{payType:0,title:'支付宝'},"
                + "{payType:1,title:'微信'},{payType:2,title:'银行卡',homeIcon:'bank.png'}]}}", ConfigResponse.class));
        logIn(false);
        MessageBus.getInstance().register(this);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, gate(() -> { })).setup().get();
        // Waits until the three plans are both in the adapter and laid out, since the clicks below
        // go to child views.
        await(() -> vip.comboAdapter.getItemCount() == 3 && vip.binding.comboRv.getChildCount() == 3);
        assertEquals("3个月", vip.comboAdapter.getData().get(1).getMonthTip());
        click(vip.binding.comboRv.getChildAt(1));
        assertEquals(2, vip.comboAdapter.getSelectedCombo().getId());
        click(vip.binding.payWayRv.getChildAt(1));
        assertEquals(1, vip.payWayAdapter.getSelectedPayType());

        click(vip.binding.actionTv);
        // Without the terms checked, the action only shows a toast.
        assertEquals(VipActivity.TERMS_TIP, ShadowToast.getTextOfLatestToast());
        vip.binding.termsCheckBox.setChecked(true);
        click(vip.binding.actionTv);
        // With the terms checked, billing answers unpaid: one event with paid false, a toast, and
        // the user stays non-VIP.
        await(() -> payResults.size() == 1);
        assertFalse(payResults.get(0).paid);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtil.getLoginResponse().getUserVo().isVip());

        click(vip.binding.closeIv);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void theVipDialogOffersTheVipPage() throws Exception {
        new VipDialog(Robolectric.buildActivity(Activity.class).setup().get()).showDialog(true);
        // Showing from Back sets the static flag before the dialog appears.
        assertTrue(VipDialog.shown);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button routes to the VIP page; idling the main looper lets that navigation
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
