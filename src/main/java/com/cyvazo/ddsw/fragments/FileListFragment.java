/*
 * Shows transferred-file records stored in Realm as a list, filtered by the "type" argument and
 * sorted newest first, and lets the user open, save (images only) or delete them, one at a time or
 * by multi-select. onInit builds the adapter, shows a skeleton placeholder, then getFiles copies
 * the matching records into mList inside an async Realm transaction and refreshes the adapter on
 * the UI thread. mList and mSelectMap (file path to selected flag) are shared by row binding,
 * click handlers and background transactions. The hosting FileHistoryActivity drives edit mode
 * through goEdit, cancelEdit and deleteSelect and receives the selection count. Each change posts
 * a FileOperatorEvent on RxBus2.
 */
package com.cyvazo.ddsw.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.common.util.SavePhoto;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.TransFilesRecord;
import com.bratenix.coremodel.event.FileOperatorEvent;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.FileHistoryActivity;
import com.cyvazo.ddsw.databinding.FraFileListBinding;
import com.cyvazo.ddsw.tools.MediaFileUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ttsea.jrxbus2.RxBus2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件列表
 *
 */
@Route(path = "/fragment/filehistory")
public class FileListFragment extends BaseFragment {

    /**
     * Created in onInitDataBinding; onInit reads rvyFiles from it, so binding must happen before
     * onInit.
     */
    private FraFileListBinding mDataBinding;
    private FRecyclerViewAdapter<TransFilesRecord> mAdapter;
    SkeletonScreen skeletonScreen;
    /**
     * Lets getFiles hide the skeleton only on the first load that completes.
     */
    boolean isFirstHideSke = true;
    /**
     * Holds unmanaged copies built in getFiles, so rows can be read on the UI thread after the
     * transaction's Realm is gone.
     */
    private List<TransFilesRecord> mList = new ArrayList<>();
    private boolean mIsEdit = false;
    /**
     * When true, hides the unread dot and the save button, and the row delete keeps the file on
     * disk.
     */
    public boolean isSendRecord = false;

    /**
     * Every path shown in mList needs an entry here, because binding and clicks unbox the stored
     * Boolean directly; duplicate paths share one flag.
     */
    private Map<String, Boolean> mSelectMap = new HashMap<>();

    /**
     * Number of rows marked selected; goEdit resets it to 0 and each toggle moves it by one.
     */
    private int selectNum = 0;

    /**
     * Value of the "type" argument; "1" also matches records whose type is empty.
     */
    private String mType = "";

    private SavePhoto mSavePhoto;

    @Override
    public void onInit() {
        // Requires an arguments bundle; "type" and "fromCall" are both read from it.
        mType = getArguments().getString("type");
        mSavePhoto = new SavePhoto(getActivity());

        mAdapter = new FRecyclerViewAdapter<TransFilesRecord>(mDataBinding.rvyFiles, R.layout.item_file_history) {
            @Override
            protected void fillData(FViewHolderHelper helper, final int position, final TransFilesRecord model) {

                // Kept final so the save handler can close this row's swipe menu after saving.
                final SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipelayout);

                helper.getView(R.id.rl_content).setLongClickable(true);
                helper.getView(R.id.rl_content).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // In picker mode ("fromCall") a long press is consumed without entering
                        // edit mode.
                        if (getArguments().getBoolean("fromCall")) {
                            return true;
                        }

                        // Edit mode is entered in the fragment first, then the activity updates
                        // its own controls.
                        goEdit();
                        ((FileHistoryActivity) getActivity()).goEdit();
                        return true;
                    }
                });

                helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getArguments().getBoolean("fromCall")) {
                            // The picked path is returned as a one-element list under "result"
                            // with RESULT_OK, and the activity finishes.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(model.getFilePath());
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("result", list);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                            return;
                        }

                        if (mIsEdit) {
                            // Toggles the flag and keeps the count in step, e.g. a selected row
                            // tapped with 3 selected becomes unselected and the count drops to 2.
                            if (mSelectMap.get(model.getFilePath())) {
                                mSelectMap.put(model.getFilePath(), false);
                                selectNum -= 1;
                            } else {
                                mSelectMap.put(model.getFilePath(), true);
                                selectNum += 1;
                            }

                            ((FileHistoryActivity) getActivity()).setSelectNum(selectNum);

                            // Only this row is rebound, to redraw its check image.
                            mAdapter.notifyItemChanged(position);

                        } else {
                            // Uses the position captured at bind time to find the path to open.
                            open(mList.get(position).getFilePath(), position);
                        }

                    }
                });

                // In edit mode swiping is disabled and the check image shown, so taps only toggle
                // selection.
                if (mIsEdit) {
                    swipeMenuLayout.setSwipeEnable(false);
                    helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
                } else {
                    swipeMenuLayout.setSwipeEnable(true);
                    helper.getView(R.id.iv_check).setVisibility(View.GONE);
                }

                // The unread dot shows only for unread records outside the sent-records list.
                if (model.isRead() || isSendRecord) {
                    helper.getView(R.id.red_circle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.red_circle).setVisibility(View.VISIBLE);
                }

                if (mSelectMap.get(model.getFilePath())) {
                    helper.setImageResource(R.id.iv_check, R.drawable.file_select);
                } else {
                    helper.setImageResource(R.id.iv_check, R.drawable.file_unselect);
                }

                if (!TextUtils.isEmpty(model.getFilePath())) {
                    // Shows only the part after the last '/', e.g. "/sdcard/a/b.pdf" becomes
                    // "b.pdf".
                    helper.setText(R.id.tv_name, model.getFilePath().substring(model.getFilePath().lastIndexOf("/") + 1));
                }

                // lastModifyTime is read as an epoch-millis string. A value that does not parse
                // leaves the time text empty.
                try {
                    helper.setText(R.id.tv_time, TimeUtils.millis2String(Long.valueOf(model.getLastModifyTime())));
                } catch (Exception e) {
                    helper.setText(R.id.tv_time, "");
                }

                // Hidden by default and made visible again only for images, since rows are
                // recycled between items.
                helper.getView(R.id.btn_save).setVisibility(View.GONE);
                // Takes the text after the last '.', e.g. "report.docx" gives "DOCX"; with no dot,
                // lastIndexOf is -1 and the whole path is uppercased.
                String fileSuffix = model.getFilePath().substring(model.getFilePath().lastIndexOf(".") + 1).toUpperCase();

                // The first matching branch picks the icon: images get a Glide thumbnail of the
                // file, then video, audio, Word, Excel and PDF icons, else a generic one.
                if (MediaFileUtils.isImageFileType(model.getFilePath())) {
                    if (!isSendRecord) {
                        helper.getView(R.id.btn_save).setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity())
                            .load(new File(model.getFilePath()))

                            .into(helper.getImageView(R.id.iv_file));
                } else if (MediaFileUtils.isVideoFileType(model.getFilePath())) {
                    helper.setImageResource(R.id.iv_file, R.drawable.video);
                } else if (MediaFileUtils.isAudioFileType(model.getFilePath())) {
                    helper.setImageResource(R.id.iv_file, R.drawable.audio);
                } else if ("doc".equalsIgnoreCase(fileSuffix) || "docx".equalsIgnoreCase(fileSuffix)) {
                    helper.setImageResource(R.id.iv_file, R.drawable.word);
                } else if ("xls".equalsIgnoreCase(fileSuffix) || "xlsx".equalsIgnoreCase(fileSuffix)) {
                    helper.setImageResource(R.id.iv_file, R.drawable.excel);
                } else if ("pdf".equalsIgnoreCase(fileSuffix)) {
                    helper.setImageResource(R.id.iv_file, R.drawable.pdf);
                } else {
                    helper.setImageResource(R.id.iv_file, R.drawable.document);
                }

                helper.getView(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bitmap;
                        // Decodes the whole file into memory; the stream is closed by
                        // try-with-resources.
                        try (FileInputStream in = new FileInputStream(model.getFilePath())) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                            MyToastUtils.info("保存失败");
                            return;
                        } catch (OutOfMemoryError e) {
                            // A picture too large to decode requests garbage collection and
                            // reports failure instead of crashing.
                            System.gc();
                            MyToastUtils.info("保存失败");
                            return;
                        }
                        // A file that is not a readable image decodes to null.
                        if (bitmap == null) {
                            MyToastUtils.info("保存失败");
                            return;
                        }

                        // The saved copy is named after the current time in milliseconds.
                        mSavePhoto.saveBitmap(bitmap, "" + System.currentTimeMillis());
                        bitmap.recycle();
                        MyToastUtils.info("保存成功");

                        swipeMenuLayout.smoothClose();

                        RxBus2.getInstance().post(new FileOperatorEvent());
                    }
                });

                helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the file on disk only for received records; sent records keep
                        // the file and lose only their Realm entry.
                        File file = new File(model.getFilePath());
                        if (file.exists() && !isSendRecord) {
                            file.delete();
                        }
                        // The async transaction runs on a background thread with its own Realm, so
                        // this instance only schedules it and is closed right after.
                        Realm instance = Realm.getInstance(RealmConstant.getRealmConfig());
                        instance.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Only the first record with this path is deleted here.
                                TransFilesRecord transFilesRecord = realm.where(TransFilesRecord.class).equalTo("filePath", model.getFilePath()).findFirst();

                                if (transFilesRecord != null) {
                                    transFilesRecord.deleteFromRealm();
                                }

                                RxBus2.getInstance().post(new FileOperatorEvent());

                                // List and adapter changes are posted to the UI thread, because
                                // the transaction body runs in the background.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // model is the same object held in mList, so remove finds
                                        // it.
                                        mList.remove(model);
                                        mSelectMap.remove(model.getFilePath());
                                        mAdapter.notifyDataSetChanged(mList);
                                        MyToastUtils.info("删除成功");
                                    }
                                });

                            }
                        });
                        instance.close();
                    }
                });
            }
        };

        // The adapter starts on the empty list; getFiles fills the same list later.
        mAdapter.setData(mList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rvyFiles.setLayoutManager(mLayoutManager);
        // Shows 10 shimmering placeholder rows over the list until getFiles hides them.
        skeletonScreen = Skeleton.bind(mDataBinding.rvyFiles)
                .adapter(mAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1200)
                .count(10)
                .load(R.layout.item_skeleton_review)
                .show();
        getFiles();
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onSubscribeViewModel() {

    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching; the base fragment receives the root view.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_file_list, container, false);
        return mDataBinding.getRoot();
    }

    /**
     * Loads matching records off the UI thread, rebuilds mList and mSelectMap from them, then
     * refreshes the list on the UI thread.
     */
    private void getFiles() {
        Realm instance = Realm.getInstance(RealmConstant.getRealmConfig());
        instance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Skips the load when the fragment is no longer attached to an activity.
                if (getActivity() == null) return;

                RealmResults<TransFilesRecord> records;
                // Type "1" also includes records with an empty type, e.g. records with type "1" or
                // "" are listed, "2" is not.
                if ("1".equals(mType)) {
                    records = realm.where(TransFilesRecord.class).equalTo("type", mType).or().isEmpty("type").findAll().sort("lastModifyTime", Sort.DESCENDING);
                } else {
                    records = realm.where(TransFilesRecord.class).equalTo("type", mType).findAll().sort("lastModifyTime", Sort.DESCENDING);
                }

                // With no matching records the lists are not cleared, yet the refresh below still
                // runs and hides the skeleton.
                if (records != null && records.size() != 0) {
                    int size = records.size();
                    mList.clear();
                    mSelectMap.clear();

                    TransFilesRecord tempRecord;
                    for (TransFilesRecord transFilesRecord : records) {
                        tempRecord = new TransFilesRecord();
                        tempRecord.setFilePath(transFilesRecord.getFilePath());
                        // A null path is replaced with "", so later substring calls and map
                        // lookups have a value.
                        if (tempRecord.getFilePath() == null) {
                            tempRecord.setFilePath("");
                        }
                        tempRecord.setLastModifyTime(transFilesRecord.getLastModifyTime());
                        tempRecord.setRead(transFilesRecord.isRead());
                        tempRecord.setType(transFilesRecord.getType());
                        // Every loaded path starts unselected, which keeps the map in step with
                        // mList.
                        mSelectMap.put(tempRecord.getFilePath(), false);
                        mList.add(tempRecord);
                    }
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (isFirstHideSke) {
                            skeletonScreen.hide();
                            isFirstHideSke = false;
                        }

                        mAdapter.notifyDataSetChanged(mList);
                    }
                });

            }
        });
        instance.close();
    }

    /**
     * Deletes the Realm records of every selected path, then leaves edit mode; files on disk are
     * not touched here, unlike the row delete button.
     */
    public void deleteSelect() {
        mIsEdit = false;
        Realm instance = Realm.getInstance(RealmConstant.getRealmConfig());
        instance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                TransFilesRecord record;
                // i-- after each removal keeps the loop from skipping the next row, e.g. removing
                // index 2 of 5 moves the old index 3 into slot 2, which is checked next.
                for (int i = 0; i < mList.size(); i++) {
                    record = mList.get(i);
                    if (mSelectMap.get(record.getFilePath())) {
                        // Deletes every record with this path, not only the first.
                        realm.where(TransFilesRecord.class).equalTo("filePath", record.getFilePath()).findAll().deleteAllFromRealm();
                        mList.remove(record);
                        mSelectMap.remove(record.getFilePath());
                        i--;
                    }
                }

                // Adapter refresh, hiding the activity's edit controls and the event post happen
                // on the UI thread after the deletions.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsEdit = false;
                        mAdapter.notifyDataSetChanged(mList);
                        ((FileHistoryActivity) getActivity()).hideEdit();

                        RxBus2.getInstance().post(new FileOperatorEvent());
                    }
                });

            }
        });
        instance.close();
    }


    /**
     * Starts a fresh selection: the count at 0 and every flag cleared, as the activity shows.
     */
    public void goEdit() {
        // Each flag is cleared in place, so existing keys remain and binding still finds them.
        mIsEdit = true;
        selectNum = 0;
        for (Map.Entry<String, Boolean> entry : mSelectMap.entrySet()) {
            entry.setValue(false);
        }
        mAdapter.notifyDataSetChanged(mList);
    }

    /**
     * Leaves edit mode and clears every flag; selectNum is not reset here but goEdit resets it.
     */
    public void cancelEdit() {
        mIsEdit = false;
        for (Map.Entry<String, Boolean> entry : mSelectMap.entrySet()) {
            entry.setValue(false);
        }
        mAdapter.notifyDataSetChanged(mList);
    }

    /**
     * Opens the file in an outside app chosen by file kind, then marks its record read in Realm
     * and in mList.
     */
    private void open(final String path, final int position) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileProvider" and must match the provider
            // declared for this app.
            uri = FileProvider.getUriForFile(
                    getActivity(),
                    getActivity().getPackageName() + ".fileProvider",
                    new File(path));

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(path));
        }

        // Images, videos and audio are opened by MIME type so any matching viewer can handle them.
        if (MediaFileUtils.isImageFileType(path)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            startActivity(intent);
        } else if (MediaFileUtils.isVideoFileType(path)) {
            intent.setDataAndType(uri, "video/*");
            startActivity(intent);
        } else if (MediaFileUtils.isAudioFileType(path)) {
            intent.setDataAndType(uri, "audio/*");
            startActivity(intent);
        } else {
            if (isAvilible(getActivity(), "cn.wps.moffice_eng")) {//有安装WPS
                Bundle bundle = new Bundle();
                bundle.putString("OpenMode", "Normal");
                intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
                intent.setData(uri);//uri是文件的Uri
                intent.putExtras(bundle);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // Any app may open it now, not only WPS.
                    intent.setComponent(null);
                    intent.setDataAndType(uri, "*/*");
                    intent.setData(uri);
                    startActivity(intent);
                }
            } else {//无安装WPS，选择其他应用打开
                intent.setDataAndType(uri, "*/*");
                startActivity(intent);
            }
        }

        // Runs after the viewer is launched; records already read are left unchanged.
        Realm instance = Realm.getInstance(RealmConstant.getRealmConfig());
        instance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                TransFilesRecord transFilesRecord = realm.where(TransFilesRecord.class).equalTo("filePath", path).findFirst();
                if (transFilesRecord != null && !transFilesRecord.isRead()) {
                    transFilesRecord.setRead(true);
                }

                RxBus2.getInstance().post(new FileOperatorEvent());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Updates the in-memory copy too, since mList holds copies that Realm
                        // changes do not reach.
                        mList.get(position).setRead(true);
                        mAdapter.notifyItemChanged(position);
                    }
                });

            }
        });
        instance.close();

    }

    /**
     * Scans every installed package and compares names ignoring case; true on the first match.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }
}
