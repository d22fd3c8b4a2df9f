/*
 * Registers the routes of the "activity" group with ARouter: one loadInto call fills the caller's
 * map with one RouteMeta per path. Each RouteMeta ties a path string to an Activity class with
 * RouteType ACTIVITY. The map belongs to the caller, and this class keeps no state of its own, so
 * calling loadInto again writes the same entries again. Navigation code can then look up a path in
 * that map to learn which Activity to open, so the keys here are the exact strings other code must
 * use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvazo.ddsw.activitys.AboutActivity;
import com.cyvazo.ddsw.activitys.CallOutActivity;
import com.cyvazo.ddsw.activitys.CommonWebViewActivity;
import com.cyvazo.ddsw.activitys.EnterpriseInfoActivity;
import com.cyvazo.ddsw.activitys.FileHistoryActivity;
import com.cyvazo.ddsw.activitys.FogetPasswordActivity;
import com.cyvazo.ddsw.activitys.IdentifyInfoActivity;
import com.cyvazo.ddsw.activitys.LoginActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.MsgDetailActivity;
import com.cyvazo.ddsw.activitys.MsgListActivity;
import com.cyvazo.ddsw.activitys.OperatorActivity;
import com.cyvazo.ddsw.activitys.UploadAccountInfoActivity;
import com.cyvazo.ddsw.activitys.circle.PublishCircleActivity;
import com.cyvazo.ddsw.activitys.enterprisemanager.EditEnterpriseActivity;
import com.cyvazo.ddsw.activitys.enterprisemanager.EnterpriseManagerActivity;
import com.cyvazo.ddsw.activitys.face.FaceDetectExpActivity;
import com.cyvazo.ddsw.activitys.face.FaceLivenessExpActivity;
import com.cyvazo.ddsw.activitys.hhss.HhssDetailActivity;
import com.cyvazo.ddsw.activitys.hhss.HhssMoreActivity;
import com.cyvazo.ddsw.activitys.hhss.HhssSearchActivity;
import com.cyvazo.ddsw.activitys.taxnews.TaxNewsSearchActivity;
import com.cyvazo.ddsw.activitys.taxnews.TaxnewsDetailActivity;
import com.cyvazo.ddsw.activitys.video.VideoActivity;
import com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity;
import com.cyvazo.ddsw.activitys.zczx.LeaveMessageBackActivity;
import com.cyvazo.ddsw.activitys.zczx.LeaveMsgListActivity;
import com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity;
import com.cyvazo.ddsw.activitys.zczx.PolicMessageActivity;
import com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can fill its table for the "activity" group in one step;
 * every RouteMeta.build call below passes the group name "activity", which matches the first
 * segment of every key.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Adds 30 entries with Map.put, so any key already present in atlas is replaced rather than
   * kept. All 30 keys are distinct, so one call on an empty map leaves exactly 30 entries. Every
   * entry gets the same values: null for the parameter-type map, priority -1 and extras
   * Integer.MIN_VALUE, so none of these fields sets one route apart from another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to build are, in order: route type, target class, the path stored on the
    // RouteMeta, group, parameter types, priority and extras; the map key is given separately as
    // the first argument to put.
    atlas.put("/activity/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/activity/about", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/callout", RouteMeta.build(RouteType.ACTIVITY, CallOutActivity.class, "/activity/callout", "activity", null, -1, Integer.MIN_VALUE));
    // The key keeps its capitals ("/activity/commonWebView"), while the stored path is lowercased
    // ("/activity/commonwebview"). A lookup in atlas compares keys with equals, so asking for
    // "/activity/commonwebview" would not find this entry, even though that string equals the
    // stored path.
    atlas.put("/activity/commonWebView", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/activity/commonwebview", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/enterpriseEdit", RouteMeta.build(RouteType.ACTIVITY, EditEnterpriseActivity.class, "/activity/enterpriseedit", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/enterpriseManager", RouteMeta.build(RouteType.ACTIVITY, EnterpriseManagerActivity.class, "/activity/enterprisemanager", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/enterpriseinfo", RouteMeta.build(RouteType.ACTIVITY, EnterpriseInfoActivity.class, "/activity/enterpriseinfo", "activity", null, -1, Integer.MIN_VALUE));
    // The key and the class name need not agree: "/activity/facecollect" opens
    // FaceLivenessExpActivity, and the next line's "/activity/facedetect" opens
    // FaceDetectExpActivity.
    atlas.put("/activity/facecollect", RouteMeta.build(RouteType.ACTIVITY, FaceLivenessExpActivity.class, "/activity/facecollect", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/facedetect", RouteMeta.build(RouteType.ACTIVITY, FaceDetectExpActivity.class, "/activity/facedetect", "activity", null, -1, Integer.MIN_VALUE));
    // Here "/activity/filehistory" maps to FileHistoryActivity, while the fragment group maps
    // "/fragment/filehistory" to FileListFragment; the differing first segment keeps the two keys
    // distinct, even though the part after it is the same.
    atlas.put("/activity/filehistory", RouteMeta.build(RouteType.ACTIVITY, FileHistoryActivity.class, "/activity/filehistory", "activity", null, -1, Integer.MIN_VALUE));
    // Callers must use this key exactly as spelled, "/activity/fogetPsw" with a capital P; the
    // stored path is the lowercased "/activity/fogetpsw".
    atlas.put("/activity/fogetPsw", RouteMeta.build(RouteType.ACTIVITY, FogetPasswordActivity.class, "/activity/fogetpsw", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/hhssDetail", RouteMeta.build(RouteType.ACTIVITY, HhssDetailActivity.class, "/activity/hhssdetail", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/hhssMore", RouteMeta.build(RouteType.ACTIVITY, HhssMoreActivity.class, "/activity/hhssmore", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/hhssSearch", RouteMeta.build(RouteType.ACTIVITY, HhssSearchActivity.class, "/activity/hhsssearch", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/identifyinfo", RouteMeta.build(RouteType.ACTIVITY, IdentifyInfoActivity.class, "/activity/identifyinfo", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity/login", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/main", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/msgDetail", RouteMeta.build(RouteType.ACTIVITY, MsgDetailActivity.class, "/activity/msgdetail", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/msgList", RouteMeta.build(RouteType.ACTIVITY, MsgListActivity.class, "/activity/msglist", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/operator", RouteMeta.build(RouteType.ACTIVITY, OperatorActivity.class, "/activity/operator", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/publishCircle", RouteMeta.build(RouteType.ACTIVITY, PublishCircleActivity.class, "/activity/publishcircle", "activity", null, -1, Integer.MIN_VALUE));
    // This key names no class: "/activity/taxdetail" opens TaxnewsDetailActivity and
    // "/activity/taxsearch" on the next line opens TaxNewsSearchActivity.
    atlas.put("/activity/taxdetail", RouteMeta.build(RouteType.ACTIVITY, TaxnewsDetailActivity.class, "/activity/taxdetail", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/taxsearch", RouteMeta.build(RouteType.ACTIVITY, TaxNewsSearchActivity.class, "/activity/taxsearch", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/uploadaccount", RouteMeta.build(RouteType.ACTIVITY, UploadAccountInfoActivity.class, "/activity/uploadaccount", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/activity/video", "activity", null, -1, Integer.MIN_VALUE));
    // Keys from here on have a third segment and end with the class name, for example
    // "/activity/zczx/LeaveMessageActivity". The group is still "activity", taken from the first
    // segment, and the stored path is the whole key lowercased,
    // "/activity/zczx/leavemessageactivity".
    atlas.put("/activity/zczx/LeaveMessageActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveMessageActivity.class, "/activity/zczx/leavemessageactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/zczx/LeaveMessageBackActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveMessageBackActivity.class, "/activity/zczx/leavemessagebackactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/zczx/LeaveMsgListActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveMsgListActivity.class, "/activity/zczx/leavemsglistactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/zczx/PolicConsuActivity", RouteMeta.build(RouteType.ACTIVITY, PolicConsuActivity.class, "/activity/zczx/policconsuactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/zczx/PolicMessageActivity", RouteMeta.build(RouteType.ACTIVITY, PolicMessageActivity.class, "/activity/zczx/policmessageactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/zczx/SmartCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, SmartCustomerActivity.class, "/activity/zczx/smartcustomeractivity", "activity", null, -1, Integer.MIN_VALUE));
  }
}
