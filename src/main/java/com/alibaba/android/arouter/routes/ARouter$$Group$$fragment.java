/*
 * Registers the routes of the "fragment" group: loadInto puts one RouteMeta per path into the
 * caller's map, each naming a Fragment class with RouteType FRAGMENT. Code holding one of these
 * path strings can then find the Fragment class to create. It keeps no state and works only on the
 * map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvazo.ddsw.fragments.CircleFragment;
import com.cyvazo.ddsw.fragments.CommonMsgFragment;
import com.cyvazo.ddsw.fragments.FileListFragment;
import com.cyvazo.ddsw.fragments.FullScreenFragment;
import com.cyvazo.ddsw.fragments.HomeFragment;
import com.cyvazo.ddsw.fragments.PersonFragment;
import com.cyvazo.ddsw.fragments.hhss.HhssCommonListFragment;
import com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment;
import com.cyvazo.ddsw.fragments.hhss.HhssHomeListFragment;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment;

import java.util.Map;

/**
 * Implements IRouteGroup for the group named "fragment"; every entry passes that group name, which
 * matches the first segment of each key.
 */
public class ARouter$$Group$$fragment implements IRouteGroup {
  /**
   * Adds 11 distinct keys with Map.put, so an existing entry under the same key is overwritten.
   * Each entry uses the same fixed values: null parameter types, priority -1 and extras
   * Integer.MIN_VALUE.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/fragment/filehistory" maps to FileListFragment. As in the activity group, the stored path
    // is the key lowercased, so "/fragment/hhssCommonList" below is stored as
    // "/fragment/hhsscommonlist", but the map only answers to the mixed-case key.
    atlas.put("/fragment/filehistory", RouteMeta.build(RouteType.FRAGMENT, FileListFragment.class, "/fragment/filehistory", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/fullscreen", RouteMeta.build(RouteType.FRAGMENT, FullScreenFragment.class, "/fragment/fullscreen", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/hhssCommonList", RouteMeta.build(RouteType.FRAGMENT, HhssCommonListFragment.class, "/fragment/hhsscommonlist", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/hhssHome", RouteMeta.build(RouteType.FRAGMENT, HhssHomeFragment.class, "/fragment/hhsshome", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/hhssHomeList", RouteMeta.build(RouteType.FRAGMENT, HhssHomeListFragment.class, "/fragment/hhsshomelist", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/fragment/home", "fragment", null, -1, Integer.MIN_VALUE));
    // Callers pass the key, not the class name: "/fragment/msgList" leads to CommonMsgFragment,
    // and "/fragment/taxCircle" leads to CircleFragment.
    atlas.put("/fragment/msgList", RouteMeta.build(RouteType.FRAGMENT, CommonMsgFragment.class, "/fragment/msglist", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/person", RouteMeta.build(RouteType.FRAGMENT, PersonFragment.class, "/fragment/person", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/taxCircle", RouteMeta.build(RouteType.FRAGMENT, CircleFragment.class, "/fragment/taxcircle", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/taxnewsHomeList", RouteMeta.build(RouteType.FRAGMENT, TaxNewsFragment.class, "/fragment/taxnewshomelist", "fragment", null, -1, Integer.MIN_VALUE));
    atlas.put("/fragment/taxnewsSearchHistory", RouteMeta.build(RouteType.FRAGMENT, TaxNewsSearchHisFragment.class, "/fragment/taxnewssearchhistory", "fragment", null, -1, Integer.MIN_VALUE));
  }
}
