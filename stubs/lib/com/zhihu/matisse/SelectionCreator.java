// Stand-in for Matisse's SelectionCreator (not served here): options, then opens the system image picker.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/** Only maxSelectable matters; forResult starts ACTION_GET_CONTENT for images. */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> types;
    private int max = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        this.types = types;
    }

    public SelectionCreator countable(boolean countable) { return this; }

    public SelectionCreator maxSelectable(int maxSelectable) {
        max = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) { return this; }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }

    public SelectionCreator restrictOrientation(int orientation) { return this; }

    public SelectionCreator thumbnailScale(float scale) { return this; }

    public SelectionCreator imageEngine(ImageEngine engine) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.stream().map(MimeType::toString).toArray(String[]::new));
        // The system picker accepts any number of picks, and those beyond max are dropped later,
        // while the library's own picker blocks them.
        if (max > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Matisse.maxSelectable = max;
        matisse.start(intent, requestCode);
    }
}
