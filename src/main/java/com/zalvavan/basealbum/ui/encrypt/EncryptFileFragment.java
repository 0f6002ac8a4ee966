/*
 * Lists the encrypted-file records of one file type in a two-column grid and lets the user open
 * them, move them out of the encrypted store, or delete them. onCreate reads the type from the
 * arguments, initView builds the adapter and starts the first load, and bindEvent wires taps onto
 * that adapter, so it relies on initView having run. getNow queries the database on an IO thread
 * and hands the result to the adapter on the main thread. decode and delete change files on the
 * calling thread, remove the matching database rows, show a toast and reload.
 */
package com.zalvavan.basealbum.ui.encrypt;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kathline.library.common.FileTypeManager;
import com.kathline.library.type.VideoType;
import com.kathline.library.util.OpenFileUtil;
import com.zalvavan.basealbum.R;
import com.zalvavan.basealbum.dao.VbalDatabaseManager;
import com.zalvavan.basealbum.databinding.FragmentEncryptFileBinding;
import com.zalvavan.basealbum.entitys.EncryptFileEntity;
import com.zalvavan.basealbum.ui.dkplayer.DkPlayerActivity;
import com.zalvavan.basealbum.ui.encrypt.adapter.EncryptFileAdapter;
import com.zalvavan.basealbum.utils.FileUtils;
import com.zalvavan.basealbum.widget.dialog.ConfirmTipsDialog;
import com.zalvavan.basealbum.widget.dialog.MoreDialog;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 加密的 - 列表
 */
public class EncryptFileFragment extends BaseFragment<FragmentEncryptFileBinding, BasePresenter> {

    private String TAG = EncryptFileFragment.class.getSimpleName();

    /**
     * Key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "fileType";
    /**
     * Passed to the DAO query; it keeps Java's default of 0 when the fragment has no arguments.
     */
    private int fileType;

    /**
     * Created in initView; getNow and changeEditStatus check it for null, but the other methods
     * assume it already exists.
     */
    private EncryptFileAdapter adapter;
    /**
     * Each getNow call overwrites this, so onDestroyView disposes only the most recent load.
     */
    private Disposable disposable;

    /**
     * 刷新数据
     */
    private void getNow() {
        // Before initView has created the adapter there is nowhere to put results, so nothing is
        // loaded.
        if(adapter == null){
            return;
        }
        // Every reload asks the host to leave edit mode, but only when the host is an
        // EncryptFileActivity.
        if(getActivity() instanceof EncryptFileActivity){
            ((EncryptFileActivity)getActivity()).closeEditStatus();
        }
        // The source emits a single list; an exception thrown by the query becomes an error and
        // shows the failure toast instead.
        disposable = Observable.create(new ObservableOnSubscribe<List<EncryptFileEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<EncryptFileEntity>> emitter) throws Throwable {
                        // Runs on the IO scheduler; requireContext throws if the fragment is no
                        // longer attached when the query starts.
                        emitter.onNext(VbalDatabaseManager.getInstance(requireContext()).getEncryptFileDao().query(fileType));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EncryptFileEntity>>() {
                    @Override
                    public void accept(List<EncryptFileEntity> list) throws Throwable {
                        // A null or empty result shows tvError, and any other result hides it
                        // again.
                        if(list == null || list.isEmpty()){
                            binding.tvError.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvError.setVisibility(View.GONE);
                        }

                        adapter.addAllAndClear(list);
                    }
                }, throwable -> ToastUtils.showShort("加载失败"));

    }

    /**
     * Storing the type in the arguments Bundle lets Android restore it when it recreates the
     * fragment, which plain constructor parameters would not survive.
     */
    public static EncryptFileFragment newInstance(int fileType) {
        EncryptFileFragment fragment = new EncryptFileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, fileType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindEvent() {
        // Clicks on views bound in the layout are routed to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<EncryptFileEntity>() {
            @Override
            public void onItemClick(View view, int position, EncryptFileEntity item) {
                // When isEdit() is false, a tap opens the file. Otherwise the tap passes the
                // item to addSelected and refreshes the selected-count text.
                if(!adapter.isEdit()){
                    // The extension is lowercased before the lookup, so it must not be null. A
                    // VideoType result opens DkPlayerActivity, and anything else goes to
                    // OpenFileUtil.openFile with the tapped view.
                    Object type = FileTypeManager
                            .getInstance()
                            .getFileType(item.getFilePath(), item.getFileExtension().toLowerCase());
                    if (type instanceof VideoType) {
                        DkPlayerActivity.start(mContext, item.getFilePath(), "", false);
                    } else {
                        OpenFileUtil.openFile(item.getFilePath(), item.getFileExtension().toLowerCase(), view);
                    }
                }else{
                    adapter.addSelected(item);
                    // The count comes from the adapter's checked list after the change; for
                    // example, three checked items format the string resource with 3.
                    binding.tvDeleteTips.setText(String.format(getString(R.string.vbal_selected_video_count), adapter.getCheckedList().size()));

                }
            }
        });

        // The per-row buttons: iv_more opens the action dialog for that row, and iv_select does
        // the same selection step as an item tap in edit mode.
        adapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<EncryptFileEntity>() {
            @Override
            public void onButtonClick(View view, int position, EncryptFileEntity entity) {
                if(view.getId() == R.id.iv_more){
                    // Both dialog actions work on a one-element list holding only this row's
                    // entity: onDecode() decodes it and onDelete() deletes it.
                    MoreDialog moreDialog = new MoreDialog(requireContext(), true, new MoreDialog.OnActionListener(){

                        @Override
                        public void onDecode() {
                            List selectedData = new ArrayList();
                            selectedData.add(entity);
                            decode(selectedData);
                        }

                        @Override
                        public void onDelete() {
                            List selectedData = new ArrayList();
                            selectedData.add(entity);
                            delete(selectedData);
                        }

                    });
                    moreDialog.show();
                }else if(view.getId() == R.id.iv_select){
                    adapter.addSelected(entity);
                    binding.tvDeleteTips.setText(String.format(getString(R.string.vbal_selected_video_count), adapter.getCheckedList().size()));
                }
            }

        });

    }

    /**
     * Does nothing before initView; while editing, the llDelete action bar is shown.
     */
    public void changeEditStatus(boolean isEdit){
        if(adapter != null){
            adapter.changeEditStatus(isEdit);
            binding.llDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * No reload happens here; the list refreshes only through initView, refresh, decode or delete.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A query still running must not reach the destroyed view.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 解密文件
     */
    public void decode(List<EncryptFileEntity> selectedData) {
        //移出选中的文件，并删除其数据库的数据；
        String toPath = FileUtils.getDecodeBaseFolder();
        // Collects only the entities whose file move succeeded, so failed files keep their
        // database rows.
        List<EncryptFileEntity> moved = new ArrayList<>();
        for (EncryptFileEntity encryptFileEntity : selectedData) {

            // The target is the decode folder plus the stored original name; for example, folder
            // "/out" and name "a.jpg" give "/out/a.jpg".
            String newPath = toPath + "/" + encryptFileEntity.getOriginalFileName();

            if (com.blankj.utilcode.util.FileUtils.move(encryptFileEntity.getFilePath(), newPath)) {
                moved.add(encryptFileEntity);
                // The gallery is updated with the new location so the moved file can be found
                // there.
                VtbFileUtil.updateGallery(mContext, newPath);
            }
        }

        // Records are removed synchronously on the calling thread, only for the files that were
        // moved, before the list reloads.
        deleteRecord(moved, true);

        // Success is reported only when every selected file moved; if two of three move, the
        // failure text is shown even though those two were moved and their rows removed.
        ToastUtils.showLong(moved.size() == selectedData.size() ? "移出成功，请前往该路径下查找" + FileUtils.getDecodeBaseFolder() : "移出失败");

        // Reloading also takes the host out of edit mode through getNow.
        getNow();
    }

    /**
     * 删除文件
     */
    public void delete(List<EncryptFileEntity> selectedData) {
        //删除选中的文件，并删除其数据库的数据；
        List<EncryptFileEntity> deleted = new ArrayList<>();
        for (EncryptFileEntity encryptFileEntity : selectedData) {
            // A media scan is requested, and the database record removed, only for files actually
            // deleted.
            boolean del = com.blankj.utilcode.util.FileUtils.delete(encryptFileEntity.getFilePath());
            // A failed delete leaves both the file and its record in place.
            if(del){
                deleted.add(encryptFileEntity);
                // Scanning the now-missing path lets the media store update its entry for it.
                MediaScannerConnection.scanFile(mContext, new String[]{
                        encryptFileEntity.getFilePath()
                },null,null);
            }
        }

        // Only the records of files that were actually deleted are removed.
        deleteRecord(deleted, false);

        // The same all-or-nothing rule as decode: one failure among the selected files shows the
        // failure text.
        ToastUtils.showShort(deleted.size() == selectedData.size() ? "删除成功" : "删除失败");

        getNow();
    }

    /**
     * The DAO delete runs on the caller's thread; decode and delete call this from UI callbacks.
     */
    public void deleteRecord(List<EncryptFileEntity> list, boolean isDecode){
        VbalDatabaseManager.getInstance(requireContext()).getEncryptFileDao().delete(list);

    }

    /**
     * Gives the host the adapter's current selection; it needs initView to have run.
     */
    public List<EncryptFileEntity> getSelectedData(){
        return adapter.getCheckedList();
    }

    @Override
    public void initView() {
        // The adapter starts without data; rows arrive from getNow.
        adapter = new EncryptFileAdapter(mContext, null, R.layout.vbal_item_medial);
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The decoration is set up for the same two columns as the layout manager, with 12dp
        // spacing converted to pixels.
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(12), true));
        binding.rv.setAdapter(adapter);

        // First load, which runs once the adapter and RecyclerView are ready.
        getNow();

    }

    /**
     * The tvDeleteTips count is not updated here, unlike the single-item selection paths.
     */
    public void selectAll(){
        adapter.selectAll();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_encrypt_file;
    }

    @Override
    public void onClickCallback(View v) {
        // The iv_delete button asks for confirmation and then decodes (moves out) the checked
        // files; it does not delete them.
        if (v.getId() == R.id.iv_delete) {
            List checkedList = adapter.getCheckedList();
            // With nothing checked, no dialog is shown.
            if (checkedList.size() <= 0) {
                return;
            }
            ConfirmTipsDialog decodeDialog =
                    new ConfirmTipsDialog(requireContext(),
                            "解密",
                            "是否解密文件",
                            new ConfirmTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The action bar is hidden first; decode then reloads, and
                                    // that reload closes edit mode in the host.
                                    binding.llDelete.setVisibility(View.GONE);
                                    decode(checkedList);
                                }
                            });
            decodeDialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fileType is left at 0.
        if (getArguments() != null) {
            fileType = getArguments().getInt(ARG_PARAM1);
        }
    }

    /**
     * Public entry point for the host to reload the list; it does nothing before initView.
     */
    public void refresh() {
        getNow();
    }

}
