/*
 * Fills in CardRenzhengActivity's two hooks: the screen title from R.string.edit_zizhi_title and
 * the server path UrlAddress.SET_WORKING_CARD.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.net.UrlAddress;

/**
 * The qualification (working) card's verification.
 */
public class ZiZhiRenzhengActivity extends CardRenzhengActivity {

    @Override
    protected String cardTitle() {
        return getString(R.string.edit_zizhi_title);
    }

    @Override
    protected String cardPath() {
        return UrlAddress.SET_WORKING_CARD;
    }
}
