/*
 * Checks MainActivity's Home and Mine tabs for four seeded users whose shop status differs. home
 * and mine each sign a user in, build a new MainActivity into the shared field main, select the
 * tab and wait for its data, so within one test every later helper call (started, dial, confirm,
 * find, s) acts on the screen opened last. started takes one intent from that activity's started
 * queue and renders it either as the target class's simple name or as its action and data
 * separated by a space, which is the form the expected strings use. locationReady sets
 * permissions, location mode and a fixed GPS fix before the location features are clicked.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import static android.Manifest.permission.*;
import static android.provider.Settings.Secure.*;
import static com.telsatra.motunhomejs.R.id.*;
import static com.telsatra.motunhomejs.R.string.*;
import static com.telsatra.motunhomejs.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.location.*;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.bean.UserBean;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.config.Constants;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Home and Mine tabs; u1 joined, u2 without a shop, u3 pending, u4 refused. */
@RunWith(RobolectricTestRunner.class)
public class HomeMineTest {
    /**
     * What started() returns for the intent that opens this app's detail settings: the action, a
     * space, then the package URI.
     */
    private static final String APP_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS package:com.telsatra.motunhomejs";
    /**
     * Replaced by every open, so intents and popups are read from the latest screen.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void homeByShopStatus() {
        var h = home("u1");
        click(h.updateLocationTv);
        // Denying the request makes the app show a dialog that mentions the blocked permission;
        // its positive button opens the app's settings.
        answerPermissions(main, false);
        assertEquals(APP_SETTINGS, confirm("权限已被禁止"));
        // Permission granted but location mode off: the dialog leads to the location source
        // settings, whose intent has no data, hence " null".
        locationReady(false);
        click(h.updateLocationTv);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS + " null", confirm("GPS"));
        // With the mode on and a known GPS fix, the update succeeds and Constants.LNG takes the
        // fix's longitude, 113.93.
        locationReady(true);
        click(h.updateLocationTv);
        waitFor(() -> s(mine_join_merchants_text04).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(113.93, Constants.LNG, 0.001);

        var u1 = user("u1");
        assertEquals(List.of("已加入", u1.getMerchantName(), s(home_person_text37), u1.getIntroduction(), u1.getJobTitle()),
                texts(h.statusTv, h.addShanghuTv, h.realNameIdentifyTv, h.infoTv, h.jobTitleTv));
        click(h.personInfoTv);
        assertEquals("u1", ((UserBean) shadowOf(main).getNextStartedActivity().getParcelableExtra("userBean")).getId());
        // The shop row starts nothing until the licence has loaded, so the wait clicks again on
        // each pass until an intent is queued; peek leaves it for started() to take.
        waitFor(() -> { // licence loads later
            click(h.ll_shop_name);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals("RenzhengSelectActivity", started());
        assertEquals(Intent.ACTION_DIAL + " tel:13000000000", dial(main.findViewById(baojing_tv)));
        main.setSelect(3); // MainActivity's hotline
        // The number is expected to match the Home tab's button.
        assertEquals(Intent.ACTION_DIAL + " tel:13000000000", dial(find(OrderFragment.class).baojingTv));

        var none = home("u2");
        assertEquals(List.of("未加入", s(home_person_text50), s(home_person_text49)),
                texts(none.statusTv, none.addShanghuTv, none.avatorIdentifyTv));
        // u2 has no shop, so updating the location is refused with a toast.
        click(none.updateLocationTv);
        assertEquals("请先加入商户", ShadowToast.getTextOfLatestToast());

        var pending = home("u3");
        var wait = s(order_text43);
        assertEquals(List.of(wait), texts(pending.statusTv));
        click(pending.updateLocationTv);
        assertEquals(wait, ShadowToast.getTextOfLatestToast());
        // Clearing the toasts means the next check passes only if the avatar click shows the toast
        // itself.
        ShadowToast.reset();
        click(pending.avatorImg);
        assertEquals(wait, ShadowToast.getTextOfLatestToast());
        // Neither click by the pending user may start a screen.
        assertNull(started());
    }

    @Test
    public void mineByShopStatus() {
        var m = mine("u1");
        var u1 = user("u1");
        assertEquals(List.of(u1.getMobile(), "已接单：" + u1.getOrderNumber() + "单", "所属门店：" + u1.getMerchantName() + " >",
                s(mine_aboutme_text022)), texts(m.mobileTv, m.orderNumTv, m.addShopTv, m.joinMerchantsTv));
        click(m.joinMerchantsTv);
        assertEquals("PersonInfoActivity", started());
        click(m.serviceProjectTv);
        assertEquals("ServiceProjectActivity", started());
        locationReady(true);
        // Location is ready beforehand, so the region screen opens and Constants.LAT takes the
        // fix's latitude, 22.54.
        click(main.findViewById(service_region_tv));
        assertEquals("ServiceRegionGaoDeActivity", started());
        assertEquals(22.54, Constants.LAT, 0.001);
        click(m.serviceTimeImg);
        // Service time switches to the Scheduling tab in the same activity instead of starting a
        // screen.
        assertTrue(!find(SchedulingFragment.class).isHidden() && find(MineFragment.class).isHidden());
        click(m.aboutMeTv);
        assertEquals("SettingActivity", started());
        click(main.findViewById(yaoqingyoujiang_tv));
        assertEquals("QRCodeActivity", started());
        click(m.locationPermissionTv);
        assertEquals(APP_SETTINGS, started());
        assertEquals(Intent.ACTION_DIAL + " tel:15500000000", dial(m.jsscTv));
        click(main.findViewById(quit_login_tv));
        click(popupView(sure_tv));
        // Signing out clears the id to "" but keeps the agreement flag, then opens LoginActivity.
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString("id ", ""));
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        assertEquals("LoginActivity", started());

        var none = mine("u2");
        assertEquals(List.of(s(mine_aboutme_text02)), texts(none.joinMerchantsTv));
        click(none.joinMerchantsTv);
        assertEquals("JoinMerchantsActivity", started());
        click(none.serviceProjectTv);
        assertEquals("PersonInfoActivity", started());

        click(mine("u3").serviceProjectTv);
        assertEquals(s(order_text43), ShadowToast.getTextOfLatestToast());
        // u4 is refused: besides the toast a popup opens; after close_tv, popupView returns null
        // because the popup no longer shows.
        click(mine("u4").getView().findViewById(service_region_tv));
        assertEquals(s(order_text44), ShadowToast.getTextOfLatestToast());
        click(popupView(close_tv));
        assertNull(popupView(close_tv));
        assertNull(started());
    }

    private HomeFragment home(String user) {
        var h = open(user, 0, HomeFragment.class);
        // Home is ready once the status text has arrived.
        waitFor(() -> h.statusTv.length() > 0);
        return h;
    }

    private MineFragment mine(String user) {
        var m = open(user, 4, MineFragment.class);
        waitFor(() -> m.userBean != null);
        return m;
    }

    /**
     * Tab indexes as the tests use them: 0 for Home, 3 for orders, 4 for Mine.
     */
    private <T> T open(String user, int tab, Class<T> type) {
        signIn(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setSelect(tab);
        return find(type);
    }

    private <T> T find(Class<T> type) {
        // Returns the first added fragment of the type; get() throws if there is none.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private String started() {
        var i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName().replaceAll(".*\\.", "")
                : i.getAction() + " " + i.getData();
    }

    /**
     * The button first opens a confirmation popup; sure_tv starts the dial intent, returned as
     * "action data".
     */
    private String dial(View button) {
        click(button);
        click(popupView(sure_tv));
        return started();
    }

    /**
     * Asserts that the latest alert's message contains the text, presses its positive button and
     * returns what that started.
     */
    private String confirm(String message) {
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(message));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return started();
    }

    /**
     * Always grants both location permissions; on only switches the system location mode, and the
     * last known GPS fix is set at 113.93, 22.54 either way.
     */
    private void locationReady(boolean on) {
        shadowOf(main.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        putInt(main.getContentResolver(), LOCATION_MODE, on ? LOCATION_MODE_HIGH_ACCURACY : LOCATION_MODE_OFF);
        var fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(113.93);
        fix.setLatitude(22.54);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private String s(int id) {
        return main.getString(id);
    }

    private static List<String> texts(TextView... views) {
        return Arrays.stream(views).map(v -> v.getText().toString()).toList();
    }
}
