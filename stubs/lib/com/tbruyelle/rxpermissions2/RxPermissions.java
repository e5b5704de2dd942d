// Stand-in for RxPermissions (not served here): asks Android for permissions through a headless fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/** request emits one Boolean, true only when every permission is granted, then completes. */
public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        // This stub attaches its fragment to the activity's fragment manager, whereas the
        // library's Fragment constructor uses that fragment's child fragment manager.
        this.activity = fragment.requireActivity();
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String p : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            PermissionFragment f = (PermissionFragment) fm.findFragmentByTag(TAG);
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
            } else if (f != null) {
                f.ask(permissions, emitter);
            } else {
                PermissionFragment added = new PermissionFragment();
                try {
                    fm.beginTransaction().add(added, TAG).commitNow();
                    added.ask(permissions, emitter);
                } catch (IllegalStateException busy) { // the manager is running transactions
                    fm.beginTransaction().add(added, TAG).commit();
                    new Handler(Looper.getMainLooper()).post(() -> added.ask(permissions, emitter));
                }
            }
        });
    }

    /** Headless fragment holding the pending requests by request code (42, 43, ...). */
    public static class PermissionFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextCode = 42;

        @SuppressWarnings("deprecation")
        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            pending.put(nextCode, emitter);
            requestPermissions(permissions, nextCode++);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
            ObservableEmitter<Boolean> emitter = pending.get(code);
            if (emitter == null) return;
            pending.remove(code);
            boolean all = results.length > 0;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(all);
            emitter.onComplete();
        }
    }
}
