/*
 * Shows saved videos in a list, drawing each cover from the entity's path. The delete icon's tap
 * goes to the BaseAdapterOnClick passed in, not to the base class's button listener.
 */
package com.fensavo.editnewmovies189.ui.adapter;

import android.content.Context;

import com.fensavo.editnewmovies189.R;
import com.fensavo.editnewmovies189.entitys.VbvRecordVideoEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.zalvavan.basealbum.utils.GlideEngine;

import java.util.List;

/**
 * Saved videos as thumbnails; a tap on an item's delete goes to the click listener.
 */
public class RecordVideoAdapter extends BaseRecylerAdapter<VbvRecordVideoEntity> {

    private final BaseAdapterOnClick onClick;

    public RecordVideoAdapter(Context context, List<VbvRecordVideoEntity> datas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, datas, layoutId);
        this.onClick = onClick;
    }

    @Override
    protected void onBind(ViewHolder holder, int position, VbvRecordVideoEntity item) {
        // The file path itself goes to GlideEngine as the image source for the iv_cover view.
        GlideEngine.getInstance().loadPhoto(mContext, item.path, holder.getView(R.id.iv_cover));
        // The listener is set again on every bind, so it carries the position and entity of this
        // bind; the entity is passed as the Object data argument.
        holder.getView(R.id.iv_delete).setOnClickListener(v -> onClick.baseOnClick(v, position, item));
    }
}
