/*
 * Maps Android layout resources to data-binding classes, in both directions. A static
 * SparseIntArray turns each R.layout id into a local constant from 1 to 40. The single-view
 * getDataBinder switches on that constant, checks the root view's tag string, and builds the
 * matching binding class for the view. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through a HashMap in a nested holder, and convertBrIdToString turns a binding
 * variable index into its name. All tables are static, filled once during class initialisation,
 * and only read afterwards.
 */
package com.fenvatro.lanyue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatro.lanyue.databinding.ActivityAboutBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityAlterPwdBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityBindPhoneBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityCashBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityCashStatusBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityDoRecommendBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityFeedbackBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityForgetBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityH5BindingImpl;
import com.fenvatro.lanyue.databinding.ActivityInfoBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityLoginBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityLoginCodeBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityMainBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityMessageBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityMessageDetailBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityMyDownloadBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityRecommendBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityRegisterBindingImpl;
import com.fenvatro.lanyue.databinding.ActivitySettingBindingImpl;
import com.fenvatro.lanyue.databinding.ActivityTransListBindingImpl;
import com.fenvatro.lanyue.databinding.AdapterCashBindingImpl;
import com.fenvatro.lanyue.databinding.AdapterMessageBindingImpl;
import com.fenvatro.lanyue.databinding.AdapterMyDownloadBindingImpl;
import com.fenvatro.lanyue.databinding.AdapterMyRecommendBindingImpl;
import com.fenvatro.lanyue.databinding.AdapterRelogBindingImpl;
import com.fenvatro.lanyue.databinding.AdapterTransBindingImpl;
import com.fenvatro.lanyue.databinding.AdapterVipBindingImpl;
import com.fenvatro.lanyue.databinding.DialogDiscountBindingImpl;
import com.fenvatro.lanyue.databinding.DialogPayTypeBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentCommonIndexBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentDownloadListBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentIndexBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentInsBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentMyBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentRechargeListBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentRecommendListBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentTwitterBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentVipBindingImpl;
import com.fenvatro.lanyue.databinding.FragmentYoutubeBindingImpl;
import com.fenvatro.lanyue.databinding.ViewRefreshBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for this app module. It can only hand out bindings for the 40 layouts listed in
 * its tables, and returns null for any other layout id. collectDependencies names two further
 * mappers that cover layouts outside this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0. SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 has to stay free to mean "not one of ours". getDataBinder relies on this with its
   * "> 0" test. Each constant must match exactly one put in the static block and one case label in
   * the single-view switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYALTERPWD = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;

  private static final int LAYOUT_ACTIVITYCASH = 4;

  private static final int LAYOUT_ACTIVITYCASHSTATUS = 5;

  private static final int LAYOUT_ACTIVITYDORECOMMEND = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFORGET = 8;

  private static final int LAYOUT_ACTIVITYH5 = 9;

  private static final int LAYOUT_ACTIVITYINFO = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYMYDOWNLOAD = 16;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 17;

  private static final int LAYOUT_ACTIVITYREGISTER = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYTRANSLIST = 20;

  private static final int LAYOUT_ADAPTERCASH = 21;

  private static final int LAYOUT_ADAPTERMESSAGE = 22;

  private static final int LAYOUT_ADAPTERMYDOWNLOAD = 23;

  private static final int LAYOUT_ADAPTERMYRECOMMEND = 24;

  private static final int LAYOUT_ADAPTERRELOG = 25;

  private static final int LAYOUT_ADAPTERTRANS = 26;

  private static final int LAYOUT_ADAPTERVIP = 27;

  private static final int LAYOUT_DIALOGDISCOUNT = 28;

  private static final int LAYOUT_DIALOGPAYTYPE = 29;

  private static final int LAYOUT_FRAGMENTCOMMONINDEX = 30;

  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 31;

  private static final int LAYOUT_FRAGMENTINDEX = 32;

  private static final int LAYOUT_FRAGMENTINS = 33;

  private static final int LAYOUT_FRAGMENTMY = 34;

  private static final int LAYOUT_FRAGMENTRECHARGELIST = 35;

  private static final int LAYOUT_FRAGMENTRECOMMENDLIST = 36;

  private static final int LAYOUT_FRAGMENTTWITTER = 37;

  private static final int LAYOUT_FRAGMENTVIP = 38;

  private static final int LAYOUT_FRAGMENTYOUTUBE = 39;

  private static final int LAYOUT_VIEWREFRESH = 40;

  /**
   * Keyed by the R.layout resource id and valued by the local constant above. The capacity of 40
   * equals the number of puts below. Keys are looked up by binary search, so lookup cost grows
   * with the log of the entry count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs a resource id with its local constant. Adding a layout needs four matching
    // edits: a new constant, a put here, a case in getDataBinder, and a tag entry in
    // InnerLayoutIdLookup. A constant with no put can never be reached, and a put with no case
    // falls out of the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_pwd, LAYOUT_ACTIVITYALTERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash, LAYOUT_ACTIVITYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_status, LAYOUT_ACTIVITYCASHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_recommend, LAYOUT_ACTIVITYDORECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_download, LAYOUT_ACTIVITYMYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend, LAYOUT_ACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_list, LAYOUT_ACTIVITYTRANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cash, LAYOUT_ADAPTERCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message, LAYOUT_ADAPTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_download, LAYOUT_ADAPTERMYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_recommend, LAYOUT_ADAPTERMYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_relog, LAYOUT_ADAPTERRELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_trans, LAYOUT_ADAPTERTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vip, LAYOUT_ADAPTERVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discount, LAYOUT_DIALOGDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_type, LAYOUT_DIALOGPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_index, LAYOUT_FRAGMENTCOMMONINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ins, LAYOUT_FRAGMENTINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_list, LAYOUT_FRAGMENTRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_list, LAYOUT_FRAGMENTRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_twitter, LAYOUT_FRAGMENTTWITTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refresh, LAYOUT_VIEWREFRESH);
  }

  /**
   * Single-root variant: builds the binding for one inflated root view, or returns null when
   * layoutId is not in this mapper's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to the local constant. For example, R.layout.activity_cash gives
    // 4, which selects the LAYOUT_ACTIVITYCASH case. An id this module does not list gives the
    // SparseIntArray default of 0, which skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. A known layout whose root
      // view carries no tag is treated as an error and throws, rather than returning null as an
      // unknown layout does.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, of the form "layout/<layout name>_0", and passes
      // the same component and view to that layout's binding constructor. The string must be
      // identical to the key for the same layout in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is on the left of equals, so a tag that is not a String, or a different
          // string, just compares false. Execution then falls through to the throw below instead
          // of failing on a cast.
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A layout id that matches a case but a tag that does not match that case's string ends
          // here. The message includes the received tag, which helps when a view was inflated from
          // a different layout than the id passed in.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERPWD: {
          if("layout/activity_alter_pwd_0".equals(tag)) {
            return new ActivityAlterPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASH: {
          if("layout/activity_cash_0".equals(tag)) {
            return new ActivityCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHSTATUS: {
          if("layout/activity_cash_status_0".equals(tag)) {
            return new ActivityCashStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDORECOMMEND: {
          if("layout/activity_do_recommend_0".equals(tag)) {
            return new ActivityDoRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_do_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGET: {
          if("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5: {
          if("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        // Same check-then-construct pattern as every other case. Only the tag literal, the binding
        // class and the message change from case to case.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDOWNLOAD: {
          if("layout/activity_my_download_0".equals(tag)) {
            return new ActivityMyDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMEND: {
          if("layout/activity_recommend_0".equals(tag)) {
            return new ActivityRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLIST: {
          if("layout/activity_trans_list_0".equals(tag)) {
            return new ActivityTransListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_list is invalid. Received: " + tag);
        }
        // Cases from here on cover the adapter_, dialog_, fragment_ and view_ layouts. They follow
        // the same rule as the activity_ cases: one accepted tag per layout and an
        // IllegalArgumentException for any other tag.
        case  LAYOUT_ADAPTERCASH: {
          if("layout/adapter_cash_0".equals(tag)) {
            return new AdapterCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMESSAGE: {
          if("layout/adapter_message_0".equals(tag)) {
            return new AdapterMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYDOWNLOAD: {
          if("layout/adapter_my_download_0".equals(tag)) {
            return new AdapterMyDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYRECOMMEND: {
          if("layout/adapter_my_recommend_0".equals(tag)) {
            return new AdapterMyRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRELOG: {
          if("layout/adapter_relog_0".equals(tag)) {
            return new AdapterRelogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_relog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTRANS: {
          if("layout/adapter_trans_0".equals(tag)) {
            return new AdapterTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIP: {
          if("layout/adapter_vip_0".equals(tag)) {
            return new AdapterVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCOUNT: {
          if("layout/dialog_discount_0".equals(tag)) {
            return new DialogDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYTYPE: {
          if("layout/dialog_pay_type_0".equals(tag)) {
            return new DialogPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONINDEX: {
          if("layout/fragment_common_index_0".equals(tag)) {
            return new FragmentCommonIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADLIST: {
          if("layout/fragment_download_list_0".equals(tag)) {
            return new FragmentDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEX: {
          if("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINS: {
          if("layout/fragment_ins_0".equals(tag)) {
            return new FragmentInsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ins is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGELIST: {
          if("layout/fragment_recharge_list_0".equals(tag)) {
            return new FragmentRechargeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDLIST: {
          if("layout/fragment_recommend_list_0".equals(tag)) {
            return new FragmentRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWITTER: {
          if("layout/fragment_twitter_0".equals(tag)) {
            return new FragmentTwitterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_twitter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBE: {
          if("layout/fragment_youtube_0".equals(tag)) {
            return new FragmentYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
        }
        // Last case, for local constant 40. A switch value with no case label would skip every
        // block and continue to the return null after the if.
        case  LAYOUT_VIEWREFRESH: {
          if("layout/view_refresh_0".equals(tag)) {
            return new ViewRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_refresh is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that
    // this mapper has no binding for the id, which is different from the exceptions thrown above
    // for a known id with a bad or missing tag.
    return null;
  }

  /**
   * Multi-root variant, for a layout inflated into several root views at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-constant translation as the single-view method. Here too, 0 means
    // the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. For a known layout, a null tag on views[0] throws
      // even if later views are tagged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a listed layout with a tagged first view, control drops
      // straight out to return null. In practice this method either throws on a missing tag or
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, before the map is touched.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_vip_0" yields R.layout.fragment_vip. A tag that is not a key,
    // including one with a different numeric suffix, gives null from the map and is reported as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable index into its name through InnerBrLookup. For example, 1 gives
   * "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any index other than 0 or 1 comes back as
    // null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding the two library mappers in a fixed order: the
   * base-adapter mapper first, then the com.chad.library one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding variable index-to-name table. As a nested static class it is
   * initialised only on first access, which is the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Index 0 is paired with "_all" and index 1 with "viewModel". These are the only two
      // entries, matching the capacity of 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id map used by getLayoutId. Like InnerBrLookup, it is filled by
   * its static block on first use and only read after that.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Keys use the exact tag strings that getDataBinder compares against, so both tables must
      // change together. Values are the same R.layout ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP, which lets a tag be turned into an id here and then into a
      // local constant there.
      sKeys.put("layout/activity_about_0", com.fenvatro.lanyue.R.layout.activity_about);
      sKeys.put("layout/activity_alter_pwd_0", com.fenvatro.lanyue.R.layout.activity_alter_pwd);
      sKeys.put("layout/activity_bind_phone_0", com.fenvatro.lanyue.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_cash_0", com.fenvatro.lanyue.R.layout.activity_cash);
      sKeys.put("layout/activity_cash_status_0", com.fenvatro.lanyue.R.layout.activity_cash_status);
      sKeys.put("layout/activity_do_recommend_0", com.fenvatro.lanyue.R.layout.activity_do_recommend);
      sKeys.put("layout/activity_feedback_0", com.fenvatro.lanyue.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_0", com.fenvatro.lanyue.R.layout.activity_forget);
      sKeys.put("layout/activity_h5_0", com.fenvatro.lanyue.R.layout.activity_h5);
      sKeys.put("layout/activity_info_0", com.fenvatro.lanyue.R.layout.activity_info);
      sKeys.put("layout/activity_login_0", com.fenvatro.lanyue.R.layout.activity_login);
      sKeys.put("layout/activity_login_code_0", com.fenvatro.lanyue.R.layout.activity_login_code);
      sKeys.put("layout/activity_main_0", com.fenvatro.lanyue.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.fenvatro.lanyue.R.layout.activity_message);
      sKeys.put("layout/activity_message_detail_0", com.fenvatro.lanyue.R.layout.activity_message_detail);
      sKeys.put("layout/activity_my_download_0", com.fenvatro.lanyue.R.layout.activity_my_download);
      sKeys.put("layout/activity_recommend_0", com.fenvatro.lanyue.R.layout.activity_recommend);
      sKeys.put("layout/activity_register_0", com.fenvatro.lanyue.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.fenvatro.lanyue.R.layout.activity_setting);
      sKeys.put("layout/activity_trans_list_0", com.fenvatro.lanyue.R.layout.activity_trans_list);
      sKeys.put("layout/adapter_cash_0", com.fenvatro.lanyue.R.layout.adapter_cash);
      sKeys.put("layout/adapter_message_0", com.fenvatro.lanyue.R.layout.adapter_message);
      sKeys.put("layout/adapter_my_download_0", com.fenvatro.lanyue.R.layout.adapter_my_download);
      sKeys.put("layout/adapter_my_recommend_0", com.fenvatro.lanyue.R.layout.adapter_my_recommend);
      sKeys.put("layout/adapter_relog_0", com.fenvatro.lanyue.R.layout.adapter_relog);
      sKeys.put("layout/adapter_trans_0", com.fenvatro.lanyue.R.layout.adapter_trans);
      sKeys.put("layout/adapter_vip_0", com.fenvatro.lanyue.R.layout.adapter_vip);
      sKeys.put("layout/dialog_discount_0", com.fenvatro.lanyue.R.layout.dialog_discount);
      sKeys.put("layout/dialog_pay_type_0", com.fenvatro.lanyue.R.layout.dialog_pay_type);
      sKeys.put("layout/fragment_common_index_0", com.fenvatro.lanyue.R.layout.fragment_common_index);
      sKeys.put("layout/fragment_download_list_0", com.fenvatro.lanyue.R.layout.fragment_download_list);
      sKeys.put("layout/fragment_index_0", com.fenvatro.lanyue.R.layout.fragment_index);
      sKeys.put("layout/fragment_ins_0", com.fenvatro.lanyue.R.layout.fragment_ins);
      sKeys.put("layout/fragment_my_0", com.fenvatro.lanyue.R.layout.fragment_my);
      sKeys.put("layout/fragment_recharge_list_0", com.fenvatro.lanyue.R.layout.fragment_recharge_list);
      sKeys.put("layout/fragment_recommend_list_0", com.fenvatro.lanyue.R.layout.fragment_recommend_list);
      sKeys.put("layout/fragment_twitter_0", com.fenvatro.lanyue.R.layout.fragment_twitter);
      sKeys.put("layout/fragment_vip_0", com.fenvatro.lanyue.R.layout.fragment_vip);
      sKeys.put("layout/fragment_youtube_0", com.fenvatro.lanyue.R.layout.fragment_youtube);
      // Final entry, which brings the map to 40 keys, one for each layout constant and for each
      // put in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_refresh_0", com.fenvatro.lanyue.R.layout.view_refresh);
    }
  }
}
