/*
 * Supplies the health card's title string, and SET_HEALTH_CARD as the path CardRenzhengActivity
 * sends the uploaded image's name to.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.net.UrlAddress;

/**
 * The health card's verification.
 */
public class JianKangRenzhengActivity extends CardRenzhengActivity {

    @Override
    protected String cardTitle() {
        return getString(R.string.edit_jiankang_title);
    }

    @Override
    protected String cardPath() {
        return UrlAddress.SET_HEALTH_CARD;
    }
}
