package com.telsatra.motunhomejs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.bean.UserBean;
import com.telsatra.motunhomejs.net.ApiClient;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.server.ServerStub;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shared by the tests: a fresh server stand-in on this machine, a signed-in user, and waiting for
 * the network answers that arrive on the main thread.
 */
public class TestSupport {
    private static ServerStub server;

    /** Starts the stand-in from its data file, on the port UrlAddress points at. */
    public static void startServer() {
        resetClickDebounce();
        if (server != null) {
            server.stop();
        }
        server = ServerStub.start(java.net.URI.create(UrlAddress.BASE_URL).getPort());
    }

    /** Stores the user's id (and the agreement) as a sign-in does. */
    public static void signIn(String id) {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.putString("id ", id);
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    /** Runs the main looper until the condition holds (network answers included), or fails. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** The user as the stand-in holds it now. */
    public static UserBean user(String id) {
        return ApiClient.GSON.fromJson(ApiClient.post(UrlAddress.USER_INFO, "id", id).blockingFirst(), UserBean.class);
    }

    /** Answers the activity's last permission request as the user would, granting or denying all. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Intent asked = shadowOf(activity).peekNextStartedActivity();
        if (asked != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a user does: ButterKnife's listeners take the next click only after the looper runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife ignores clicks until its posted re-enable runs; a test that ends right after a
     * click drops that post with the looper, so each test starts with clicks enabled.
     */
    private static void resetClickDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the popup window shown last, such as DialogPopwindow's sure_tv. */
    public static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(id);
    }

    /** The texts (or, where empty, the hints) of the TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            out.add(String.valueOf(textView.getText().length() > 0 || textView.getHint() == null ? textView.getText() : textView.getHint()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
