/*
 * Shows a two-page screen of encrypted items, with images on the first page and videos on the
 * second. initView builds the tab pager and keeps the shown fragment in encryptFileFragment and
 * its position in index. Toolbar and bottom-bar clicks are routed to that fragment for select-all,
 * decrypt and delete. Adding asks for storage permission, then opens the EasyPhotos picker on page
 * 0 or LocalMediaListActivity on other pages. The chosen paths are wrapped as ZFileBean and passed
 * to EncryptFilePresenter, whose success and error callbacks reload every page. Edit mode is one
 * flag shared by the title button and the current fragment, and it is turned off whenever the page
 * changes.
 */
package com.zalvavan.basealbum.ui.encrypt;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kathline.library.content.ZFileBean;
import com.zalvavan.basealbum.R;
import com.zalvavan.basealbum.databinding.ActivityEncryptFileBinding;
import com.zalvavan.basealbum.entitys.EncryptFileEntity;
import com.zalvavan.basealbum.ui.encrypt.presenter.EncryptFilePresenter;
import com.zalvavan.basealbum.ui.media.LocalMediaListActivity;
import com.zalvavan.basealbum.utils.GlideEngine;
import com.zalvavan.basealbum.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 加密文件管理
 */
public class EncryptFileActivity extends WrapperBaseActivity<ActivityEncryptFileBinding, BasePresenter>{

    /**
     * Read from the "type" intent extra, defaulting to 0; a value of 1 opens the add flow
     * automatically once the layout is first drawn.
     */
    private int type;//判断类型
    private ViewPager2Adapter v2Adapter;
    /**
     * Holds the fragments in pager order: index 0 is created with newInstance(1) and index 1 with
     * newInstance(2).
     */
    List<EncryptFileFragment> mFragmentList;
    /**
     * Points to the fragment on the visible page, which is the target of every bottom-bar action
     * and edit toggle.
     */
    EncryptFileFragment encryptFileFragment;
    private boolean isEdit;
    /**
     * Position of the visible page; add() uses it to choose between the image picker (0) and the
     * video list (anything else).
     */
    private int index=0;
    /**
     * Kept so that a later rebuild of the tabs can detach the old mediator before a new one is
     * attached.
     */
    private TabLayoutMediator mMediator;
    private EncryptFilePresenter encryptFilePresenter;


    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        initTabs();
        // Both outcomes reload all pages, so the lists match the album whether encryption finished
        // or stopped partway.
        encryptFilePresenter = new EncryptFilePresenter(this, new EncryptFilePresenter.Callback() {
            @Override
            public void onSuccess(List<ZFileBean> fileList) {
                ToastUtils.showShort("加密成功");
                refresh();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Files moved before the failure are in the album, so the pages reload too.
                ToastUtils.showShort("加密失败");
                refresh();
            }
        });
        if (type==1){
            // Waits for the first layout pass so the views exist before the click is simulated;
            // removing the listener first means the add flow fires only once.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.ivAdd.performClick();
                }
            });
        }
    }

    private void initTabs() {
        // The adapter, tab listener and pager settings are set up once; later calls only rebuild
        // the fragments and the mediator.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
            binding.viewpager.setUserInputEnabled(false);
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast holds because onConfigureTab gives every tab a TextView as its
                    // custom view.
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.white,null));
                    tabTextView.setGravity(Gravity.CENTER);
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.vbal_text,null));
                    tabTextView.setGravity(Gravity.CENTER);
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Old fragments are cleared before the new pair is added, so repeated calls do not stack
        // pages.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<String>(){{
            add("图片");
            add("视频");
        }};
        mFragmentList = new ArrayList<EncryptFileFragment>() {{
            add(EncryptFileFragment.newInstance(1));
            add(EncryptFileFragment.newInstance(2));
        }};
        // Defaults to page 0 until onPageSelected reports the real position.
        encryptFileFragment = mFragmentList.get(0);
        for (EncryptFileFragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        // A TabLayoutMediator cannot be attached twice, so any previous one is detached before the
        // new one is created.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        String tabLabel = titles.get(position);
                        TextView tabTextView = new TextView(mContext);
                        tabTextView.setText(tabLabel);
                        tabTextView.setTextColor(getResources().getColor(R.color.vbal_text,null));
                        tabTextView.setGravity(Gravity.CENTER);
                        tabTextView.setBackgroundResource(R.drawable.tab_background);//设置selector选择器
                        tab.setCustomView(tabTextView);
                    }
                }
        );
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();

        // On every page change, edit mode is closed on the fragment being left before the
        // current-fragment pointer moves to the new one.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (encryptFileFragment != null) {
                    closeEditStatus();
                }
                index = position;
                encryptFileFragment = mFragmentList.get(position);
            }
        });
        // Defaults to 1, the video page; the title follows the same rule, so 0 gives the album
        // title and every other value gives the video title.
        int pageIndex = getIntent().getIntExtra("index", 1);
        binding.viewpager.setCurrentItem(pageIndex);
        if (pageIndex==0){
            binding.tvTitle.setText("私密相册");
        }else {
            binding.tvTitle.setText("私密视频");
        }
    }


    //刷新所有页面
    private void refresh() {
        // Guards against being called before initTabs has built the fragment list.
        if (mFragmentList != null) {
            for (EncryptFileFragment fragment : mFragmentList) {
                fragment.refresh();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView and bindEvent, which both use it.
        setDataBindingLayout(R.layout.activity_encrypt_file);

        // statusBarDarkFont(false) draws light status-bar icons over the screen's header.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void bindEvent() {
        // A single handler receives all clicks wired in the layout and dispatches them by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_title_right) {
            changeEditStatus();
        } else if (id == R.id.tv_bottom_left) {
            //全选
            encryptFileFragment.selectAll();
        } else if (id == R.id.tv_bottom_center) {
            //解密
            List<EncryptFileEntity> selectedData = encryptFileFragment.getSelectedData();
            // Decrypting needs at least one selected item; an empty selection only shows a toast.
            if (selectedData.size() > 0) {
                //解密
                encryptFileFragment.decode(selectedData);
            } else {
                ToastUtils.showShort("请选择视频");
            }
        } else if (id == R.id.tv_bottom_right) {
            //删除
            List<EncryptFileEntity> selectedData = encryptFileFragment.getSelectedData();
            // Deleting has the same rule as decrypting: with nothing selected, only a toast is
            // shown.
            if (selectedData.size() > 0) {
                //删除
                encryptFileFragment.delete(selectedData);
            } else {
                ToastUtils.showShort("请选择视频");
            }
        } else if (id == R.id.iv_add) {
            add();
        }
    }

    private void changeEditStatus() {
        // The flag flips between on and off; the button reads "取消" while editing and "编辑"
        // otherwise.
        isEdit = !isEdit;
        binding.tvTitleRight.setText(isEdit ? "取消" : "编辑");
        encryptFileFragment.changeEditStatus(isEdit);
    }

    public void closeEditStatus() {
        // Unlike changeEditStatus, this always forces edit mode off, which the page-change
        // callback relies on.
        isEdit = false;
        binding.tvTitleRight.setText(isEdit ? "取消" : "编辑");
        encryptFileFragment.changeEditStatus(isEdit);
    }

    // 添加图片或视频
    private void add() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                this.mContext, true, true,
                "",
                "添加图片或者视频需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true, VTBStringUtils.getPersmissionsPrompt(this.mContext),new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isGrant) {
                        if (isGrant) {
                            // Page 0 opens the image picker with a limit of 9; any other page
                            // launches the video list and receives its result through
                            // mediaListLauncher.
                            if (index==0){
                                startList(9);
                            }else {
                                Intent intent = new Intent(mContext, LocalMediaListActivity.class);
                                intent.putExtra("title","选择视频");
                                mediaListLauncher.launch(intent);
                            }
                        } else {
                            showToast("请开启存储权限");
                        }
                    }
                }, getPermission());
    }

    private String[] getPermission() {
        // On API 30 (R) and above the single all-files permission is requested; below that, read
        // and write storage permissions are requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    private void startList(int count) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                this.mContext, true, true,
                "",
                "添加图片或者视频需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true, VTBStringUtils.getPersmissionsPrompt(this.mContext),new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isGrant) {
                        if (isGrant) {
                            // Picker options are passed through as given; the callback runs only
                            // when the user confirms a selection.
                            EasyPhotos.createAlbum(EncryptFileActivity.this.mContext, false, true, GlideEngine.getInstance())
                                    .setCount(count)
                                    .h(false).start(new SelectCallback() {

                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // An empty selection is ignored, so the presenter is
                                            // never called with an empty list.
                                            if (photos.size() > 0) {
                                                ArrayList<ZFileBean> fileBeans = new ArrayList<>();
                                                for (Photo photo : photos) {
                                                    fileBeans.add(toZFile(photo.path));
                                                }
                                                encryptFilePresenter.encryptFiles(fileBeans);//加密
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            ToastUtils.showShort("请授予存储权限");
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Registered as a field initializer because ActivityResult launchers must be registered before
     * the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> mediaListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            // Selected paths come back under the "image" extra; a missing list
                            // skips encryption but still leads to refresh.
                            ArrayList<String> paths = result.getData().getStringArrayListExtra("image");
                            if (paths != null) {
                                ArrayList<ZFileBean> zFileBeans = new ArrayList<>();
                                for (String path : paths) {
                                    zFileBeans.add(toZFile(path));
                                }
                                encryptFilePresenter.encryptFiles(zFileBeans);//加密
                            }
                        }
                        // Runs for any OK result, even one without data, and the presenter
                        // callbacks reload the pages again once encryption ends.
                        refresh();
                    }
                }
            });


    /**
     * Wraps a raw path in a File so the presenter gets the same ZFileBean type from both the photo
     * picker and the video list.
     */
    private ZFileBean toZFile(String path) {
        File file = new File(path);
        return new ZFileBean(file);
    }
}
