/*
 * Implements data binding for the video-call layout without variables or observable fields, so its
 * job is to locate the views and keep a dirty flag. The public constructor asks mapBindings to
 * fill a 25-slot array using the id-to-index table built in the static block. The private
 * constructor casts each slot and passes it to the superclass in the superclass's parameter order,
 * then tags the root and requests a first rebind. Because nothing is bound, executeBindings only
 * clears the dirty flags under the same lock that invalidateAll and hasPendingBindings use.
 */
package com.cyvazo.ddsw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvazo.ddsw.R;

public class VideoCallHBindingImpl extends VideoCallHBinding  {

    /**
     * Left null, so mapBindings gets no included-layout information.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; slot 0 is kept for the root
        // RelativeLayout, so indices run 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 1);
        sViewsWithIds.put(R.id.btn_trans_files, 2);
        sViewsWithIds.put(R.id.ll_wait, 3);
        sViewsWithIds.put(R.id.ll_evaluate, 4);
        sViewsWithIds.put(R.id.evaluate_rating_bar, 5);
        sViewsWithIds.put(R.id.btn_commit, 6);
        sViewsWithIds.put(R.id.remote_video, 7);
        sViewsWithIds.put(R.id.call_name, 8);
        sViewsWithIds.put(R.id.call_time, 9);
        sViewsWithIds.put(R.id.btn_end_call, 10);
        sViewsWithIds.put(R.id.btn_full_screen, 11);
        sViewsWithIds.put(R.id.btn_close_camera, 12);
        sViewsWithIds.put(R.id.btn_flip_camera, 13);
        sViewsWithIds.put(R.id.iv_dianhua, 14);
        sViewsWithIds.put(R.id.rl_yewuyuan, 15);
        sViewsWithIds.put(R.id.iv_avator, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_jobnum, 18);
        sViewsWithIds.put(R.id.rating_bar, 19);
        sViewsWithIds.put(R.id.fl_third_video, 20);
        sViewsWithIds.put(R.id.local_video, 21);
        sViewsWithIds.put(R.id.hide_video_view, 22);
        sViewsWithIds.put(R.id.local_video_hide_btn, 23);
        sViewsWithIds.put(R.id.local_video_show_btn, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VideoCallHBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 mapped ids; mapBindings places each view whose id is in
        // sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private VideoCallHBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and the casts must follow the superclass
        // parameter order, not slot order; for example the first Button is bindings[12], which the
        // table assigns to btn_close_camera.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.bratenix.common.widget.MyRatingBar) bindings[5]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (com.bratenix.common.widget.MyRatingBar) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the layout's root view, which has no id entry.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be found from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use, since the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending; the field starts as all ones, so this is
            // true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so this stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so an invalidateAll that runs after this
            // point sets them again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
