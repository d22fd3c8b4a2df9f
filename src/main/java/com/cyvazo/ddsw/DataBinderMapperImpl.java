/*
 * Connects this module's layout resources to their binding classes for the Android data binding
 * library. A static table turns each of 42 layout resource ids into a private code from 1 to 42.
 * getDataBinder switches on that code, checks that the root view's tag names the expected layout
 * variant, and constructs the matching binding. getLayoutId goes the other way, from a tag string
 * back to a resource id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies lists three other mappers alongside this one.
 */
package com.cyvazo.ddsw;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvazo.ddsw.databinding.ActAboutBindingImpl;
import com.cyvazo.ddsw.databinding.ActCallOutBindingImpl;
import com.cyvazo.ddsw.databinding.ActCommonWebviewBindingImpl;
import com.cyvazo.ddsw.databinding.ActEditEnterpriseBindingImpl;
import com.cyvazo.ddsw.databinding.ActEnterpriseInfoBindingImpl;
import com.cyvazo.ddsw.databinding.ActEnterpriseListBindingImpl;
import com.cyvazo.ddsw.databinding.ActFileHistoryBindingImpl;
import com.cyvazo.ddsw.databinding.ActFogetPasswordBindingImpl;
import com.cyvazo.ddsw.databinding.ActHhssDetailBindingImpl;
import com.cyvazo.ddsw.databinding.ActHhssMoreBindingImpl;
import com.cyvazo.ddsw.databinding.ActHhssSearchBindingImpl;
import com.cyvazo.ddsw.databinding.ActIdentifyInfoBindingImpl;
import com.cyvazo.ddsw.databinding.ActLeavMsgListBindingImpl;
import com.cyvazo.ddsw.databinding.ActLeaveMsgBackBindingImpl;
import com.cyvazo.ddsw.databinding.ActLeaveMsgBindingImpl;
import com.cyvazo.ddsw.databinding.ActLoginBindingImpl;
import com.cyvazo.ddsw.databinding.ActMainBindingImpl;
import com.cyvazo.ddsw.databinding.ActMsgDetailBindingImpl;
import com.cyvazo.ddsw.databinding.ActMsgListBindingImpl;
import com.cyvazo.ddsw.databinding.ActOperatorBindingImpl;
import com.cyvazo.ddsw.databinding.ActPolicMessageBindingImpl;
import com.cyvazo.ddsw.databinding.ActPolicyConsulationBindingImpl;
import com.cyvazo.ddsw.databinding.ActPublishCircleBindingImpl;
import com.cyvazo.ddsw.databinding.ActSmartCustomerBindingImpl;
import com.cyvazo.ddsw.databinding.ActSplashBindingImpl;
import com.cyvazo.ddsw.databinding.ActTaxNewsDetailBindingImpl;
import com.cyvazo.ddsw.databinding.ActTaxNewsSearchBindingImpl;
import com.cyvazo.ddsw.databinding.ActUploadAccountInoBindingImpl;
import com.cyvazo.ddsw.databinding.ActVideoCallBindingImpl;
import com.cyvazo.ddsw.databinding.FraCommonMsgBindingImpl;
import com.cyvazo.ddsw.databinding.FraFileListBindingImpl;
import com.cyvazo.ddsw.databinding.FraFullScreenBindingImpl;
import com.cyvazo.ddsw.databinding.FraHhssCommonListBindingImpl;
import com.cyvazo.ddsw.databinding.FraHhssHomeBindingImpl;
import com.cyvazo.ddsw.databinding.FraHhssHomeListBindingImpl;
import com.cyvazo.ddsw.databinding.FraHomeBindingImpl;
import com.cyvazo.ddsw.databinding.FraPersonBindingImpl;
import com.cyvazo.ddsw.databinding.FraTaxCircleBindingImpl;
import com.cyvazo.ddsw.databinding.FraTaxNewsBindingImpl;
import com.cyvazo.ddsw.databinding.FraTaxnewsSearchHistoryBindingImpl;
import com.cyvazo.ddsw.databinding.SimplePagerTitleLayoutBindingImpl;
import com.cyvazo.ddsw.databinding.VideoCallHBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must list the same 42 layouts: the id-to-code table, the switch, and the tag-to-id
 * map. A layout added to the id table but not to the switch yields null. One missing from the tag
 * map makes getLayoutId answer 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as not belonging to this table. Each constant is the case label for one
   * layout, so the values must stay distinct.
   */
  private static final int LAYOUT_ACTABOUT = 1;

  private static final int LAYOUT_ACTCALLOUT = 2;

  private static final int LAYOUT_ACTCOMMONWEBVIEW = 3;

  private static final int LAYOUT_ACTEDITENTERPRISE = 4;

  private static final int LAYOUT_ACTENTERPRISEINFO = 5;

  private static final int LAYOUT_ACTENTERPRISELIST = 6;

  private static final int LAYOUT_ACTFILEHISTORY = 7;

  private static final int LAYOUT_ACTFOGETPASSWORD = 8;

  private static final int LAYOUT_ACTHHSSDETAIL = 9;

  private static final int LAYOUT_ACTHHSSMORE = 10;

  private static final int LAYOUT_ACTHHSSSEARCH = 11;

  private static final int LAYOUT_ACTIDENTIFYINFO = 12;

  private static final int LAYOUT_ACTLEAVMSGLIST = 13;

  private static final int LAYOUT_ACTLEAVEMSG = 14;

  private static final int LAYOUT_ACTLEAVEMSGBACK = 15;

  /**
   * R.layout.act_login maps to this code, 16, which is the case the worked example in
   * getDataBinder reaches.
   */
  private static final int LAYOUT_ACTLOGIN = 16;

  private static final int LAYOUT_ACTMAIN = 17;

  private static final int LAYOUT_ACTMSGDETAIL = 18;

  private static final int LAYOUT_ACTMSGLIST = 19;

  private static final int LAYOUT_ACTOPERATOR = 20;

  private static final int LAYOUT_ACTPOLICMESSAGE = 21;

  private static final int LAYOUT_ACTPOLICYCONSULATION = 22;

  private static final int LAYOUT_ACTPUBLISHCIRCLE = 23;

  private static final int LAYOUT_ACTSMARTCUSTOMER = 24;

  private static final int LAYOUT_ACTSPLASH = 25;

  private static final int LAYOUT_ACTTAXNEWSDETAIL = 26;

  private static final int LAYOUT_ACTTAXNEWSSEARCH = 27;

  private static final int LAYOUT_ACTUPLOADACCOUNTINO = 28;

  private static final int LAYOUT_ACTVIDEOCALL = 29;

  /**
   * The fra_ layouts take codes 30 to 40, following the act_ layouts at 1 to 29.
   */
  private static final int LAYOUT_FRACOMMONMSG = 30;

  private static final int LAYOUT_FRAFILELIST = 31;

  private static final int LAYOUT_FRAFULLSCREEN = 32;

  private static final int LAYOUT_FRAHHSSCOMMONLIST = 33;

  private static final int LAYOUT_FRAHHSSHOME = 34;

  private static final int LAYOUT_FRAHHSSHOMELIST = 35;

  private static final int LAYOUT_FRAHOME = 36;

  private static final int LAYOUT_FRAPERSON = 37;

  private static final int LAYOUT_FRATAXCIRCLE = 38;

  private static final int LAYOUT_FRATAXNEWS = 39;

  private static final int LAYOUT_FRATAXNEWSSEARCHHISTORY = 40;

  private static final int LAYOUT_SIMPLEPAGERTITLELAYOUT = 41;

  /**
   * Highest code, equal to the number of layouts and to the initial capacity of both lookup
   * tables.
   */
  private static final int LAYOUT_VIDEOCALLH = 42;

  /**
   * Translates an R.layout resource id into one of the codes above; the capacity of 42 is exactly
   * the number of put calls that follow, so the array need not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each resource id must appear once; a second put for the same id would silently overwrite the
    // first code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about, LAYOUT_ACTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_call_out, LAYOUT_ACTCALLOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_common_webview, LAYOUT_ACTCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_enterprise, LAYOUT_ACTEDITENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_enterprise_info, LAYOUT_ACTENTERPRISEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_enterprise_list, LAYOUT_ACTENTERPRISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_file_history, LAYOUT_ACTFILEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_foget_password, LAYOUT_ACTFOGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_hhss_detail, LAYOUT_ACTHHSSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_hhss_more, LAYOUT_ACTHHSSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_hhss_search, LAYOUT_ACTHHSSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_identify_info, LAYOUT_ACTIDENTIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_leav_msg_list, LAYOUT_ACTLEAVMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_leave_msg, LAYOUT_ACTLEAVEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_leave_msg_back, LAYOUT_ACTLEAVEMSGBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    // R.layout.act_main maps to 17, and case LAYOUT_ACTMAIN then expects the tag
    // "layout/act_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_detail, LAYOUT_ACTMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_list, LAYOUT_ACTMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_operator, LAYOUT_ACTOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_polic_message, LAYOUT_ACTPOLICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_policy_consulation, LAYOUT_ACTPOLICYCONSULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_publish_circle, LAYOUT_ACTPUBLISHCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_smart_customer, LAYOUT_ACTSMARTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tax_news_detail, LAYOUT_ACTTAXNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tax_news_search, LAYOUT_ACTTAXNEWSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_upload_account_ino, LAYOUT_ACTUPLOADACCOUNTINO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_video_call, LAYOUT_ACTVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_common_msg, LAYOUT_FRACOMMONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_file_list, LAYOUT_FRAFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_full_screen, LAYOUT_FRAFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_hhss_common_list, LAYOUT_FRAHHSSCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_hhss_home, LAYOUT_FRAHHSSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_hhss_home_list, LAYOUT_FRAHHSSHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_home, LAYOUT_FRAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_person, LAYOUT_FRAPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_tax_circle, LAYOUT_FRATAXCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_tax_news, LAYOUT_FRATAXNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_taxnews_search_history, LAYOUT_FRATAXNEWSSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_pager_title_layout, LAYOUT_SIMPLEPAGERTITLELAYOUT);
    // Last entry; after this block the table holds 42 ids and is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_call_h, LAYOUT_VIDEOCALLH);
  }

  /**
   * Builds the binding for a single-root layout. An id not in the table gets code 0, and the
   * method returns null. A known id with a null tag throws RuntimeException, and a known id with
   * any other wrong tag throws IllegalArgumentException. Example: R.layout.act_login gives code
   * 16, which selects case LAYOUT_ACTLOGIN, and a root tagged "layout/act_login_0" yields a new
   * ActLoginBindingImpl built from the component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get falls back to 0 for a missing key, so any id absent from the table
    // arrives here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes belong to this table; 0 skips the tag check entirely and falls through
    // to the null return at the end.
    if(localizedLayoutId > 0) {
      // The root view's tag names which variant of the layout was inflated; each case below
      // accepts only the _0 variant.
      final Object tag = view.getTag();
      // A missing tag is rejected once, before the switch, so no case has to handle null itself.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has exactly two exits: return a new binding or throw. Because the throw ends
      // every block, no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTABOUT: {
          // The literal's equals is used, so a tag of another type, or a string differing in any
          // character, fails the check.
          if ("layout/act_about_0".equals(tag)) {
            return new ActAboutBindingImpl(component, view);
          }
          // The message names the layout the id belongs to and echoes the tag actually found. For
          // example, a root tagged "layout/act_main_0" passed with act_about's id reports that
          // act_main tag.
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCALLOUT: {
          if ("layout/act_call_out_0".equals(tag)) {
            return new ActCallOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_call_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCOMMONWEBVIEW: {
          if ("layout/act_common_webview_0".equals(tag)) {
            return new ActCommonWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_common_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEDITENTERPRISE: {
          if ("layout/act_edit_enterprise_0".equals(tag)) {
            return new ActEditEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_edit_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTENTERPRISEINFO: {
          if ("layout/act_enterprise_info_0".equals(tag)) {
            return new ActEnterpriseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_enterprise_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTENTERPRISELIST: {
          if ("layout/act_enterprise_list_0".equals(tag)) {
            return new ActEnterpriseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_enterprise_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFILEHISTORY: {
          if ("layout/act_file_history_0".equals(tag)) {
            return new ActFileHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_file_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFOGETPASSWORD: {
          if ("layout/act_foget_password_0".equals(tag)) {
            return new ActFogetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_foget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHHSSDETAIL: {
          if ("layout/act_hhss_detail_0".equals(tag)) {
            return new ActHhssDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_hhss_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHHSSMORE: {
          if ("layout/act_hhss_more_0".equals(tag)) {
            return new ActHhssMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_hhss_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHHSSSEARCH: {
          if ("layout/act_hhss_search_0".equals(tag)) {
            return new ActHhssSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_hhss_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIDENTIFYINFO: {
          if ("layout/act_identify_info_0".equals(tag)) {
            return new ActIdentifyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_identify_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLEAVMSGLIST: {
          if ("layout/act_leav_msg_list_0".equals(tag)) {
            return new ActLeavMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_leav_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLEAVEMSG: {
          if ("layout/act_leave_msg_0".equals(tag)) {
            return new ActLeaveMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_leave_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLEAVEMSGBACK: {
          if ("layout/act_leave_msg_back_0".equals(tag)) {
            return new ActLeaveMsgBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_leave_msg_back is invalid. Received: " + tag);
        }
        // Worked case: code 16 reached from R.layout.act_login; only the exact tag
        // "layout/act_login_0" produces ActLoginBindingImpl.
        case  LAYOUT_ACTLOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMSGDETAIL: {
          if ("layout/act_msg_detail_0".equals(tag)) {
            return new ActMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMSGLIST: {
          if ("layout/act_msg_list_0".equals(tag)) {
            return new ActMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOPERATOR: {
          if ("layout/act_operator_0".equals(tag)) {
            return new ActOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPOLICMESSAGE: {
          if ("layout/act_polic_message_0".equals(tag)) {
            return new ActPolicMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_polic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPOLICYCONSULATION: {
          if ("layout/act_policy_consulation_0".equals(tag)) {
            return new ActPolicyConsulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_policy_consulation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPUBLISHCIRCLE: {
          if ("layout/act_publish_circle_0".equals(tag)) {
            return new ActPublishCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_publish_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSMARTCUSTOMER: {
          if ("layout/act_smart_customer_0".equals(tag)) {
            return new ActSmartCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_smart_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if ("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTAXNEWSDETAIL: {
          if ("layout/act_tax_news_detail_0".equals(tag)) {
            return new ActTaxNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_tax_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTAXNEWSSEARCH: {
          if ("layout/act_tax_news_search_0".equals(tag)) {
            return new ActTaxNewsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_tax_news_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUPLOADACCOUNTINO: {
          if ("layout/act_upload_account_ino_0".equals(tag)) {
            return new ActUploadAccountInoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_upload_account_ino is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIDEOCALL: {
          if ("layout/act_video_call_0".equals(tag)) {
            return new ActVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_video_call is invalid. Received: " + tag);
        }
        // The fra_ layouts follow the same check-then-construct pattern as the act_ ones; only the
        // tag literal and the class built differ.
        case  LAYOUT_FRACOMMONMSG: {
          if ("layout/fra_common_msg_0".equals(tag)) {
            return new FraCommonMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_common_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAFILELIST: {
          if ("layout/fra_file_list_0".equals(tag)) {
            return new FraFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAFULLSCREEN: {
          if ("layout/fra_full_screen_0".equals(tag)) {
            return new FraFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAHHSSCOMMONLIST: {
          if ("layout/fra_hhss_common_list_0".equals(tag)) {
            return new FraHhssCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_hhss_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAHHSSHOME: {
          if ("layout/fra_hhss_home_0".equals(tag)) {
            return new FraHhssHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_hhss_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAHHSSHOMELIST: {
          if ("layout/fra_hhss_home_list_0".equals(tag)) {
            return new FraHhssHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_hhss_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAHOME: {
          if ("layout/fra_home_0".equals(tag)) {
            return new FraHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAPERSON: {
          if ("layout/fra_person_0".equals(tag)) {
            return new FraPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATAXCIRCLE: {
          if ("layout/fra_tax_circle_0".equals(tag)) {
            return new FraTaxCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_tax_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATAXNEWS: {
          if ("layout/fra_tax_news_0".equals(tag)) {
            return new FraTaxNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_tax_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATAXNEWSSEARCHHISTORY: {
          if ("layout/fra_taxnews_search_history_0".equals(tag)) {
            return new FraTaxnewsSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_taxnews_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEPAGERTITLELAYOUT: {
          if ("layout/simple_pager_title_layout_0".equals(tag)) {
            return new SimplePagerTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_pager_title_layout is invalid. Received: " + tag);
        }
        // Last case: a layout added to the tables above needs a case of this same shape here, or
        // its id reaches the final return null.
        case  LAYOUT_VIDEOCALLH: {
          if ("layout/video_call_h_0".equals(tag)) {
            return new VideoCallHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_call_h is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, that is, for ids outside the table; every code from 1 to 42
    // has a case that returns or throws.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array and for an id outside the
   * table. For a known id it first checks that the first view has a tag, then also returns null,
   * because no case here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guard before indexing views[0]; an empty array would otherwise raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the id was known or not.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a resource id; a null tag, or any tag not in the map,
   * yields 0. Example: "layout/fra_home_0" gives R.layout.fra_home, while "layout/fra_home_1"
   * gives 0, since only _0 keys are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 42-entry HashMap is built only once this method is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. 0 gives "_all", 1 gives
   * "handlers", and any other id gives null, which SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding three new mapper instances on every call, in a fixed order: the
   * data binding library's base adapters mapper first, then two mappers from other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratenix.common.DataBinderMapperImpl());
    result.add(new com.bratenix.coremodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id names; its static block runs on the first use of sKeys, from
   * convertBrIdToString. It holds two entries, for ids 0 and 1.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handlers");
    }
  }

  /**
   * Holder for the tag-to-id map. Its keys are the same strings the switch in getDataBinder
   * compares against, and its values are the same R.layout ids as in INTERNAL_LAYOUT_ID_LOOKUP, so
   * all three must be edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 42 for the 42 puts below; the default load factor may still make the map grow
     * before all are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      sKeys.put("layout/act_about_0", R.layout.act_about);
      sKeys.put("layout/act_call_out_0", R.layout.act_call_out);
      sKeys.put("layout/act_common_webview_0", R.layout.act_common_webview);
      sKeys.put("layout/act_edit_enterprise_0", R.layout.act_edit_enterprise);
      sKeys.put("layout/act_enterprise_info_0", R.layout.act_enterprise_info);
      sKeys.put("layout/act_enterprise_list_0", R.layout.act_enterprise_list);
      sKeys.put("layout/act_file_history_0", R.layout.act_file_history);
      sKeys.put("layout/act_foget_password_0", R.layout.act_foget_password);
      sKeys.put("layout/act_hhss_detail_0", R.layout.act_hhss_detail);
      sKeys.put("layout/act_hhss_more_0", R.layout.act_hhss_more);
      sKeys.put("layout/act_hhss_search_0", R.layout.act_hhss_search);
      sKeys.put("layout/act_identify_info_0", R.layout.act_identify_info);
      sKeys.put("layout/act_leav_msg_list_0", R.layout.act_leav_msg_list);
      sKeys.put("layout/act_leave_msg_0", R.layout.act_leave_msg);
      sKeys.put("layout/act_leave_msg_back_0", R.layout.act_leave_msg_back);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_msg_detail_0", R.layout.act_msg_detail);
      sKeys.put("layout/act_msg_list_0", R.layout.act_msg_list);
      sKeys.put("layout/act_operator_0", R.layout.act_operator);
      sKeys.put("layout/act_polic_message_0", R.layout.act_polic_message);
      sKeys.put("layout/act_policy_consulation_0", R.layout.act_policy_consulation);
      sKeys.put("layout/act_publish_circle_0", R.layout.act_publish_circle);
      sKeys.put("layout/act_smart_customer_0", R.layout.act_smart_customer);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_tax_news_detail_0", R.layout.act_tax_news_detail);
      sKeys.put("layout/act_tax_news_search_0", R.layout.act_tax_news_search);
      sKeys.put("layout/act_upload_account_ino_0", R.layout.act_upload_account_ino);
      sKeys.put("layout/act_video_call_0", R.layout.act_video_call);
      sKeys.put("layout/fra_common_msg_0", R.layout.fra_common_msg);
      sKeys.put("layout/fra_file_list_0", R.layout.fra_file_list);
      sKeys.put("layout/fra_full_screen_0", R.layout.fra_full_screen);
      sKeys.put("layout/fra_hhss_common_list_0", R.layout.fra_hhss_common_list);
      sKeys.put("layout/fra_hhss_home_0", R.layout.fra_hhss_home);
      sKeys.put("layout/fra_hhss_home_list_0", R.layout.fra_hhss_home_list);
      sKeys.put("layout/fra_home_0", R.layout.fra_home);
      sKeys.put("layout/fra_person_0", R.layout.fra_person);
      sKeys.put("layout/fra_tax_circle_0", R.layout.fra_tax_circle);
      sKeys.put("layout/fra_tax_news_0", R.layout.fra_tax_news);
      sKeys.put("layout/fra_taxnews_search_history_0", R.layout.fra_taxnews_search_history);
      sKeys.put("layout/simple_pager_title_layout_0", R.layout.simple_pager_title_layout);
      // Last of the 42 entries; a tag accepted by getDataBinder but missing here would still bind,
      // yet getLayoutId would answer 0 for it.
      sKeys.put("layout/video_call_h_0", R.layout.video_call_h);
    }
  }
}
