package com.zalvavan.basealbum.ui.encrypt.adapter;

import android.content.Context;
import android.view.View;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.zalvavan.basealbum.R;
import com.zalvavan.basealbum.entitys.EncryptFileEntity;
import com.zalvavan.basealbum.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's files as thumbnails. In edit mode each shows a tick, and taps choose files.
 */
public class EncryptFileAdapter extends BaseRecylerAdapter<EncryptFileEntity> {

    private boolean isEdit;
    private final List<EncryptFileEntity> checkedList = new ArrayList<>();

    public EncryptFileAdapter(Context context, List<EncryptFileEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /** Whether edit mode is on. */
    public boolean isEdit() {
        return isEdit;
    }

    /** Edit mode on or off; leaving it drops the selection. */
    public void changeEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        if (!isEdit) {
            checkedList.clear();
        }
        notifyDataSetChanged();
    }

    /** Selects the item, or unselects it when it was selected. */
    public void addSelected(EncryptFileEntity item) {
        if (!checkedList.remove(item)) {
            checkedList.add(item);
        }
        notifyDataSetChanged();
    }

    public List<EncryptFileEntity> getCheckedList() {
        return checkedList;
    }

    public void selectAll() {
        checkedList.clear();
        checkedList.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public void addAllAndClear(List<EncryptFileEntity> datas) {
        checkedList.clear();
        super.addAllAndClear(datas);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, EncryptFileEntity item) {
        GlideEngine.getInstance().loadPhoto(mContext, item.getFilePath(), holder.getView(R.id.iv_cover));
        View select = holder.getView(R.id.iv_select);
        select.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        select.setSelected(checkedList.contains(item));
        setButton(select, position, item);
        setButton(holder.getView(R.id.iv_more), position, item);
    }
}
