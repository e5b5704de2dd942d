/*
 * Exercises screens reached from the main activity's profile tab and from SettingActivity and
 * AboutMeActivity with Robolectric. Each tap goes through opened(), which clicks a view and
 * returns the intent it started, and start(), which checks that intent's target class and builds
 * the activity from it. row() forces a RecyclerView layout so item views can be read and clicked.
 * Location and city values are static fields shared by every test in the JVM, so reset() clears
 * them before and after each test, which runs after startServer() and waits on asynchronous loads
 * with waitFor.
 */
package com.telsatra.motunhomejs.mine;

import static android.view.View.MeasureSpec.*;
import static com.telsatra.motunhomejs.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.businessmodel.home.CitySelectActivity;
import com.telsatra.motunhomejs.businessmodel.main_fragment.HomeFragment;
import com.telsatra.motunhomejs.businessmodel.mine.*;
import com.telsatra.motunhomejs.config.Constants;
import com.telsatra.motunhomejs.img_browse.ImagePagerActivity;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Screens opened from the Mine tab, Settings and About; feedback, city choice, joining a shop, Center paging. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    @Before
    public void setUp() {
        startServer();
        reset();
    }

    @After
    public void reset() {
        // Chained assignment sets both city fields to the empty string; cityChoice writes all
        // four, and leaving them set would change what the region screen shows in later tests.
        BaseApplication.CITY = Constants.POSITIONNAME = "";
        Constants.LNG = Constants.LAT = 0;
    }

    @Test
    public void mineRows() throws Exception {
        var main = main("u1").get();
        // Page 4 holds the profile rows; the phone number appears only after u1's data arrives, so
        // the taps below wait for it.
        main.setSelect(4);
        waitFor(() -> text(main, R.id.mobile_tv).equals("13800000001"));
        start(SettingActivity.class, opened(main, R.id.about_me_tv));

        // Opens once the shop details have arrived.
        waitFor(() -> {
            // Clicking is retried inside the wait because an early tap starts nothing;
            // peekNextStartedActivity leaves the intent queued for getNextStartedActivity below.
            click(main.findViewById(R.id.add_shop_tv));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        var licence = shadowOf(main).getNextStartedActivity();
        // The licence file name travels as the zizhiPath extra, and RenzhengSelectActivity hands
        // it to the viewer prefixed with IMAGE_URL.
        assertEquals("licence1.png", licence.getStringExtra("zizhiPath"));
        var viewer = opened(start(RenzhengSelectActivity.class, licence), R.id.zizhi_img);
        start(ImagePagerActivity.class, viewer);
        assertEquals(List.of(UrlAddress.IMAGE_URL + "licence1.png"), viewer.getStringArrayListExtra("image_urls"));

        RecyclerView list = start(ServiceProjectActivity.class, opened(main, R.id.service_project_tv)).findViewById(R.id.recyclerview);
        // u1's service list holds three projects; the first row shows its name, its duration in
        // minutes and its price at two decimals.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        var row = row(list, 0);
        assertEquals("全身经络推拿", text(row, R.id.name_tv));
        assertEquals("60分钟", text(row, R.id.length_tv));
        assertEquals("¥198.00", text(row, R.id.price_tv));

        // The invite link is shown as text and encoded as a QR bitmap; decoding the bitmap with
        // ZXing must give back that same link.
        var qr = start(QRCodeActivity.class, opened(main, R.id.yaoqingyoujiang_tv));
        var link = UrlAddress.BASE_URL + "invite?userId=u1";
        assertEquals(link, text(qr, R.id.link_tv));
        var b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrcode_img)).getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] pixels = new int[w * h];
        // getPixels fills ARGB ints row by row with stride w, the layout RGBLuminanceSource
        // expects; HybridBinarizer thresholds it and QRCodeReader throws if it finds no code.
        b.getPixels(pixels, 0, w, 0, 0, w, h);
        var bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(link, new QRCodeReader().decode(bits).getText());
    }

    @Test
    public void settings() {
        // Built without an intent, since the settings screen is opened here with no extras.
        var setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        start(JishiShouCeActivity.class, opened(setting, R.id.manual_tv));
        var feedback = start(FeedBackActivity.class, opened(setting, R.id.feedback_tv));
        // The feedback screen's title is taken as the first text found anywhere in its window.
        assertEquals("意见反馈", texts(feedback.getWindow().getDecorView()).get(0));

        var about = start(AboutMeActivity.class, opened(setting, R.id.about_tv));
        assertEquals("摩豚技师 v1.0.0", text(about, R.id.name_version_tv));
        var agreement = start(ServiceAgreementActivity.class, opened(about, R.id.xieyi_tv));
        assertEquals("服务协议", text(agreement, R.id.title_name));
        assertEquals(UrlAddress.FUWUXIEYI, shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The privacy row only passes its URL as an extra; that activity is not built here.
        assertEquals(UrlAddress.YINSIZHENGCE, opened(about, R.id.yinsi_tv).getStringExtra("url"));
        var beian = opened(about, R.id.tv_beian_code);
        // The filing-number row hands off through ACTION_VIEW instead of opening an in-app page.
        assertEquals(Intent.ACTION_VIEW, beian.getAction());
        assertEquals("beian.miit.gov.cn", beian.getData().getHost());
    }

    @Test
    public void feedbackImages() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        var feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView grid = feedback.findViewById(R.id.recyclerview);
        // Two images plus the add tile fill three tiles; a third image gives three image tiles and
        // drops the add tile, and deleting the first brings it back.
        pick(feedback, grid, "/sdcard/a.jpg", "/sdcard/b.jpg");
        assertTiles(grid, true);
        pick(feedback, grid, "/sdcard/c.jpg");
        assertTiles(grid, false);
        click(row(grid, 0).findViewById(R.id.delete_img));
        assertTiles(grid, true);
        // After a.jpg is deleted, tile 1 is c.jpg, so the viewer gets the two remaining paths and
        // index 1.
        row(grid, 1).performClick();
        var viewer = shadowOf(feedback).getNextStartedActivity();
        start(ImagePagerActivity.class, viewer);
        assertEquals(List.of("/sdcard/b.jpg", "/sdcard/c.jpg"), viewer.getStringArrayListExtra("image_urls"));
        assertEquals(1, viewer.getIntExtra("image_index", -1));
    }

    @Test
    public void cityChoice() {
        // The region screen reads these statics when it is created, so they must be set before
        // buildActivity.
        Constants.POSITIONNAME = "深圳市南山区科技园";
        Constants.LNG = 113.95;
        Constants.LAT = 22.54;
        BaseApplication.CITY = "深圳市";
        var controller = Robolectric.buildActivity(ServiceRegionGaoDeActivity.class).setup();
        var region = controller.get();
        assertEquals("深圳市南山区科技园", text(region, R.id.position_name_tv));
        // The position line is longitude then latitude, joined by a comma.
        assertEquals("113.95,22.54", text(region, R.id.position_tv));
        assertEquals("深圳市", text(region, R.id.city_tv));

        var cities = start(CitySelectActivity.class, opened(region, R.id.city_rl));
        assertEquals("深圳市", text(cities, R.id.current_city_tv));
        // Choosing the first city finishes the city list and updates both the still-open region
        // screen and BaseApplication.CITY; with this data that first row is 上海.
        row(cities.findViewById(R.id.recyclerview), 0).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("上海", text(region, R.id.city_tv));
        assertEquals("上海", BaseApplication.CITY);
        // After destroy the region activity must no longer be registered with the default
        // EventBus.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(region));
    }

    @Test
    public void joinShop() {
        // The controller is kept so the main activity can be stopped and restarted around the join
        // flow.
        var controller = main("u2");
        var main = controller.get();
        main.setSelect(4);
        waitFor(() -> text(main, R.id.mobile_tv).equals("13800000002"));
        var join = start(JoinMerchantsActivity.class, opened(main, R.id.join_merchants_tv));
        // Main is stopped while the join screen runs; restarting it below must then show the newly
        // joined shop.
        controller.pause().stop();
        var submit = join.findViewById(R.id.sub_btn);
        // An empty code is refused with a toast, the unknown code NONE gets the shop-not-found
        // toast and keeps the screen open, and MT002 submits and finishes it.
        click(submit);
        assertEquals("请输入门店编码", getTextOfLatestToast());
        EditText code = join.findViewById(R.id.code_et);
        code.setText("NONE");
        click(submit);
        waitFor(() -> "门店不存在".equals(getTextOfLatestToast()));
        assertFalse(join.isFinishing());
        code.setText("MT002");
        click(submit);
        waitFor(join::isFinishing);
        assertEquals("申请已提交，请等待门店审核", getTextOfLatestToast());

        // After restart the profile tab shows the pending shop, the service-project row answers
        // with the pending-review toast instead of opening, and the home tab shows the same
        // status.
        controller.restart().start().resume();
        waitFor(() -> text(main, R.id.add_shop_tv).equals("所属门店：摩豚到家·西湖店 >"));
        click(main.findViewById(R.id.service_project_tv));
        assertEquals("门店审核中，请耐心等待", getTextOfLatestToast());
        main.setSelect(0);
        // The home fragment is picked by type from the attached fragments; get() throws if none is
        // attached.
        var home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        waitFor(() -> text(home, R.id.status_tv).equals("门店审核中，请耐心等待"));
    }

    @Test
    public void centerPaging() {
        var main = main("u1").get();
        // Tab 2 pages ten items at a time: load-more appends the second page to reach 20, and
        // refresh replaces the list with the first page, back to 10.
        main.setSelect(2);
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        refresh.autoRefresh();
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
    }

    private static void pick(Activity a, RecyclerView grid, String... paths) {
        // Clicks the last tile, which must be the add tile, then answers the picker with every
        // path in one ClipData: the first URI creates it and each further path is added as an
        // item, so at least one path is required.
        click(row(grid, grid.getAdapter().getItemCount() - 1));
        var clip = ClipData.newRawUri("", Uri.parse("file://" + paths[0]));
        for (int i = 1; i < paths.length; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("file://" + paths[i])));
        }
        var data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    // The third tile is the add tile (no delete button) or an image.
    private static void assertTiles(RecyclerView grid, boolean addTile) {
        // Every call expects three tiles: two images plus the add tile, or three images.
        assertEquals(3, grid.getAdapter().getItemCount());
        // isShown is false when the delete button or any parent is hidden, so addTile true means
        // tile 2 shows no delete button.
        assertEquals(addTile, !row(grid, 2).findViewById(R.id.delete_img).isShown());
    }

    private static ActivityController<MainActivity> main(String user) {
        // Signs in first so the main activity loads this user's data during setup.
        signIn(user);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Activity start(Class<? extends Activity> type, Intent started) {
        // A wrong target fails here, before any activity is built.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static Intent opened(Activity a, int id) {
        click(a.findViewById(id));
        return shadowOf(a).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind view holders; a
        // position outside the laid-out rows has no holder, and itemView would then throw.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so views inside fragments are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
