/*
 * Requests the waybills of one status, keeps the answer in a list that the RecyclerView adapter
 * reads, and labels each row's numeric status with a string resource. The adapter and the list
 * exist from construction, so answers can land before or after the view is made. Callers can also
 * refresh with a rejection note or report a start-off, whose success is broadcast over EventBus.
 */
package com.galdelin.hzb.driver.module.waybill.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.common.eventbus.EventBusItem;
import com.galdelin.hzb.driver.common.http.BaseResponse;
import com.galdelin.hzb.driver.common.http.MKCallback;
import com.galdelin.hzb.driver.common.http.MKClient;
import com.galdelin.hzb.driver.common.util.ToastUtil;
import com.galdelin.hzb.driver.databinding.ItemWaybillBinding;
import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;
import com.galdelin.hzb.driver.module.base.ui.BaseFragment;
import com.galdelin.hzb.driver.module.waybill.bean.WaybillPOJO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** The driver's waybills of one status; status 0 lists them all. */
public class WaybillListFragment extends BaseFragment {
    private static final String STATUS = "status";
    /**
     * Parallel to STATUS_NAMES: the code at index i gets the name at index i, so both arrays must
     * keep the same length and order; for example, 600 is at index 2 and gets ysz.
     */
    private static final int[] STATUSES = {500, 550, 600, 700, 800, 1};
    private static final int[] STATUS_NAMES = {R.string.djc, R.string.dcc, R.string.ysz, R.string.ysd, R.string.yqs, R.string.yzf};

    /**
     * Shared by the response callback and the adapter; both run on the main thread, because
     * MKClient posts answers there.
     */
    private final List<WaybillPOJO.Waybill> mWaybills = new ArrayList<>();
    private final WaybillAdapter mAdapter = new WaybillAdapter();

    public static WaybillListFragment newInstance(int status) {
        WaybillListFragment fragment = new WaybillListFragment();
        Bundle args = new Bundle();
        // Stored as an argument so the status survives the fragment being recreated.
        args.putInt(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_list;
    }

    @Override
    protected void initView() {
        // The layout's root must be the RecyclerView itself.
        RecyclerView list = (RecyclerView) requireView();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    /** Loads the list again; it works before the page has a view too. */
    public void refreshData() {
        // Needs the arguments from newInstance; a fragment made any other way has none.
        MKClient.getDownloadService().getWaybillList("TAG", getArguments().getInt(STATUS))
                .enqueue(new MKCallback<WaybillPOJO>() {
                    @Override
                    public void onSuccess(WaybillPOJO response) {
                        // Replaces the whole list rather than merging, so a later answer
                        // overwrites an earlier one.
                        mWaybills.clear();
                        mWaybills.addAll(response.data);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        toast(msg);
                    }
                });
    }

    public void refreshDataAndReject() {
        refreshData();
        // The toast shows at once, before the refreshed list arrives.
        toast("运单已拒绝");
    }

    /** Reports the start-off of the order; on success the waybill screen moves to "in transit". */
    public void autoStartoffReport(String orderNo) {
        MKClient.getDownloadService().startoffReport("TAG", orderNo).enqueue(new MKCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Delivered to every registered subscriber of EventBusItem, including pages that
                // are hidden but still have a view.
                EventBus.getDefault().post(new EventBusItem(EventBusItem.EVENT_STARTOFF_REPORT_SUCCESS, 0));
            }

            @Override
            public void onFail(String msg, int code) {
                // Shows the message MKCallback passes: the server's, the HTTP status text, or the
                // connection error's.
                toast(msg);
            }
        });
    }

    private void toast(String msg) {
        // A page that the waybill screen has not shown yet has no activity to toast on.
        if (getActivity() != null) ToastUtil.showShortToast(getActivity(), msg);
    }

    /**
     * Linear search over the six codes; an unknown code such as 900 gives an empty label.
     */
    private String statusName(int status) {
        for (int i = 0; i < STATUSES.length; i++) {
            if (STATUSES[i] == status) return getString(STATUS_NAMES[i]);
        }
        return "";
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private class WaybillAdapter extends RecyclerView.Adapter<WaybillHolder> {
        @NonNull
        @Override
        public WaybillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row inflates through its view binding without attaching, leaving attachment to
            // the RecyclerView.
            return new WaybillHolder(ItemWaybillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WaybillHolder holder, int position) {
            // Position indexes mWaybills directly, so the list must only change together with a
            // notify call.
            WaybillPOJO.Waybill waybill = mWaybills.get(position);
            ItemWaybillBinding binding = holder.binding;
            binding.tvStatus.setText(statusName(waybill.status));
            binding.tvGoodsinfo.setText(waybill.goodsInfo);
            binding.tvCarinfo.setText(waybill.carInfo);
            binding.tvConsignerUnit.setText(waybill.consignerUnit);
            binding.tvReceiverUnit.setText(waybill.receiverUnit);
            binding.tvReceiveorderTime.setText(waybill.receiveOrderTime);
            binding.tvLoadgoodsTime.setText(waybill.loadGoodsTime);
        }

        @Override
        public int getItemCount() {
            return mWaybills.size();
        }
    }

    private static class WaybillHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so that rebinding a recycled row skips view lookups.
         */
        final ItemWaybillBinding binding;

        WaybillHolder(ItemWaybillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
