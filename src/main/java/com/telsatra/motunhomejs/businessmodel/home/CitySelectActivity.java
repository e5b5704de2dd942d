/*
 * Shows a three-column grid of city names with the current city label above it. Tapping a cell
 * posts a CitySelectSucessEventBus on the default EventBus and then closes the screen. The event
 * carries the tapped name and a success flag. The grid's names come from getList rather than from
 * the presenter, whose onGetCity request is started during setup.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.CitySelectItemAdapter;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.bean.CityBean;
import com.telsatra.motunhomejs.bean.eventbus.CitySelectSucessEventBus;
import com.telsatra.motunhomejs.businessmodel.contract.CitySelectContract;
import com.telsatra.motunhomejs.businessmodel.presenter.CitySelectPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectActivity extends BaseActivity<CitySelectPresenter> implements CitySelectContract.citySelectView {

    @BindView(R.id.current_city_tv)
    TextView currentCityTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CitySelectItemAdapter adapter;
    /**
     * The same list object is handed to the adapter by getList, and the click handler reads from
     * it by position, so adapter rows and this list stay in step.
     */
    List<String> list = new ArrayList<>();


    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_text03));
        // Starts the city request before the views are filled. The current-city label is taken
        // from BaseApplication.CITY, not from that request.
        mPresenter.onGetCity();
        currentCityTv.setText(BaseApplication.CITY);
        // Three columns, so the ten names from getList fill four rows: three, three, three and
        // one.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new CitySelectItemAdapter(getList(), mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CitySelectSucessEventBus citySelectSucessEventBus = new CitySelectSucessEventBus();
                // position indexes the list the adapter was built on, so the posted name is the
                // text of the tapped cell.
                citySelectSucessEventBus.setCity(list.get(position));
                citySelectSucessEventBus.setSucess(true);
                // Any subscriber on the default bus receives the chosen city before finish closes
                // this screen.
                EventBus.getDefault().post(citySelectSucessEventBus);
                finish();
            }
        });
    }


    /**
     * Appends ten copies of one name to the shared list and returns that same object, so each call
     * grows it by ten. initViews calls it once, giving ten cells.
     */
    public List<String> getList() {
        for (int i = 0; i < 10; i++) {
            list.add("上海");
        }
        return list;
    }


    @Override
    protected CitySelectPresenter onCreatePresenter() {
        return new CitySelectPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_select;
    }

    @Override
    public void onListSuccess(CityBean.DataBean list) {

    }

    @Override
    public void onFail() {

    }
}
