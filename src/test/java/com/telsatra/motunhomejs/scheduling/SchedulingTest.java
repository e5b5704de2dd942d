/*
 * Tests the scheduling tab of MainActivity with Robolectric. setUp signs in u1, selects tab 1 and
 * waits until the day pager has an adapter and its third page has a view. page() lays out a day's
 * RecyclerView so its rows can be read. Some tests call the fragment's onSuccess directly with
 * BusyHourBean JSON to check how answers fill the same three pages.
 */
package com.telsatra.motunhomejs.scheduling;

import static com.telsatra.motunhomejs.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.bean.BusyHourBean;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.businessmodel.main_fragment.SchedulingFragment;
import com.telsatra.motunhomejs.net.ApiClient;

import java.time.LocalDate;
import java.time.format.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Scheduling tab; u1 has an order today at 09:00, u5 none. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    private MainActivity main;
    private SchedulingFragment tab;
    private ViewPager pager;

    @Before
    public void setUp() {
        startServer();
        signIn("u1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setSelect(1);
        tab = (SchedulingFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        pager = main.findViewById(R.id.tran_vp);
        // Waiting on page 2's view means all three day pages exist before any test reads them.
        waitFor(() -> pager.getAdapter() != null && item(2).getView() != null);
    }

    @Test
    public void threeDaysWithBusyHoursMarked() {
        // Tab titles follow title(): today, tomorrow, then the short weekday, each with the date
        // as MM-dd.
        assertEquals(List.of(title(0), title(1), title(2)), texts(main.findViewById(R.id.modiftTabLayout)));
        var today = page(0);
        // Each row contributes an hour then its state, so u1's 09:00 order marks that hour booked
        // and 10:00 stays free.
        assertEquals(List.of("09:00", "已约", "10:00", "可预约"), texts(today).subList(0, 4));
        // The booked row's busy_tv uses text_color10, the free row's text_color2.
        assertEquals(List.of(main.getColor(R.color.text_color10), main.getColor(R.color.text_color2)),
                List.of(color(today, 0), color(today, 1)));
    }

    @Test
    public void laterAnswersRefreshSamePages() {
        var first = item(0);
        signIn("u5");
        // Leaving the tab and selecting it again triggers a new load, now as u5.
        main.setSelect(0);
        main.setSelect(1); // shown again: loads again
        // The lists are joined as strings only to search all three pages at once.
        waitFor(() -> !(texts(page(0)) + "" + texts(page(1)) + texts(page(2))).contains("已约")); // u5: all free
        // Reloading keeps the same page fragment instead of making a new one.
        assertSame(first, item(0));
        var h = "','startHour':['09:00','10:00']}";
        // Gson's fromJson parses leniently, so single quotes work; days a, b and c each offer
        // 09:00 and 10:00, and the customList entry marks 10:00 on day b booked, so only page 1
        // changes.
        tab.onSuccess(ApiClient.GSON.fromJson("{'commonList':[{'date':'a" + h + ",{'date':'b" + h + ",{'date':'c" + h
                + "],'customList':[{'date':'b','startHour':['10:00']}]}", BusyHourBean.class));
        var free = List.of("09:00", "可预约", "10:00", "可预约");
        assertEquals(List.of(free, List.of("09:00", "可预约", "10:00", "已约"), free),
                List.of(texts(page(0)), texts(page(1)), texts(page(2))));
        // The answer leaves the number of tabs at three.
        assertEquals(3, texts(main.findViewById(R.id.modiftTabLayout)).size());
    }

    @Test
    public void failedThenShortAnswers() {
        // An unknown user makes the first load fail; the wait ends once the loading dialog is
        // dismissed.
        signIn("none");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setSelect(1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tab = (SchedulingFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        pager = main.findViewById(R.id.tran_vp);
        var day = "{'commonList':[{'date':'a','startHour':['09:00']}],'customList':[";
        // A one-day answer must still build page 0, and a later answer to the same fragment marks
        // that day's 09:00 booked.
        tab.onSuccess(ApiClient.GSON.fromJson(day + "]}", BusyHourBean.class)); // one day only
        waitFor(() -> item(0).getView() != null);
        tab.onSuccess(ApiClient.GSON.fromJson(day + "{'date':'a','startHour':['09:00']}]}", BusyHourBean.class));
        assertEquals(List.of("09:00", "已约"), texts(page(0)));
    }

    private Fragment item(int page) {
        // getItem returns the page's fragment; the reuse check compares instances it returns.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    private RecyclerView page(int page) {
        RecyclerView rv = item(page).getView().findViewById(R.id.recyclerview);
        // The 5000-pixel height lets every hour row lay out, so getChildAt reaches each of them.
        rv.measure(1080 | View.MeasureSpec.EXACTLY, 5000 | View.MeasureSpec.EXACTLY);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static int color(RecyclerView rv, int i) {
        // Reads the state label's colour from child i, which is row i once page() has laid the
        // list out.
        return ((TextView) rv.getChildAt(i).findViewById(R.id.busy_tv)).getCurrentTextColor();
    }

    private static String title(int plus) {
        var d = LocalDate.now().plusDays(plus);
        // Offsets 0 and 1 give fixed words, other days the short Chinese weekday name; the MM-dd
        // pattern zero-pads month and day.
        var label = plus == 0 ? "今天" : plus == 1 ? "明天" : d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA);
        return label + "(" + d.format(DateTimeFormatter.ofPattern("MM-dd")) + ")";
    }
}
