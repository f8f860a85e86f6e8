/*
 * Links each of this app's layout resources to the binding class built for it, so a binding object
 * can be made from an inflated view. getDataBinder() turns the R.layout id into a dense value
 * through layoutIds, checks the root view's tag against the one expected string for that layout,
 * and then constructs the binding. getLayoutId() goes the other way, from a tag back to the
 * R.layout id, through TagLookup. convertBrIdToString() maps a BR id to its property name through
 * InnerBrLookup. Each table is static, filled once when its class is initialised, and only read
 * after that.
 */
package com.solraro.yunyou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AboutMeBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityMyStoryBinding;
import app.databinding.ActivityRegisterBinding;
import app.databinding.ActivitySelTagBinding;
import app.databinding.BannerPageBinding;
import app.databinding.FragmentFindBinding;
import app.databinding.FragmentFriendBinding;
import app.databinding.FragmentHomeBinding2;
import app.databinding.FragmentHomeTravelChildBinding;
import app.databinding.FragmentMyBinding;
import app.databinding.LayoutWishItemBinding;
import app.databinding.LocationItemBinding;
import app.databinding.LogoBinding;
import app.databinding.NameInputBinding;
import app.databinding.PhotoViewBinding;
import app.databinding.ProblemFormBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RefreshListBinding;
import app.databinding.RegisterBinding;
import app.databinding.RegisterBinding2;
import app.databinding.SettingsBinding;
import app.databinding.StepItemBinding;
import app.databinding.TravelAddBinding;
import app.databinding.TravelInfoDetailBinding;
import app.databinding.TravelInfoItemBinding;
import app.databinding.TravelInfoItemBinding2;
import app.databinding.TravelItemBinding;
import app.databinding.TravelStoryDetailBinding;
import app.databinding.TravelUgcCommentBinding;
import app.databinding.WishDetailBinding;
import app.databinding.WishItemBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this app's layout resources to their binding classes and back, and lists two other
 * mappers in collectDependencies(). Adding a layout takes three matching edits: an entry in
 * layoutIds, a case in getDataBinder() and a tag in TagLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Turns the sparse, large R.layout ids into the dense values 1..33 that getDataBinder() switches on. 33 is
   * the exact entry count, so the array is never resized while the block below fills it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    // Every value here must equal a case label in getDataBinder(). A layout put here without a
    // case falls through the switch and getDataBinder() returns null for it.
    layoutIds.put(R.layout.activity_about, 1);
    // Values run from 1 to 33 in steps of one, with no gaps or repeats. If two layouts shared a
    // value, both would reach the same case, and the tag check there would reject one of them with
    // an IllegalArgumentException.
    layoutIds.put(R.layout.activity_big_image_view, 2);
    layoutIds.put(R.layout.activity_cancellation, 3);
    layoutIds.put(R.layout.activity_edit_user_info, 4);
    layoutIds.put(R.layout.activity_forget_pwd, 5);
    layoutIds.put(R.layout.activity_location_around, 6);
    layoutIds.put(R.layout.activity_login, 7);
    layoutIds.put(R.layout.activity_main, 8);
    layoutIds.put(R.layout.activity_my_story, 9);
    layoutIds.put(R.layout.activity_register, 10);
    layoutIds.put(R.layout.activity_sel_tag, 11);
    layoutIds.put(R.layout.activity_setting, 12);
    layoutIds.put(R.layout.activity_splash, 13);
    layoutIds.put(R.layout.activity_story, 14);
    layoutIds.put(R.layout.activity_travel_detail, 15);
    layoutIds.put(R.layout.activity_travel_play, 16);
    layoutIds.put(R.layout.activity_wish_detail, 17);
    layoutIds.put(R.layout.activity_write_wish, 18);
    layoutIds.put(R.layout.fragment_big_image, 19);
    layoutIds.put(R.layout.fragment_find, 20);
    layoutIds.put(R.layout.fragment_friend, 21);
    layoutIds.put(R.layout.fragment_home, 22);
    layoutIds.put(R.layout.fragment_home_travel_child, 23);
    layoutIds.put(R.layout.fragment_my, 24);
    layoutIds.put(R.layout.layout_home_icon_item, 25);
    layoutIds.put(R.layout.layout_location_item, 26);
    layoutIds.put(R.layout.layout_story_info_item, 27);
    layoutIds.put(R.layout.layout_travel_comment_item, 28);
    layoutIds.put(R.layout.layout_travel_hot_item, 29);
    layoutIds.put(R.layout.layout_travel_recom_item, 30);
    layoutIds.put(R.layout.layout_travel_step2, 31);
    layoutIds.put(R.layout.layout_wish_item, 32);
    // 33 is the last value. A new layout would take 34, and getDataBinder() would need a case 34.
    layoutIds.put(R.layout.layout_wish_item2, 33);
  }

  /**
   * Builds new mapper instances on every call. The list holds the base-adapters mapper and then
   * the com.solraro.base module's mapper, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solraro.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a view inflated from one of this app's layouts. Returns null when the
   * layout id is unknown. Throws when the layout is known but the root tag is missing or is not
   * the exact string expected for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks. So 0 means the layout is not one of this
    // app's, and this returns null without reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive value means a known layout. The values start at 1, so 0 can safely stand for
    // "not found".
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. For a known layout the tag decides between success and
      // an exception.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws here. It does not return null, so an untagged
      // inflation fails loudly and is not skipped silently.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Trace for R.layout.activity_login: layoutIds gives 7, case 7 compares the tag with
      // "layout/activity_login_0", and a match returns a new ActivityLoginBinding. A tag such as
      // "layout/activity_login_1" reaches the throw.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag that is not a String just fails the
          // match and reaches the throw. It does not raise a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            // The binding class name does not follow from the layout name here; activity_about
            // builds AboutMeBinding. Check each case, and do not derive the class from the layout
            // name.
            return new AboutMeBinding(bindingComponent, view);
          }
          // The message includes the tag that was received, so a wrong tag can be told apart from
          // a wrong layout id.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_big_image_view_0".equals(tag)) {
            return new BannerPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_image_view is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_cancellation_0".equals(tag)) {
            // activity_cancellation builds RegisterBinding, activity_forget_pwd builds
            // RegisterBinding2 and activity_register builds ActivityRegisterBinding. These three
            // are easy to mix up when editing.
            return new RegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new NameInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new RegisterBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_location_around_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_around is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_my_story_0".equals(tag)) {
            return new ActivityMyStoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_story is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_sel_tag_0".equals(tag)) {
            return new ActivitySelTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sel_tag is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new LogoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_story_0".equals(tag)) {
            return new ProblemFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_story is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_travel_detail_0".equals(tag)) {
            return new TravelInfoDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_detail is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_travel_play_0".equals(tag)) {
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_play is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_wish_detail_0".equals(tag)) {
            return new WishDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wish_detail is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_write_wish_0".equals(tag)) {
            return new TravelAddBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_wish is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_big_image_0".equals(tag)) {
            return new PhotoViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_big_image is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_friend_0".equals(tag)) {
            return new FragmentFriendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home builds FragmentHomeBinding2, not a class named after the layout.
            return new FragmentHomeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_home_travel_child_0".equals(tag)) {
            return new FragmentHomeTravelChildBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_travel_child is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/layout_home_icon_item_0".equals(tag)) {
            return new TravelItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_icon_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/layout_location_item_0".equals(tag)) {
            return new LocationItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_item is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/layout_story_info_item_0".equals(tag)) {
            return new TravelStoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_story_info_item is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/layout_travel_comment_item_0".equals(tag)) {
            return new TravelUgcCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_travel_comment_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/layout_travel_hot_item_0".equals(tag)) {
            // layout_travel_hot_item builds TravelInfoItemBinding, while layout_travel_recom_item
            // below builds TravelInfoItemBinding2. Swapping them would give each list the other
            // layout's binding class.
            return new TravelInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_travel_hot_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/layout_travel_recom_item_0".equals(tag)) {
            return new TravelInfoItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_travel_recom_item is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/layout_travel_step2_0".equals(tag)) {
            return new StepItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_travel_step2 is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/layout_wish_item_0".equals(tag)) {
            // layout_wish_item builds LayoutWishItemBinding and layout_wish_item2 builds
            // WishItemBinding. The names cross over, so match on the tag string and not on the
            // class name.
            return new LayoutWishItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_wish_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/layout_wish_item2_0".equals(tag)) {
            return new WishItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_wish_item2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning the layout id is not in layoutIds.
    return null;
  }

  /**
   * The variant for a layout inflated into several root views. The views array stands in for the
   * single view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early on a null or empty array guarantees that views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. For a known layout whose first view is tagged, this method
      // therefore returns null; an untagged first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks the tag up by exact string match and returns the R.layout id, not the dense value. For
   * example, "layout/fragment_my_0" gives R.layout.fragment_my, while "layout/fragment_my_1" or
   * null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.layoutsByTag.get(tag);
    // Checking for null before unboxing avoids a NullPointerException when the tag is not in the
    // map. Unknown tags return 0, the same "not found" value getDataBinder() relies on.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a key it lacks. So any id outside 0..8 returns null and not a
   * name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * BR ids as the bindings' setters pass them to notifyPropertyChanged; 0 is the "_all" id.
   */
  private static class InnerBrLookup {
    /**
     * 9 is the exact number of ids put below, 0 through 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is reserved for "_all", the name that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "locationInfo");
      sKeys.put(2, "step");
      sKeys.put(3, "story");
      // Ids 4 and 5 both return "travelInfo". The name alone therefore cannot be mapped back to a
      // single id.
      sKeys.put(4, "travelInfo");
      sKeys.put(5, "travelInfo");
      sKeys.put(6, "travelUgc");
      sKeys.put(7, "wishInfo");
      sKeys.put(8, "travelWish");
    }
  }

  /**
   * The reverse of layoutIds. Each key is the exact tag string that getDataBinder() compares against, and each
   * value is the R.layout id, not the dense 1..33 value.
   */
  public static class TagLookup {
    /**
     * An initial capacity of 33 becomes a table of 64 with the default load factor of 0.75. That
     * gives a resize threshold of 48, so the 33 entries below never trigger a rehash.
     */
    public static final HashMap<String, Integer> layoutsByTag = new HashMap<String, Integer>(33);

    static {
      // Every key must match, character for character, the tag string tested for the same layout
      // in getDataBinder(). If they differ, getLayoutId(tag) returns 0 for a tag that getDataBinder()
      // accepts.
      layoutsByTag.put("layout/activity_about_0", R.layout.activity_about);
      // The entries follow the same order as layoutIds, one per layout, 33 in all. Keeping the two
      // lists in step makes a missing or mistyped pair easy to spot.
      layoutsByTag.put("layout/activity_big_image_view_0", R.layout.activity_big_image_view);
      layoutsByTag.put("layout/activity_cancellation_0", R.layout.activity_cancellation);
      layoutsByTag.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
      layoutsByTag.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      layoutsByTag.put("layout/activity_location_around_0", R.layout.activity_location_around);
      layoutsByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutsByTag.put("layout/activity_my_story_0", R.layout.activity_my_story);
      layoutsByTag.put("layout/activity_register_0", R.layout.activity_register);
      layoutsByTag.put("layout/activity_sel_tag_0", R.layout.activity_sel_tag);
      layoutsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutsByTag.put("layout/activity_story_0", R.layout.activity_story);
      layoutsByTag.put("layout/activity_travel_detail_0", R.layout.activity_travel_detail);
      layoutsByTag.put("layout/activity_travel_play_0", R.layout.activity_travel_play);
      layoutsByTag.put("layout/activity_wish_detail_0", R.layout.activity_wish_detail);
      layoutsByTag.put("layout/activity_write_wish_0", R.layout.activity_write_wish);
      layoutsByTag.put("layout/fragment_big_image_0", R.layout.fragment_big_image);
      layoutsByTag.put("layout/fragment_find_0", R.layout.fragment_find);
      layoutsByTag.put("layout/fragment_friend_0", R.layout.fragment_friend);
      layoutsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutsByTag.put("layout/fragment_home_travel_child_0", R.layout.fragment_home_travel_child);
      layoutsByTag.put("layout/fragment_my_0", R.layout.fragment_my);
      layoutsByTag.put("layout/layout_home_icon_item_0", R.layout.layout_home_icon_item);
      layoutsByTag.put("layout/layout_location_item_0", R.layout.layout_location_item);
      layoutsByTag.put("layout/layout_story_info_item_0", R.layout.layout_story_info_item);
      layoutsByTag.put("layout/layout_travel_comment_item_0", R.layout.layout_travel_comment_item);
      layoutsByTag.put("layout/layout_travel_hot_item_0", R.layout.layout_travel_hot_item);
      layoutsByTag.put("layout/layout_travel_recom_item_0", R.layout.layout_travel_recom_item);
      layoutsByTag.put("layout/layout_travel_step2_0", R.layout.layout_travel_step2);
      layoutsByTag.put("layout/layout_wish_item_0", R.layout.layout_wish_item);
      // The last entry. A new layout needs its tag here in addition to its value in layoutIds and
      // its case in getDataBinder().
      layoutsByTag.put("layout/layout_wish_item2_0", R.layout.layout_wish_item2);
    }
  }
}
