/*
 * Maps data-binding layouts to their binding classes in both directions. getLayoutId turns a root
 * view tag such as "layout/fragment_home_0" into a layout resource id. getDataBinder turns that id
 * plus the inflated view into the matching binding by calling its static bind method.
 * convertBrIdToString turns a BR field number back into its name through InnerBrLookup, whose
 * array order follows the BR constants. The same eighteen layouts appear in both switches, so
 * adding a layout means adding a case to each; a layout with a tag case but no binder case would
 * get null from getDataBinder.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;

  public DataBinderMapper() {
  }

  /**
   * Each case passes the view and component straight to the binding's bind method. An id with no
   * case, including the 0 that getLayoutId returns for an unknown tag, yields null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The case labels compile only while the R.layout fields remain constant expressions.
    switch(layoutId) {
      case com.zping.yh.R.layout.activity_income:
        return com.wangjie.dada.databinding.ActivityIncomeBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.activity_login:
        return com.wangjie.dada.databinding.ActivityLoginBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.activity_main:
        return com.wangjie.dada.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.activity_main2:
        return com.wangjie.dada.databinding.ActivityMain2Binding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.activity_myteam:
        return com.wangjie.dada.databinding.ActivityMyteamBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.activity_web:
        return com.wangjie.dada.databinding.ActivityWebBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.activity_web_login:
        return com.wangjie.dada.databinding.ActivityWebLoginBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.creditcard_list:
        return com.wangjie.dada.databinding.CreditcardListBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.creditcard_list_item:
        return com.wangjie.dada.databinding.CreditcardListItemBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.fragment_home:
        return com.wangjie.dada.databinding.FragmentHomeBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.fragment_login:
        return com.wangjie.dada.databinding.FragmentLoginBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.fragment_mine:
        return com.wangjie.dada.databinding.FragmentMineBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.fragment_reg:
        return com.wangjie.dada.databinding.FragmentRegBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.include_top_bar2:
        return com.wangjie.dada.databinding.IncludeTopBar2Binding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.income_list_item:
        return com.wangjie.dada.databinding.IncomeListItemBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.mine_list_item:
        return com.wangjie.dada.databinding.MineListItemBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.myteam_list_item:
        return com.wangjie.dada.databinding.MyteamListItemBinding.bind(view, bindingComponent);
      case com.zping.yh.R.layout.title_bar_view:
        return com.wangjie.dada.databinding.TitleBarViewBinding.bind(view, bindingComponent);
    }
    return null;
  }

  /**
   * Returns the layout id for a root view tag, or 0 when the tag is null or matches none of the
   * known tags.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash narrows the tag to at most one candidate, and the equals check in each
    // case confirms it, because unrelated strings can share a hash. A different string with the
    // same hash fails equals, breaks out of the switch and reaches the final return 0. Tags must
    // match exactly, including the "_0" suffix, so "layout/activity_main" alone returns 0.
    final int code = tag.hashCode();
    switch(code) {
      case -694227291: {
        if(tag.equals("layout/activity_income_0")) {
          return com.zping.yh.R.layout.activity_income;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.zping.yh.R.layout.activity_login;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.zping.yh.R.layout.activity_main;
        }
        break;
      }
      case 251401759: {
        if(tag.equals("layout/activity_main2_0")) {
          return com.zping.yh.R.layout.activity_main2;
        }
        break;
      }
      case -663204091: {
        if(tag.equals("layout/activity_myteam_0")) {
          return com.zping.yh.R.layout.activity_myteam;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return com.zping.yh.R.layout.activity_web;
        }
        break;
      }
      case 23686020: {
        if(tag.equals("layout/activity_web_login_0")) {
          return com.zping.yh.R.layout.activity_web_login;
        }
        break;
      }
      case 1601287328: {
        if(tag.equals("layout/creditcard_list_0")) {
          return com.zping.yh.R.layout.creditcard_list;
        }
        break;
      }
      case 1079811988: {
        if(tag.equals("layout/creditcard_list_item_0")) {
          return com.zping.yh.R.layout.creditcard_list_item;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.zping.yh.R.layout.fragment_home;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return com.zping.yh.R.layout.fragment_login;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return com.zping.yh.R.layout.fragment_mine;
        }
        break;
      }
      case -442710501: {
        if(tag.equals("layout/fragment_reg_0")) {
          return com.zping.yh.R.layout.fragment_reg;
        }
        break;
      }
      case -136004714: {
        if(tag.equals("layout/include_top_bar2_0")) {
          return com.zping.yh.R.layout.include_top_bar2;
        }
        break;
      }
      case -991552972: {
        if(tag.equals("layout/income_list_item_0")) {
          return com.zping.yh.R.layout.income_list_item;
        }
        break;
      }
      case 2077092638: {
        if(tag.equals("layout/mine_list_item_0")) {
          return com.zping.yh.R.layout.mine_list_item;
        }
        break;
      }
      case -1538620780: {
        if(tag.equals("layout/myteam_list_item_0")) {
          return com.zping.yh.R.layout.myteam_list_item;
        }
        break;
      }
      case 1092588366: {
        if(tag.equals("layout/title_bar_view_0")) {
          return com.zping.yh.R.layout.title_bar_view;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Indexes InnerBrLookup.sKeys by the BR number, so 1 gives "data" and 3 gives "userInfo". The
   * range check makes negative numbers and anything from 4 up return null instead of throwing.
   */
  String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Takes several root views instead of one but returns null for every layout id, including the
   * eighteen handled above.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Because the array sits in a nested class, it is built only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name of the BR constant whose value is i, so this order must follow BR
     * when fields are added there.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"data"
      ,"itemBean"
      ,"userInfo"};
  }
}
