/*
 * Checks the order tab of MainActivity with Robolectric. open() signs a user in, selects tab 3 and
 * keeps the OrderFragment's four list fragments in lists, with all as the first. It then waits
 * until each list has a view and has finished refreshing. act() taps a row's main button and
 * confirms the popup, so status changes show up in the lists, and row() forces a tall layout so
 * rows can be read by position. Each test runs after startServer().
 */
package com.telsatra.motunhomejs.order;

import static android.Manifest.permission.*;
import static android.view.View.MeasureSpec.EXACTLY;
import static com.telsatra.motunhomejs.R.id.*;
import static com.telsatra.motunhomejs.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.businessmodel.main_fragment.OrderFragment;
import com.telsatra.motunhomejs.businessmodel.order.*;

import java.nio.file.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Order tab; u1's 13 orders: 1006 1007 1008 1002 1001 1005 1003 1004 1010 1009 | 1011 1012 1013. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Set by open(); each call replaces main, lists and all with the newly built screen.
     */
    private MainActivity main;
    private OrderListFragment[] lists; // all, 1, 2, 4
    private OrderListFragment all;

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void listsByStatusPagedOrEmpty() {
        open("u1");
        assertEquals(List.of("全部", "待接单", "待服务", "已完成"), texts(main.findViewById(modiftTabLayout)));
        // Each entry is a list's first order id and its row count: all shows the first ten of u1's
        // 13 orders starting at 1006, status 1 has two, and statuses 2 and 4 have four each.
        assertEquals(List.of("1006 10", "1006 2", "1002 4", "1010 4"),
                Arrays.stream(lists).map(f -> id(f, 0) + " " + count(f)).toList());
        SmartRefreshLayout more = all.getView().findViewById(refresh);
        signIn("none"); // this page fails
        more.autoLoadMore();
        // The wait checks only that loading stops.
        waitFor(() -> !more.isLoading());
        signIn("u1");
        more.autoLoadMore(); // skip 10 again
        // The second page adds 1011, 1012 and 1013 after the first ten, so 1011 sits at index 10.
        waitFor(() -> count(all) == 13);
        assertEquals("1011", id(all, 10));
        more.autoLoadMore(); // skip 20: nothing
        waitFor(() -> !more.isLoading());
        // An empty third page leaves the count at 13.
        assertEquals(13, count(all));

        open("u5"); // orders only in 4 and -2
        View waiting = lists[1].getView();
        // u5 has nothing waiting for acceptance, so that list shows the no-data view and hides its
        // RecyclerView.
        assertEquals(View.VISIBLE, waiting.findViewById(nodata_lv).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(recyclerview).getVisibility());
    }

    @Test
    public void rowActionsAndRefusals() throws Exception {
        open("u1");
        var buttons = new ArrayList<String>();
        // Reads the main button of each of the first ten rows, with "-" for a hidden button.
        for (int i = 0; i < 10; i++) {
            View b = row(all, i).findViewById(order_one_tv);
            buttons.add(b.getVisibility() == View.VISIBLE ? texts(b).get(0) : "-");
        }
        // statuses 1 1 -2 2 2 3 2.5 2.6 4 -2
        assertEquals(List.of("-", "-", "删除订单", "出发", "出发", "-", "到达", "开始服务", "删除订单", "删除订单"), buttons);
        act(all, 4); // 1001: 2 -> 2.5
        waitFor(() -> "已出发".equals(status(all, 4)));
        // lists[2] was loaded before the change and still shows 1001 at index 1 as status 2, so
        // acting there is refused with the state-changed toast.
        act(lists[2], 1); // still 2 there
        waitFor(() -> "订单状态已变更".equals(ShadowToast.getTextOfLatestToast()));
        act(all, 4);
        waitFor(() -> "已到达".equals(status(all, 4)));

        shadowOf(main.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        var cam = new ResolveInfo();
        cam.activityInfo = new ActivityInfo();
        cam.activityInfo.packageName = cam.activityInfo.name = "cam";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cam);
        // The next action on 1001 needs a photo, so permissions and a resolvable camera activity
        // must be in place before this tap.
        act(all, 4);
        var capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The first file in the app's external Pictures directory is taken as the EXTRA_OUTPUT
        // target and filled with a real PNG before the camera result arrives, so it must be the
        // first file listed there.
        Files.write(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0].toPath(), // the photo
                Files.readAllBytes(Paths.get("stubs/server/images/project1.png")));
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> "服务中".equals(status(all, 4)));

        // Deleting 1008 at index 2 shifts 1002 into its place; the list becomes 1006 1007 1002
        // 1001 1005 1003 1004 1010 1009, so 1010 is at index 7 and deleting it brings 1009 there.
        act(all, 2); // 1008, -2
        waitFor(() -> "1002".equals(id(all, 2)));
        act(all, 7); // 1010, 4
        waitFor(() -> "1009".equals(id(all, 7)));
        // lists[3] still holds the deleted 1010, so acting on it gets the not-found toast.
        act(lists[3], 0); // 1010 again
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void details() {
        open("u1");
        // The status-2 list starts 1002 1001, and index 3 there is 1004.
        row(lists[2], 3).performClick(); // 1004, no remarks
        View d = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView();
        // Details load asynchronously; the wait ends once the order number is shown.
        waitFor(() -> textsOf(d, order_number_tv).equals(List.of("MT202400001004")));
        // The total is project price plus service fee, 198.00 + 20.00 = 218.00, and the empty last
        // entry is the remarks field of an order without remarks.
        assertEquals(List.of("订单详情", "已到达", "全身经络推拿", "60分钟", "¥198.00", "x1", "¥20.00", "¥218.00", "李女士", "深圳市南山区",
                "科兴科学园B栋1203", "0755-86001234", "小雅", ""), textsOf(d, title_name, status_tv, project_name_tv,
                project_length_tv, project_money_tv, project_num_tv, service_money_tv, total_money_tv,
                user_name_tv, address_name_tv, address_details_tv, shop_mobile_tv,
                technician_name_tv, other_con_tv));
        // Only the time is fixed; the date part of the reservation is not compared.
        assertTrue(textsOf(d, rever_time_tv).get(0).endsWith(" 09:00"));
        assertFalse(d.findViewById(add_lahei_tv).isShown() || d.findViewById(order_btn_2).isShown());
    }

    private void open(String user) {
        signIn(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setSelect(3);
        // The order tab's fragment sits in main_container, and its four list fragments are read
        // from its fields.
        var t = (OrderFragment) main.getSupportFragmentManager().findFragmentById(main_container);
        lists = new OrderListFragment[] {t.orderListFragment1, t.orderListFragment2, t.orderListFragment3, t.orderListFragment4};
        all = lists[0];
        for (OrderListFragment f : lists) {
            // A list counts as ready once its view exists and its refresh has ended, so counts
            // read afterwards come from a finished load.
            waitFor(() -> f.getView() != null && !((SmartRefreshLayout) f.getView().findViewById(refresh)).isRefreshing());
        }
    }

    private static void act(OrderListFragment f, int i) {
        // The row's main button opens a confirmation popup, and sure_tv in it sends the action.
        click(row(f, i).findViewById(order_one_tv));
        click(popupView(sure_tv));
    }

    private static int count(OrderListFragment f) {
        return ((RecyclerView) f.getView().findViewById(recyclerview)).getAdapter().getItemCount();
    }

    private static String id(OrderListFragment f, int i) {
        // Drops the first 14 characters of the row's order-number text, leaving an id such as 1006
        // for the assertions.
        return textsOf(row(f, i), order_number_tv).get(0).substring(14);
    }

    private static String status(OrderListFragment f, int i) {
        return textsOf(row(f, i), status_tv).get(0);
    }

    private static View row(OrderListFragment f, int i) {
        RecyclerView rv = f.getView().findViewById(recyclerview);
        // OR-ing a size with EXACTLY equals makeMeasureSpec for sizes below 2^30, so
        // findViewHolderForAdapterPosition can find any bound index.
        rv.measure(1080 | EXACTLY, 20000 | EXACTLY); // tall enough for every row
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> textsOf(View root, int... ids) {
        // Returns the texts in the order of ids; each id must name a TextView under root.
        return Arrays.stream(ids).mapToObj(id -> ((TextView) root.findViewById(id)).getText().toString()).toList();
    }
}
