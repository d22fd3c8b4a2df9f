/** Stand-in for the image selector's list screen (com.yuyh.library.imgsel.ui). */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the pictures in the device's DCIM and Pictures folders and the app's own Pictures folder, newest first,
 * with a camera row first when the config asks for it. Single select returns on tap; multi select toggles rows
 * up to maxNum and returns with the confirm button. The paths come back as the ArrayList<String> extra
 * "result".
 */
public class ISListActivity extends Activity {
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final String CAMERA_ROW = "拍照";

    private ISListConfig mConfig;
    private final List<String> mRows = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private Button mConfirm;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mConfig = (ISListConfig) getIntent().getSerializableExtra("config");
        getWindow().setStatusBarColor(mConfig.statusBarColor);
        if (mConfig.needCamera) {
            mRows.add(CAMERA_ROW);
        }
        List<File> pictures = new ArrayList<>();
        findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), pictures);
        findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), pictures);
        findPictures(getExternalFilesDir(Environment.DIRECTORY_PICTURES), pictures);
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File picture : pictures) {
            mRows.add(picture.getAbsolutePath());
        }

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(mConfig.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(mConfig.title);
        title.setTextColor(mConfig.titleColor);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mConfirm = new Button(this);
        mConfirm.setId(android.R.id.button1);
        mConfirm.setBackgroundColor(mConfig.btnBgColor);
        mConfirm.setTextColor(mConfig.btnTextColor);
        mConfirm.setVisibility(mConfig.multiSelect ? View.VISIBLE : View.GONE);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.isEmpty()) {
                    Toast.makeText(ISListActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    finishWith(mSelected);
                }
            }
        });
        bar.addView(mConfirm);
        updateConfirm();

        ListView list = new ListView(this);
        mAdapter = new RowAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(mRows.get(position));
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        list.setEmptyView(empty);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void onRowClick(String row) {
        if (row.equals(CAMERA_ROW)) {
            startActivityForResult(new Intent(this, ISCameraActivity.class), CAMERA_REQUEST_CODE);
        } else if (!mConfig.multiSelect) {
            mSelected.add(row);
            finishWith(mSelected);
        } else if (mSelected.contains(row)) {
            mSelected.remove(row);
        } else if (mSelected.size() >= mConfig.maxNum) {
            Toast.makeText(this, "最多选择" + mConfig.maxNum + "张", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(row);
        }
        updateConfirm();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> taken = new ArrayList<>();
            taken.add(data.getStringExtra("result"));
            finishWith(taken);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        finish();
    }

    private void updateConfirm() {
        mConfirm.setText("确定(" + mSelected.size() + "/" + mConfig.maxNum + ")");
    }

    /**
     * This walks the folder tree and picks files by their name extension, whereas the library
     * queries the MediaStore image table. As a result, pictures outside these three folders, or
     * with other extensions, are not listed here.
     */
    private static void findPictures(File dir, List<File> pictures) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findPictures(file, pictures);
            } else if (name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)")) {
                pictures.add(file);
            }
        }
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String row = mRows.get(position);
            LinearLayout layout = new LinearLayout(ISListActivity.this);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(16, 8, 16, 8);
            ImageView image = new ImageView(ISListActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(image, new LinearLayout.LayoutParams(160, 160));
            TextView name = new TextView(ISListActivity.this);
            name.setPadding(24, 0, 24, 0);
            name.setText(row.equals(CAMERA_ROW) ? row : new File(row).getName());
            layout.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (!row.equals(CAMERA_ROW)) {
                ISNav.getInstance().displayImage(ISListActivity.this, row, image);
                if (mConfig.multiSelect) {
                    CheckBox check = new CheckBox(ISListActivity.this);
                    check.setChecked(mSelected.contains(row));
                    check.setClickable(false);
                    check.setFocusable(false);
                    layout.addView(check);
                }
            }
            return layout;
        }
    }
}
