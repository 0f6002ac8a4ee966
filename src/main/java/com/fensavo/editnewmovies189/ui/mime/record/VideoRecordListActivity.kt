/*
 * Shows the saved recorded videos from the record-video table in a two-column grid, plays one when
 * it is tapped and deletes one after the user confirms. initView builds the adapter, loads the
 * list and shows a banner ad. getRecordList queries the DAO on an IO thread and then updates the
 * adapter and the empty-state view on the main thread. Each confirmed delete calls getRecordList
 * again, so the grid is rebuilt from the database rather than edited in place.
 */
package com.fensavo.editnewmovies189.ui.mime.record

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.viterbi.basecore.AdManager
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick
import com.viterbi.common.widget.dialog.ConfirmDialog
import com.viterbi.common.widget.dialog.DialogUtil
import com.viterbi.common.widget.view.GridSpacesItemDecoration
import com.fensavo.editnewmovies189.R
import com.fensavo.editnewmovies189.dao.VbvDatabaseManager
import com.fensavo.editnewmovies189.databinding.ActivityVideoRecordListBinding
import com.fensavo.editnewmovies189.entitys.VbvRecordVideoEntity
import com.fensavo.editnewmovies189.ui.adapter.RecordVideoAdapter
import com.zalvavan.basealbum.ui.dkplayer.DkPlayerActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class VideoRecordListActivity :
    BaseActivity<ActivityVideoRecordListBinding, BasePresenter>(), BaseAdapterOnClick {

    /**
     * Stays null until initView creates it, and every use goes through a safe call.
     */
    var adapter: RecordVideoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_video_record_list)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    /**
     * The item click listener is attached only if initView has already created the adapter;
     * otherwise the safe call skips it and taps do nothing.
     */
    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
        adapter?.setOnItemClickLitener(object : BaseRecylerAdapter.OnItemClickLitener<VbvRecordVideoEntity> {
            override fun onItemClick(view: View?, position: Int, item: VbvRecordVideoEntity) {
                DkPlayerActivity.start(mContext, item.path, "", false)
            }

        })
    }

    /**
     * The adapter gets this activity as its click handler, which is how the delete icon reaches
     * baseOnClick.
     */
    override fun initView() {
        binding.include.setTitleStr("作品库")
        adapter = RecordVideoAdapter(mContext, null, R.layout.vbv_item_video_record, this)
        binding.rv.layoutManager = GridLayoutManager(mContext, 2)
        // 14 dp is converted to pixels for the spacing of the two-column grid.
        binding.rv.addItemDecoration(GridSpacesItemDecoration(2, SizeUtils.dp2px(14f), false))
        binding.rv.adapter = adapter
        getRecordList()
        AdManager.getInstance().showBanner(this,binding.container)
    }

    /**
     * The source emits the whole table once as a single list and never signals completion.
     */
    private fun getRecordList() {
        Observable.create(ObservableOnSubscribe<List<VbvRecordVideoEntity>> {
            it.onNext(
                VbvDatabaseManager.getInstance(applicationContext)
                    .getRecordVideoDao().queryAll()
            )
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<VbvRecordVideoEntity>> {
                override fun onSubscribe(d: Disposable) {

                }

                // An empty result shows the empty-data view; any rows hide it again.
                override fun onNext(t: List<VbvRecordVideoEntity>) {
                    adapter?.addAllAndClear(t)
                    binding.tvDataEmpty.visibility =
                                if (t.isNotEmpty()) View.GONE else View.VISIBLE
                }

                // A failed query is only printed, so the grid and the empty-data view keep their
                // previous state.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Only the title back button is handled; clicks on other views fall through.
     */
    override fun onClickCallback(v: View) {
        when (v.id) {
            R.id.iv_title_back -> {
                finish()
            }
        }
    }

    /**
     * data arrives untyped, so only the delete icon with a VbvRecordVideoEntity triggers a delete.
     */
    override fun baseOnClick(view: View, position: Int, data: Any) {
        when (view.id) {
            R.id.iv_delete -> {
                if (data is VbvRecordVideoEntity) {
                    deleteRecord(data)
                }
            }
        }
    }
    private fun deleteRecord(entity: VbvRecordVideoEntity) {
        DialogUtil.showConfirmRreceiptDialog(mContext,"","确定删除该记录吗？",object :
        ConfirmDialog.OnDialogClickListener{
            // The row is deleted on the dialog callback's thread before the list is reloaded, so
            // the new query no longer returns it.
            override fun confirm() {
                VbvDatabaseManager.getInstance(mContext.applicationContext)
                    .getRecordVideoDao().delete(entity)
                getRecordList()
            }

            // Cancelling leaves the record and the list unchanged.
            override fun cancel() {

            }

        })
    }

}
