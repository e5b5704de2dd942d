/*
 * Covers LoginActivity and MainActivity with a fresh local server per test: the agreement dialog
 * on first start, sign-in with good and bad input, the jump straight to the main screen when an id
 * is already stored, and switching between tabs. print writes the texts under a screen's decor
 * view to standard output, joined with " | ", so a run shows what each screen displays; text
 * builds the same string for wait conditions.
 */
package com.telsatra.motunhomejs.businessmodel.login_register;

import static com.telsatra.motunhomejs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.TestSupport;
import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.businessmodel.main_fragment.HomeFragment;
import com.telsatra.motunhomejs.businessmodel.main_fragment.MineFragment;
import com.telsatra.motunhomejs.businessmodel.main_fragment.SchedulingFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the launcher's agreement and sign-in, and the main screen's tabs. README's start
 * command runs this class and prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void signInOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On a fresh start the launcher shows the agreement dialog during setup; accepting it
        // stores XIEYIFLAG as true.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TestSupport.click(agreement.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        print("sign-in screen", login);

        login.mobileEt.setText("13800000001");
        login.passwordEt.setText("123456");
        // These credentials belong to seeded user u1: the answer stores "u1" under the key "id "
        // and the sign-in screen finishes, starting MainActivity.
        TestSupport.click(login.loginBtn);
        waitFor(login::isFinishing);
        assertEquals("u1", BaseApplication.mSharedPrefConfigUtil.getString("id ", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen fills in after its own request, so the test waits for "已加入" before
        // printing.
        waitFor(() -> text(main).contains("已加入"));
        print("main screen", main);
    }

    @Test
    public void wrongSignInStays() {
        // An empty stored id keeps the launcher on the sign-in form.
        TestSupport.signIn("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.loginBtn);
        // With no mobile number the toast appears without any request, so it is checked without
        // waiting.
        assertEquals(login.getString(R.string.login_mobile_empty), ShadowToast.getTextOfLatestToast());
        login.mobileEt.setText("13800000001");
        login.passwordEt.setText("wrong");
        TestSupport.click(login.loginBtn);
        // The wrong password and the unknown number are both answered by the server, so each toast
        // is awaited.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.mobileEt.setText("13900000000");
        TestSupport.click(login.loginBtn);
        waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // None of the three attempts may start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedIdOpensTheTabs() {
        TestSupport.signIn("u1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With an id already stored the launcher finishes during setup and forwards to
        // MainActivity.
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().setSelect(3);
        // recreate() rebuilds the activity; the test expects Home to be shown afterwards, not the
        // tab selected before.
        MainActivity main = controller.recreate().get();
        assertTrue(shown(main) instanceof HomeFragment);
        main.setSelect(1);
        assertTrue(shown(main) instanceof SchedulingFragment);
        TestSupport.click(main.findViewById(R.id.tab_mine_tv));
        assertTrue(shown(main) instanceof MineFragment);
        // A plain performClick is enough here because click() above already ran the looper that
        // re-enables ButterKnife clicks.
        main.findViewById(R.id.tab_home_tv).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
        // After visiting these tabs the manager is expected to hold exactly three fragments.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Fails unless exactly one fragment is both added and visible, and returns that one.
     */
    private static Fragment shown(MainActivity main) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static void print(String name, Activity activity) {
        System.out.println("== " + name + ": " + text(activity));
    }

    /**
     * Collects the texts, or hints where empty, of every TextView under the window's decor view,
     * in layout order.
     */
    private static String text(Activity activity) {
        return String.join(" | ", TestSupport.texts(activity.getWindow().getDecorView()));
    }
}
