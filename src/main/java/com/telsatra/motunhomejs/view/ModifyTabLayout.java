/*
 * A horizontally scrolling tab strip driven by a ViewPager. setupWithViewPager builds one tab per
 * adapter page from the stored style fields and registers a page listener; tab taps and page
 * changes both end in selectTab, which recolours the titles, toggles the bottom lines and centres
 * the chosen tab. Tabs are read back by child index, so the title must stay child 0 and the line
 * child 1.
 */
package com.telsatra.motunhomejs.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A tab strip bound to a ViewPager. Each tab is a vertical LinearLayout holding the page title
 * and a bottom line that shows only under the selected tab. All setters must be called before
 * setupWithViewPager(), which builds the tabs.
 */
public class ModifyTabLayout extends HorizontalScrollView {
    /**
     * Holds the tabs, one per page, in page order.
     */
    private LinearLayout tabContainer;
    /**
     * The bound pager, kept so its listener can be removed on rebind and tab taps can switch its
     * page.
     */
    private ViewPager viewPager;

    /**
     * Height of each tab; MATCH_PARENT fills the strip's height.
     */
    private int viewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Width of the bottom line inside its tab; MATCH_PARENT spans the tab minus its side padding.
     */
    private int bottomLineWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int bottomLineHeight = 4;
    /**
     * Zero leaves the line with no background, so it draws nothing even when selected.
     */
    private int bottomLineBgResId;
    private int mTextColorSelect = Color.BLACK;
    private int mTextColorUnSelect = Color.GRAY;
    private int textSize = 14;
    private boolean needEqual;
    /**
     * Used only when needEqual is set; integer division drops the remainder, e.g. 1000 px over 3
     * tabs gives 333 px each.
     */
    private int totalWidth;

    /**
     * Fires on swipes and on setCurrentItem, so the strip follows every page change, not only
     * taps.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public ModifyTabLayout(Context context) {
        this(context, null);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
    }

    public void setBottomLineHeightBgResId(int bottomLineBgResId) {
        this.bottomLineBgResId = bottomLineBgResId;
    }

    public void setmTextColorSelect(int mTextColorSelect) {
        this.mTextColorSelect = mTextColorSelect;
    }

    public void setmTextColorUnSelect(int mTextColorUnSelect) {
        this.mTextColorUnSelect = mTextColorUnSelect;
    }

    /**
     * Title text size in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * When equal is true every tab gets totalWidth / tab count pixels; otherwise tabs wrap their
     * titles.
     */
    public void setNeedEqual(boolean equal, int totalWidth) {
        this.needEqual = equal;
        this.totalWidth = totalWidth;
    }

    /**
     * Builds one tab per page from the adapter's page titles and follows the pager's page changes.
     * Calling it again rebuilds the tabs.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Detaches from the previous pager first, so a rebind leaves only one pager driving this
        // strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // Cleared before the null checks, so a null pager or one without an adapter leaves an
        // empty strip.
        tabContainer.removeAllViews();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i), count);
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Marks the pager's current page now, because onPageSelected fires only on later changes.
        selectTab(viewPager.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title, int count) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        // 12dp side padding, in pixels, spaces out wrapped tabs; equal-width tabs get none, so
        // their width is exactly the share.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        if (!needEqual) {
            tab.setPadding(padding, 0, padding, 0);
        }

        TextView titleTv = new TextView(getContext());
        titleTv.setText(title);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setSingleLine(true);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Zero height with weight 1 gives the title all the height left after the bottom line.
        tab.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));

        View line = new View(getContext());
        if (bottomLineBgResId != 0) {
            line.setBackgroundResource(bottomLineBgResId);
        }
        tab.addView(line, new LinearLayout.LayoutParams(bottomLineWidth, bottomLineHeight));

        // E.g. setNeedEqual(true, 1080) with 4 pages gives 270 px tabs; otherwise each tab wraps
        // its title plus padding.
        int width = needEqual && count > 0 ? totalWidth / count : ViewGroup.LayoutParams.WRAP_CONTENT;
        tabContainer.addView(tab, new LinearLayout.LayoutParams(width, viewHeight));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per tab, so a tap jumps to that tab's page and the page
                // listener then runs selectTab.
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
    }

    /**
     * Colours the selected title, shows its bottom line, and scrolls it into the middle.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabContainer.getChildAt(i);
            boolean selected = i == position;
            ((TextView) tab.getChildAt(0)).setTextColor(selected ? mTextColorSelect : mTextColorUnSelect);
            // INVISIBLE rather than GONE keeps the line's space, so titles do not shift as the
            // selection moves.
            tab.getChildAt(1).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        // An out-of-range position gives null: every title is left unselected and no scroll
        // happens.
        View current = tabContainer.getChildAt(position);
        if (current != null) {
            // Puts the tab's centre at the strip's centre; e.g. a 200 px tab at left 900 in a 1080
            // px strip scrolls to 900 - 440 = 460, and targets beyond the scroll range are clamped
            // by the scroll view.
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
    }
}
