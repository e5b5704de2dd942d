/*
 * A full-screen image viewer. initViews reads the list and start index from the intent and
 * installs ImageAdapter. It jumps to the start page and keeps the "n/total" indicator updated on
 * every page change. ImageAdapter builds one ImageView per page on demand and removes it when the
 * pager drops that page.
 */
package com.telsatra.motunhomejs.img_browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: shows the images of the "image_urls" extra (server URLs or local file paths) one per
 * page, starting at "image_index", with "n/total" below.
 */
public class ImagePagerActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator_tv)
    TextView indicatorTv;

    /**
     * Filled once in initViews and read by both the indicator and the adapter; it is never null
     * after initViews.
     */
    private List<String> urls;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // A missing extra gives an empty list, so the pager has no pages and the indicator stays
        // blank.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        // The default start index is 0, the first page.
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Passing false jumps straight to the start page without scrolling through the pages
        // before it.
        pager.setCurrentItem(index, false);
        // Set directly so that the indicator is right even if no page-change callback fires for
        // the starting page.
        showIndicator(index);
    }

    @Override
    protected void loadData() {

    }

    private void showIndicator(int position) {
        // Positions are counted from 0 but shown from 1, so position 2 of 5 images reads "3/5".
        indicatorTv.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    /**
     * One ImageView per page, loaded through ImageManager.
     */
    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself, so the page object and its view are
            // the same instance.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view for each page, filling the pager and scaled to fit whole within it.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Whatever string the caller gave, whether a URL or a file path, is passed to
            // ImageManager unchanged.
            ImageManager.getInstance().loadImage(mContext, urls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
