// Stand-in for Matisse (not served here): opens the system image picker and turns its result into file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** from(...).choose(...)...forResult(code), then obtainPathResult(data) in onActivityResult. */
public final class Matisse {
    private static Context appContext;
    static int maxSelectable = 1;
    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.requireActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> types, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, types);
    }

    @SuppressWarnings("deprecation")
    void start(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    /** File Uris give their path; content Uris are copied into the cache dir. Empty for null data. */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // Paths come from the ClipData or the data Uri here, while the library reads the path list
        // its own picker puts in the result Intent.
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount() && uris.size() < maxSelectable; i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data != null) uris.add(data.getData());
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Content Uris become fresh copies in the cache dir, so these paths differ from the
            // library's, which are the picked media's own file paths.
            String path = uri == null ? null : "content".equals(uri.getScheme()) ? copy(uri) : uri.getPath();
            if (path != null) paths.add(path);
        }
        return paths;
    }

    private static String copy(Uri uri) {
        if (appContext == null) return null;
        File out = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }
}
