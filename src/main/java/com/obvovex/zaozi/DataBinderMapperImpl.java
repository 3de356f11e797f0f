/*
 * Maps Android layout resource ids to data-binding classes, so that a binding object can be built
 * for an inflated view and tag strings can be turned back into layout ids. A request to
 * getDataBinder goes through INTERNAL_LAYOUT_ID_LOOKUP, which turns the resource id into a dense
 * internal number from 1 to 82. Integer division on that number picks one of two switch methods,
 * which check the view's tag string and then run the matching BindingImpl constructor. Two nested
 * holder classes keep the reverse tables: tag string to resource id for getLayoutId, and variable
 * index to variable name for convertBrIdToString. Static initializers fill every table once, and
 * later calls only read them. collectDependencies returns mappers from three other modules for the
 * caller to consult as well.
 */
package com.obvovex.zaozi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.databinding.AboutAppFragmentBindingImpl;
import com.obvovex.zaozi.databinding.AccountSecurityFragmentBindingImpl;
import com.obvovex.zaozi.databinding.ActivityLoginBindingImpl;
import com.obvovex.zaozi.databinding.ActivityMainBindingImpl;
import com.obvovex.zaozi.databinding.ActivityUitestBindingImpl;
import com.obvovex.zaozi.databinding.ArticleDetailFragmentBindingImpl;
import com.obvovex.zaozi.databinding.ArticleDetailInfoHdLayoutBindingImpl;
import com.obvovex.zaozi.databinding.BabyHomelandFragmentBindingImpl;
import com.obvovex.zaozi.databinding.BabyHomelandInfoFragmentBindingImpl;
import com.obvovex.zaozi.databinding.BabyProfileFragmentBindingImpl;
import com.obvovex.zaozi.databinding.BindPhoneFragmentBindingImpl;
import com.obvovex.zaozi.databinding.CircleDetailFragmentBindingImpl;
import com.obvovex.zaozi.databinding.CircleHomepageArticleItemBindingImpl;
import com.obvovex.zaozi.databinding.CircleHomepageFragmentBindingImpl;
import com.obvovex.zaozi.databinding.CircleHomepageHdCardinfoBindingImpl;
import com.obvovex.zaozi.databinding.CircleMemberItemBindingImpl;
import com.obvovex.zaozi.databinding.CircleMemberSearchFragmentBindingImpl;
import com.obvovex.zaozi.databinding.CircleMemberSectionItemBindingImpl;
import com.obvovex.zaozi.databinding.CircleOwnerArticleFragmentBindingImpl;
import com.obvovex.zaozi.databinding.CircleSearchFragmentBindingImpl;
import com.obvovex.zaozi.databinding.CircleSelectFragmentBindingImpl;
import com.obvovex.zaozi.databinding.CmtyPublishFragmentBindingImpl;
import com.obvovex.zaozi.databinding.CommonEditFullPopupBindingImpl;
import com.obvovex.zaozi.databinding.DoctorListFragmentBindingImpl;
import com.obvovex.zaozi.databinding.DraftContentItem0ItemBindingImpl;
import com.obvovex.zaozi.databinding.DraftContentItem34ItemBindingImpl;
import com.obvovex.zaozi.databinding.DraftContentItem34NoneTitleBindingImpl;
import com.obvovex.zaozi.databinding.FeedbackFragmentBindingImpl;
import com.obvovex.zaozi.databinding.FollowedUserItemBindingImpl;
import com.obvovex.zaozi.databinding.FollowedUserSearchFragmentBindingImpl;
import com.obvovex.zaozi.databinding.HeaderNotifyLayoutBindingImpl;
import com.obvovex.zaozi.databinding.HomeFragmentBindingImpl;
import com.obvovex.zaozi.databinding.HomeSearchFragmentBindingImpl;
import com.obvovex.zaozi.databinding.HomeSearchPreviewBindingImpl;
import com.obvovex.zaozi.databinding.HomeSearchResultBindingImpl;
import com.obvovex.zaozi.databinding.HomeSearchSuggestBindingImpl;
import com.obvovex.zaozi.databinding.HospitalDetailFragmentBindingImpl;
import com.obvovex.zaozi.databinding.HospitalFragmentBindingImpl;
import com.obvovex.zaozi.databinding.IdentityFragmentBindingImpl;
import com.obvovex.zaozi.databinding.ItemAddressLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemColumnLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemDepartmentLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemDoctorInfoLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemDoctorListLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemFollowTopicLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemHeaderArticleLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemHospitalListLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemKinsfolkLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemMessageCommonLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemMessageLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemMessageLeftBindingImpl;
import com.obvovex.zaozi.databinding.ItemOtherSearchBindingImpl;
import com.obvovex.zaozi.databinding.ItemOtherUserBindingImpl;
import com.obvovex.zaozi.databinding.ItemRecommendUserLayoutBindingImpl;
import com.obvovex.zaozi.databinding.ItemSearchArticleBindingImpl;
import com.obvovex.zaozi.databinding.ItemSearchTopicBindingImpl;
import com.obvovex.zaozi.databinding.ItemWelfareLayoutBindingImpl;
import com.obvovex.zaozi.databinding.LetterDetailFragmentBindingImpl;
import com.obvovex.zaozi.databinding.MessageCommonFragmentBindingImpl;
import com.obvovex.zaozi.databinding.MessageContentFragmentBindingImpl;
import com.obvovex.zaozi.databinding.MessageFragmentBindingImpl;
import com.obvovex.zaozi.databinding.MyFansFragmentBindingImpl;
import com.obvovex.zaozi.databinding.NightModelFragmentBindingImpl;
import com.obvovex.zaozi.databinding.NotificationFragmentBindingImpl;
import com.obvovex.zaozi.databinding.ReportFragmentBindingImpl;
import com.obvovex.zaozi.databinding.RichTextFragmentBindingImpl;
import com.obvovex.zaozi.databinding.SearchCommonLayoutBindingImpl;
import com.obvovex.zaozi.databinding.SecretFragmentBindingImpl;
import com.obvovex.zaozi.databinding.SettingFragmentBindingImpl;
import com.obvovex.zaozi.databinding.StaggeredContent0ItemBindingImpl;
import com.obvovex.zaozi.databinding.StaggeredContent34ItemBindingImpl;
import com.obvovex.zaozi.databinding.StaggeredContent43ItemBindingImpl;
import com.obvovex.zaozi.databinding.TopicCtgContentHomepageFragmentBindingImpl;
import com.obvovex.zaozi.databinding.TopicCtgFragmentBindingImpl;
import com.obvovex.zaozi.databinding.TopicDetailFragmentBindingImpl;
import com.obvovex.zaozi.databinding.TopicDetailInfoHdLayoutBindingImpl;
import com.obvovex.zaozi.databinding.TopicPublishStateLayoutBindingImpl;
import com.obvovex.zaozi.databinding.UserProfileCardInfoLayoutBindingImpl;
import com.obvovex.zaozi.databinding.UserProfileEditFragmentBindingImpl;
import com.obvovex.zaozi.databinding.UserProfileFragmentBindingImpl;
import com.obvovex.zaozi.databinding.WelfareListFragmentBindingImpl;
import com.obvovex.zaozi.databinding.ZmRefreshRecyclerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table this class uses is static and no instance field exists, so any number of instances
 * behave identically and can be created freely. The two getDataBinder overloads, getLayoutId and
 * convertBrIdToString all read from the same static tables. A new layout has to be added in five
 * places that must agree: an import, a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the switch method whose range holds its number, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 82, in alphabetical order of the layout name. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that 0
   * as "not a layout of this module". The number also chooses the switch method: ids 1 to 50 go to
   * internalGetViewDataBinding0 and 51 to 82 to internalGetViewDataBinding1. Inserting a constant
   * and renumbering the ones after it can therefore push a layout across that boundary, and its
   * case then has to move to the other method.
   */
  private static final int LAYOUT_ABOUTAPPFRAGMENT = 1;

  private static final int LAYOUT_ACCOUNTSECURITYFRAGMENT = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYUITEST = 5;

  private static final int LAYOUT_ARTICLEDETAILFRAGMENT = 6;

  private static final int LAYOUT_ARTICLEDETAILINFOHDLAYOUT = 7;

  private static final int LAYOUT_BABYHOMELANDFRAGMENT = 8;

  private static final int LAYOUT_BABYHOMELANDINFOFRAGMENT = 9;

  private static final int LAYOUT_BABYPROFILEFRAGMENT = 10;

  private static final int LAYOUT_BINDPHONEFRAGMENT = 11;

  private static final int LAYOUT_CIRCLEDETAILFRAGMENT = 12;

  private static final int LAYOUT_CIRCLEHOMEPAGEARTICLEITEM = 13;

  private static final int LAYOUT_CIRCLEHOMEPAGEFRAGMENT = 14;

  private static final int LAYOUT_CIRCLEHOMEPAGEHDCARDINFO = 15;

  private static final int LAYOUT_CIRCLEMEMBERITEM = 16;

  private static final int LAYOUT_CIRCLEMEMBERSEARCHFRAGMENT = 17;

  private static final int LAYOUT_CIRCLEMEMBERSECTIONITEM = 18;

  private static final int LAYOUT_CIRCLEOWNERARTICLEFRAGMENT = 19;

  private static final int LAYOUT_CIRCLESEARCHFRAGMENT = 20;

  private static final int LAYOUT_CIRCLESELECTFRAGMENT = 21;

  private static final int LAYOUT_CMTYPUBLISHFRAGMENT = 22;

  private static final int LAYOUT_COMMONEDITFULLPOPUP = 23;

  private static final int LAYOUT_DOCTORLISTFRAGMENT = 24;

  private static final int LAYOUT_DRAFTCONTENTITEM0ITEM = 25;

  private static final int LAYOUT_DRAFTCONTENTITEM34ITEM = 26;

  private static final int LAYOUT_DRAFTCONTENTITEM34NONETITLE = 27;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 28;

  private static final int LAYOUT_FOLLOWEDUSERITEM = 29;

  private static final int LAYOUT_FOLLOWEDUSERSEARCHFRAGMENT = 30;

  private static final int LAYOUT_HEADERNOTIFYLAYOUT = 31;

  private static final int LAYOUT_HOMEFRAGMENT = 32;

  private static final int LAYOUT_HOMESEARCHFRAGMENT = 33;

  private static final int LAYOUT_HOMESEARCHPREVIEW = 34;

  private static final int LAYOUT_HOMESEARCHRESULT = 35;

  private static final int LAYOUT_HOMESEARCHSUGGEST = 36;

  private static final int LAYOUT_HOSPITALDETAILFRAGMENT = 37;

  private static final int LAYOUT_HOSPITALFRAGMENT = 38;

  private static final int LAYOUT_IDENTITYFRAGMENT = 39;

  private static final int LAYOUT_ITEMADDRESSLAYOUT = 40;

  private static final int LAYOUT_ITEMCOLUMNLAYOUT = 41;

  private static final int LAYOUT_ITEMDEPARTMENTLAYOUT = 42;

  private static final int LAYOUT_ITEMDOCTORINFOLAYOUT = 43;

  private static final int LAYOUT_ITEMDOCTORLISTLAYOUT = 44;

  private static final int LAYOUT_ITEMFOLLOWTOPICLAYOUT = 45;

  private static final int LAYOUT_ITEMHEADERARTICLELAYOUT = 46;

  private static final int LAYOUT_ITEMHOSPITALLISTLAYOUT = 47;

  private static final int LAYOUT_ITEMKINSFOLKLAYOUT = 48;

  private static final int LAYOUT_ITEMMESSAGECOMMONLAYOUT = 49;

  /**
   * Last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 under integer division.
   * If one more layout sorted in before this one, this id would become 51 and its case would have
   * to move to the second method.
   */
  private static final int LAYOUT_ITEMMESSAGELAYOUT = 50;

  /**
   * First id of the second range, since (51 - 1) / 50 = 1. For that reason its case sits in
   * internalGetViewDataBinding1, even though its name sorts right after item_message_layout.
   */
  private static final int LAYOUT_ITEMMESSAGELEFT = 51;

  private static final int LAYOUT_ITEMOTHERSEARCH = 52;

  private static final int LAYOUT_ITEMOTHERUSER = 53;

  private static final int LAYOUT_ITEMRECOMMENDUSERLAYOUT = 54;

  private static final int LAYOUT_ITEMSEARCHARTICLE = 55;

  private static final int LAYOUT_ITEMSEARCHTOPIC = 56;

  private static final int LAYOUT_ITEMWELFARELAYOUT = 57;

  private static final int LAYOUT_LETTERDETAILFRAGMENT = 58;

  private static final int LAYOUT_MESSAGECOMMONFRAGMENT = 59;

  private static final int LAYOUT_MESSAGECONTENTFRAGMENT = 60;

  private static final int LAYOUT_MESSAGEFRAGMENT = 61;

  private static final int LAYOUT_MYFANSFRAGMENT = 62;

  private static final int LAYOUT_NIGHTMODELFRAGMENT = 63;

  private static final int LAYOUT_NOTIFICATIONFRAGMENT = 64;

  private static final int LAYOUT_REPORTFRAGMENT = 65;

  private static final int LAYOUT_RICHTEXTFRAGMENT = 66;

  private static final int LAYOUT_SEARCHCOMMONLAYOUT = 67;

  private static final int LAYOUT_SECRETFRAGMENT = 68;

  private static final int LAYOUT_SETTINGFRAGMENT = 69;

  private static final int LAYOUT_STAGGEREDCONTENT0ITEM = 70;

  private static final int LAYOUT_STAGGEREDCONTENT34ITEM = 71;

  private static final int LAYOUT_STAGGEREDCONTENT43ITEM = 72;

  private static final int LAYOUT_TOPICCTGCONTENTHOMEPAGEFRAGMENT = 73;

  private static final int LAYOUT_TOPICCTGFRAGMENT = 74;

  private static final int LAYOUT_TOPICDETAILFRAGMENT = 75;

  private static final int LAYOUT_TOPICDETAILINFOHDLAYOUT = 76;

  private static final int LAYOUT_TOPICPUBLISHSTATELAYOUT = 77;

  private static final int LAYOUT_USERPROFILECARDINFOLAYOUT = 78;

  private static final int LAYOUT_USERPROFILEEDITFRAGMENT = 79;

  private static final int LAYOUT_USERPROFILEFRAGMENT = 80;

  private static final int LAYOUT_WELFARELISTFRAGMENT = 81;

  /**
   * Highest id. It equals the number of layouts, 82, which matches the initial capacities given to
   * both lookup tables. (82 - 1) / 50 = 1 keeps it in the second range. An id of 101 or more would
   * give a range number of 2, for which getDataBinder has no case, so such a layout would always
   * come back as null.
   */
  private static final int LAYOUT_ZMREFRESHRECYCLERFRAGMENT = 82;

  /**
   * Table from resource id to internal id, read by both getDataBinder overloads. Its keys are the
   * R.layout values and are found by key lookup, so nothing here depends on how large those values
   * are or how far apart. An initial capacity of 82 holds every entry, so the static block fills
   * it without the array growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Every internal id stored here needs a matching case in the switch method for its range. An
    // id with no case does not throw: the switch falls through to return null, and getDataBinder
    // quietly hands back null. Putting the same resource id twice would keep only the last value,
    // so each layout appears exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_app_fragment, LAYOUT_ABOUTAPPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_security_fragment, LAYOUT_ACCOUNTSECURITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uitest, LAYOUT_ACTIVITYUITEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_fragment, LAYOUT_ARTICLEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_info_hd_layout, LAYOUT_ARTICLEDETAILINFOHDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_homeland_fragment, LAYOUT_BABYHOMELANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_homeland_info_fragment, LAYOUT_BABYHOMELANDINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_profile_fragment, LAYOUT_BABYPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_phone_fragment, LAYOUT_BINDPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_detail_fragment, LAYOUT_CIRCLEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_homepage_article_item, LAYOUT_CIRCLEHOMEPAGEARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_homepage_fragment, LAYOUT_CIRCLEHOMEPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_homepage_hd_cardinfo, LAYOUT_CIRCLEHOMEPAGEHDCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_member_item, LAYOUT_CIRCLEMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_member_search_fragment, LAYOUT_CIRCLEMEMBERSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_member_section_item, LAYOUT_CIRCLEMEMBERSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_owner_article_fragment, LAYOUT_CIRCLEOWNERARTICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_search_fragment, LAYOUT_CIRCLESEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_select_fragment, LAYOUT_CIRCLESELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmty_publish_fragment, LAYOUT_CMTYPUBLISHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_edit_full_popup, LAYOUT_COMMONEDITFULLPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doctor_list_fragment, LAYOUT_DOCTORLISTFRAGMENT);
    // The resource name itself ends in _0_item, which is why its tag further down reads
    // "layout/draft_content_item_0_item_0". Only the final "_0" is the suffix that every tag in
    // this class carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draft_content_item_0_item, LAYOUT_DRAFTCONTENTITEM0ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draft_content_item_3_4_item, LAYOUT_DRAFTCONTENTITEM34ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draft_content_item_3_4_none_title, LAYOUT_DRAFTCONTENTITEM34NONETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followed_user_item, LAYOUT_FOLLOWEDUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followed_user_search_fragment, LAYOUT_FOLLOWEDUSERSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_notify_layout, LAYOUT_HEADERNOTIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_fragment, LAYOUT_HOMESEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_preview, LAYOUT_HOMESEARCHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_result, LAYOUT_HOMESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_suggest, LAYOUT_HOMESEARCHSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hospital_detail_fragment, LAYOUT_HOSPITALDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hospital_fragment, LAYOUT_HOSPITALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.identity_fragment, LAYOUT_IDENTITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_layout, LAYOUT_ITEMADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_column_layout, LAYOUT_ITEMCOLUMNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_layout, LAYOUT_ITEMDEPARTMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doctor_info_layout, LAYOUT_ITEMDOCTORINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doctor_list_layout, LAYOUT_ITEMDOCTORLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_topic_layout, LAYOUT_ITEMFOLLOWTOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_article_layout, LAYOUT_ITEMHEADERARTICLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hospital_list_layout, LAYOUT_ITEMHOSPITALLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kinsfolk_layout, LAYOUT_ITEMKINSFOLKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_common_layout, LAYOUT_ITEMMESSAGECOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_layout, LAYOUT_ITEMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_left, LAYOUT_ITEMMESSAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_search, LAYOUT_ITEMOTHERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_user, LAYOUT_ITEMOTHERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_user_layout, LAYOUT_ITEMRECOMMENDUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_article, LAYOUT_ITEMSEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_topic, LAYOUT_ITEMSEARCHTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_layout, LAYOUT_ITEMWELFARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.letter_detail_fragment, LAYOUT_LETTERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_common_fragment, LAYOUT_MESSAGECOMMONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_content_fragment, LAYOUT_MESSAGECONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fans_fragment, LAYOUT_MYFANSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.night_model_fragment, LAYOUT_NIGHTMODELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_fragment, LAYOUT_NOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_fragment, LAYOUT_REPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_text_fragment, LAYOUT_RICHTEXTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_common_layout, LAYOUT_SEARCHCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secret_fragment, LAYOUT_SECRETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staggered_content_0_item, LAYOUT_STAGGEREDCONTENT0ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staggered_content_3_4_item, LAYOUT_STAGGEREDCONTENT34ITEM);
    // Despite the similar names, staggered_content_3_4_item and staggered_content_4_3_item are
    // separate layouts with separate internal ids (71 and 72) and separate binding classes.
    // Swapping the two constants would build the wrong binding class for a view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staggered_content_4_3_item, LAYOUT_STAGGEREDCONTENT43ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_ctg_content_homepage_fragment, LAYOUT_TOPICCTGCONTENTHOMEPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_ctg_fragment, LAYOUT_TOPICCTGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_detail_fragment, LAYOUT_TOPICDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_detail_info_hd_layout, LAYOUT_TOPICDETAILINFOHDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_publish_state_layout, LAYOUT_TOPICPUBLISHSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_card_info_layout, LAYOUT_USERPROFILECARDINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_edit_fragment, LAYOUT_USERPROFILEEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_fragment, LAYOUT_USERPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_list_fragment, LAYOUT_WELFARELISTFRAGMENT);
    // The 82nd entry. It fills the table to the capacity given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zm_refresh_recycler_fragment, LAYOUT_ZMREFRESHRECYCLERFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string, made of
   * "layout/", the layout name and "_0", and passes component and view unchanged to the matching
   * BindingImpl constructor. Any other tag makes the case throw IllegalArgumentException, with the
   * received tag in the message. The only caller has already rejected a null tag. An id outside 1
   * to 50 matches no case, and the method returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case ends in either a return or a throw, so control never falls from one case into the
    // next. The braces keep every case's block separate.
    switch(internalId) {
      case  LAYOUT_ABOUTAPPFRAGMENT: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // simply compares unequal and leads to the throw below. It never causes a
        // ClassCastException.
        if ("layout/about_app_fragment_0".equals(tag)) {
          // The binding is built directly on the given view. component can be null here, because
          // it is forwarded without being read.
          return new AboutAppFragmentBindingImpl(component, view);
        }
        // Reached when the view belongs to this layout id but carries a different tag, for example
        // "layout/about_app_fragment_1" or a tag set by other code. The message names the layout
        // by its resource name and appends the received tag by string concatenation.
        throw new IllegalArgumentException("The tag for about_app_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTSECURITYFRAGMENT: {
        if ("layout/account_security_fragment_0".equals(tag)) {
          return new AccountSecurityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_security_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUITEST: {
        if ("layout/activity_uitest_0".equals(tag)) {
          return new ActivityUitestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uitest is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILFRAGMENT: {
        if ("layout/article_detail_fragment_0".equals(tag)) {
          return new ArticleDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILINFOHDLAYOUT: {
        if ("layout/article_detail_info_hd_layout_0".equals(tag)) {
          return new ArticleDetailInfoHdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_detail_info_hd_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BABYHOMELANDFRAGMENT: {
        if ("layout/baby_homeland_fragment_0".equals(tag)) {
          return new BabyHomelandFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for baby_homeland_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BABYHOMELANDINFOFRAGMENT: {
        if ("layout/baby_homeland_info_fragment_0".equals(tag)) {
          return new BabyHomelandInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for baby_homeland_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BABYPROFILEFRAGMENT: {
        if ("layout/baby_profile_fragment_0".equals(tag)) {
          return new BabyProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for baby_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDPHONEFRAGMENT: {
        if ("layout/bind_phone_fragment_0".equals(tag)) {
          return new BindPhoneFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bind_phone_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEDETAILFRAGMENT: {
        if ("layout/circle_detail_fragment_0".equals(tag)) {
          return new CircleDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEHOMEPAGEARTICLEITEM: {
        if ("layout/circle_homepage_article_item_0".equals(tag)) {
          return new CircleHomepageArticleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_homepage_article_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEHOMEPAGEFRAGMENT: {
        if ("layout/circle_homepage_fragment_0".equals(tag)) {
          return new CircleHomepageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_homepage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEHOMEPAGEHDCARDINFO: {
        if ("layout/circle_homepage_hd_cardinfo_0".equals(tag)) {
          return new CircleHomepageHdCardinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_homepage_hd_cardinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEMEMBERITEM: {
        if ("layout/circle_member_item_0".equals(tag)) {
          return new CircleMemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_member_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEMEMBERSEARCHFRAGMENT: {
        if ("layout/circle_member_search_fragment_0".equals(tag)) {
          return new CircleMemberSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_member_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEMEMBERSECTIONITEM: {
        if ("layout/circle_member_section_item_0".equals(tag)) {
          return new CircleMemberSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_member_section_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEOWNERARTICLEFRAGMENT: {
        if ("layout/circle_owner_article_fragment_0".equals(tag)) {
          return new CircleOwnerArticleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_owner_article_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLESEARCHFRAGMENT: {
        if ("layout/circle_search_fragment_0".equals(tag)) {
          return new CircleSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLESELECTFRAGMENT: {
        if ("layout/circle_select_fragment_0".equals(tag)) {
          return new CircleSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for circle_select_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CMTYPUBLISHFRAGMENT: {
        if ("layout/cmty_publish_fragment_0".equals(tag)) {
          return new CmtyPublishFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmty_publish_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONEDITFULLPOPUP: {
        if ("layout/common_edit_full_popup_0".equals(tag)) {
          return new CommonEditFullPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_edit_full_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORLISTFRAGMENT: {
        if ("layout/doctor_list_fragment_0".equals(tag)) {
          return new DoctorListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doctor_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAFTCONTENTITEM0ITEM: {
        // The exact match means a tag that has the layout name but not the final "_0", such as
        // "layout/draft_content_item_0_item", is rejected.
        if ("layout/draft_content_item_0_item_0".equals(tag)) {
          return new DraftContentItem0ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for draft_content_item_0_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAFTCONTENTITEM34ITEM: {
        if ("layout/draft_content_item_3_4_item_0".equals(tag)) {
          return new DraftContentItem34ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for draft_content_item_3_4_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAFTCONTENTITEM34NONETITLE: {
        if ("layout/draft_content_item_3_4_none_title_0".equals(tag)) {
          return new DraftContentItem34NoneTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for draft_content_item_3_4_none_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKFRAGMENT: {
        if ("layout/feedback_fragment_0".equals(tag)) {
          return new FeedbackFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWEDUSERITEM: {
        if ("layout/followed_user_item_0".equals(tag)) {
          return new FollowedUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followed_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWEDUSERSEARCHFRAGMENT: {
        if ("layout/followed_user_search_fragment_0".equals(tag)) {
          return new FollowedUserSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followed_user_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNOTIFYLAYOUT: {
        if ("layout/header_notify_layout_0".equals(tag)) {
          return new HeaderNotifyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_notify_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESEARCHFRAGMENT: {
        if ("layout/home_search_fragment_0".equals(tag)) {
          return new HomeSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESEARCHPREVIEW: {
        if ("layout/home_search_preview_0".equals(tag)) {
          return new HomeSearchPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESEARCHRESULT: {
        if ("layout/home_search_result_0".equals(tag)) {
          return new HomeSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESEARCHSUGGEST: {
        if ("layout/home_search_suggest_0".equals(tag)) {
          return new HomeSearchSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_search_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_HOSPITALDETAILFRAGMENT: {
        if ("layout/hospital_detail_fragment_0".equals(tag)) {
          return new HospitalDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hospital_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOSPITALFRAGMENT: {
        if ("layout/hospital_fragment_0".equals(tag)) {
          return new HospitalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hospital_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IDENTITYFRAGMENT: {
        if ("layout/identity_fragment_0".equals(tag)) {
          return new IdentityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for identity_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSLAYOUT: {
        if ("layout/item_address_layout_0".equals(tag)) {
          return new ItemAddressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLUMNLAYOUT: {
        if ("layout/item_column_layout_0".equals(tag)) {
          return new ItemColumnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_column_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEPARTMENTLAYOUT: {
        if ("layout/item_department_layout_0".equals(tag)) {
          return new ItemDepartmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_department_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOCTORINFOLAYOUT: {
        if ("layout/item_doctor_info_layout_0".equals(tag)) {
          return new ItemDoctorInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOCTORLISTLAYOUT: {
        if ("layout/item_doctor_list_layout_0".equals(tag)) {
          return new ItemDoctorListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWTOPICLAYOUT: {
        if ("layout/item_follow_topic_layout_0".equals(tag)) {
          return new ItemFollowTopicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_topic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERARTICLELAYOUT: {
        if ("layout/item_header_article_layout_0".equals(tag)) {
          return new ItemHeaderArticleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_article_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOSPITALLISTLAYOUT: {
        if ("layout/item_hospital_list_layout_0".equals(tag)) {
          return new ItemHospitalListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hospital_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKINSFOLKLAYOUT: {
        if ("layout/item_kinsfolk_layout_0".equals(tag)) {
          return new ItemKinsfolkLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kinsfolk_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECOMMONLAYOUT: {
        if ("layout/item_message_common_layout_0".equals(tag)) {
          return new ItemMessageCommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_common_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELAYOUT: {
        if ("layout/item_message_layout_0".equals(tag)) {
          return new ItemMessageLayoutBindingImpl(component, view);
        }
        // Internal id 50, the last case this method can handle. A case for any id from 51 upward
        // belongs in internalGetViewDataBinding1, because getDataBinder never sends those ids
        // here.
        throw new IllegalArgumentException("The tag for item_message_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an id with no case here, for example 51 to 82 if this method were called
    // for the wrong range. getDataBinder passes this null straight back to its own caller.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 82. Splitting the cases
   * by id range keeps each switch to at most 50 cases. The same tag rule applies: "layout/" plus
   * the layout name plus "_0", matched exactly.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, the first in this range: (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMMESSAGELEFT: {
        if ("layout/item_message_left_0".equals(tag)) {
          return new ItemMessageLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERSEARCH: {
        if ("layout/item_other_search_0".equals(tag)) {
          return new ItemOtherSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERUSER: {
        if ("layout/item_other_user_0".equals(tag)) {
          return new ItemOtherUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDUSERLAYOUT: {
        if ("layout/item_recommend_user_layout_0".equals(tag)) {
          return new ItemRecommendUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHARTICLE: {
        if ("layout/item_search_article_0".equals(tag)) {
          return new ItemSearchArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTOPIC: {
        if ("layout/item_search_topic_0".equals(tag)) {
          return new ItemSearchTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFARELAYOUT: {
        if ("layout/item_welfare_layout_0".equals(tag)) {
          return new ItemWelfareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LETTERDETAILFRAGMENT: {
        if ("layout/letter_detail_fragment_0".equals(tag)) {
          return new LetterDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for letter_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECOMMONFRAGMENT: {
        if ("layout/message_common_fragment_0".equals(tag)) {
          return new MessageCommonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_common_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECONTENTFRAGMENT: {
        if ("layout/message_content_fragment_0".equals(tag)) {
          return new MessageContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_content_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEFRAGMENT: {
        if ("layout/message_fragment_0".equals(tag)) {
          return new MessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFANSFRAGMENT: {
        if ("layout/my_fans_fragment_0".equals(tag)) {
          return new MyFansFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fans_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NIGHTMODELFRAGMENT: {
        if ("layout/night_model_fragment_0".equals(tag)) {
          return new NightModelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for night_model_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONFRAGMENT: {
        if ("layout/notification_fragment_0".equals(tag)) {
          return new NotificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTFRAGMENT: {
        if ("layout/report_fragment_0".equals(tag)) {
          return new ReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RICHTEXTFRAGMENT: {
        if ("layout/rich_text_fragment_0".equals(tag)) {
          return new RichTextFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rich_text_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCOMMONLAYOUT: {
        if ("layout/search_common_layout_0".equals(tag)) {
          return new SearchCommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_common_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECRETFRAGMENT: {
        if ("layout/secret_fragment_0".equals(tag)) {
          return new SecretFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secret_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGFRAGMENT: {
        if ("layout/setting_fragment_0".equals(tag)) {
          return new SettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STAGGEREDCONTENT0ITEM: {
        if ("layout/staggered_content_0_item_0".equals(tag)) {
          return new StaggeredContent0ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staggered_content_0_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STAGGEREDCONTENT34ITEM: {
        if ("layout/staggered_content_3_4_item_0".equals(tag)) {
          return new StaggeredContent34ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staggered_content_3_4_item is invalid. Received: " + tag);
      }
      // The tag "layout/staggered_content_4_3_item_0" differs from the 3_4 case above only in the
      // order of the two digits. A view inflated from one of these layouts therefore fails the
      // other case's check.
      case  LAYOUT_STAGGEREDCONTENT43ITEM: {
        if ("layout/staggered_content_4_3_item_0".equals(tag)) {
          return new StaggeredContent43ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staggered_content_4_3_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICCTGCONTENTHOMEPAGEFRAGMENT: {
        if ("layout/topic_ctg_content_homepage_fragment_0".equals(tag)) {
          return new TopicCtgContentHomepageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_ctg_content_homepage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICCTGFRAGMENT: {
        if ("layout/topic_ctg_fragment_0".equals(tag)) {
          return new TopicCtgFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_ctg_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICDETAILFRAGMENT: {
        if ("layout/topic_detail_fragment_0".equals(tag)) {
          return new TopicDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICDETAILINFOHDLAYOUT: {
        if ("layout/topic_detail_info_hd_layout_0".equals(tag)) {
          return new TopicDetailInfoHdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_detail_info_hd_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICPUBLISHSTATELAYOUT: {
        if ("layout/topic_publish_state_layout_0".equals(tag)) {
          return new TopicPublishStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_publish_state_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILECARDINFOLAYOUT: {
        if ("layout/user_profile_card_info_layout_0".equals(tag)) {
          return new UserProfileCardInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_card_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEEDITFRAGMENT: {
        if ("layout/user_profile_edit_fragment_0".equals(tag)) {
          return new UserProfileEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEFRAGMENT: {
        if ("layout/user_profile_fragment_0".equals(tag)) {
          return new UserProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WELFARELISTFRAGMENT: {
        if ("layout/welfare_list_fragment_0".equals(tag)) {
          return new WelfareListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welfare_list_fragment is invalid. Received: " + tag);
      }
      // Internal id 82, the highest. An id of 101 or more would give range number 2 in
      // getDataBinder and would never reach this method.
      case  LAYOUT_ZMREFRESHRECYCLERFRAGMENT: {
        if ("layout/zm_refresh_recycler_fragment_0".equals(tag)) {
          return new ZmRefreshRecyclerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zm_refresh_recycler_fragment is invalid. Received: " + tag);
      }
    }
    // Reached for ids 1 to 50 and for any id with no case. The null tells getDataBinder's caller
    // that this mapper has no binding for the id.
    return null;
  }

  /**
   * Entry point for a layout with a single root. It looks up the internal id, rejects a view that
   * has no tag, and then picks the switch method by (internalId - 1) / 50. Example:
   * item_message_left maps to 51, and (51 - 1) / 50 = 1, so internalGetViewDataBinding1 builds an
   * ItemMessageLeftBindingImpl if the tag equals "layout/item_message_left_0". A layout id that is
   * not in the table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that the static block did not register yields SparseIntArray's default of 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Screens out that default of 0. Internal ids start at 1, so every registered layout passes
    // this check.
    if(internalId > 0) {
      // The tag is read only for layouts of this module, so views of unregistered layouts never
      // need one. view must be non-null at this point, because getTag is called on it.
      Object tag = view.getTag();
      // A missing tag is rejected here with a plain RuntimeException, so the switch methods never
      // see null. A non-null but wrong tag gets as far as the switch methods and throws
      // IllegalArgumentException there instead. The two exception types let a caller tell a
      // missing tag from a mismatched one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps 1..50 to 0 and 51..82 to 1. Subtracting 1 first keeps id 50 in range
      // 0, because 50 / 50 would give 1. Any other range number matches neither case, and the
      // method falls through to return null.
      switch((internalId - 1) / 50) {
        case 0: {
          // Ids 1 to 50, for example home_fragment, which is 32, because (32 - 1) / 50 = 0.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Ids 51 to 82, for example zm_refresh_recycler_fragment, which is 82, because (82 - 1)
          // / 50 = 1.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Returned for unregistered layout ids and for a range number with no case.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It returns null for a null or
   * empty array and looks up the id. For a registered layout, it only checks that the first view
   * has a tag, and throws RuntimeException if not. It calls no binding constructor, so every path
   * that does not throw ends in null, whether or not the layout is registered.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below is never read from an empty array. Null is returned
    // before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are not read at
      // all.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Result for every call that did not throw, including calls for registered layouts.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, through InnerLayoutIdLookup. 0 serves as
   * "not found", for both a null tag and an unknown one. The ids returned are the same keys that
   * INTERNAL_LAYOUT_ID_LOOKUP accepts, so a known tag can be fed back into getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts null and would just miss. Returning early also avoids touching, and
    // therefore initialising, InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The string must match exactly. "layout/home_fragment_0" resolves, while "home_fragment" and
    // "layout/home_fragment_1" both miss and give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // unboxing takes place.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable variable index to its name through InnerBrLookup; for example, 5 gives "vm"
   * and 1 gives "data". An index outside 0 to 6 makes SparseArray.get return null, which is passed
   * through unchanged, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Each call builds a new list of three new mapper instances: the androidx base adapters mapper,
   * the one from the com.obvovex.core package, and one from a library module. The list order
   * follows the order of the adds, and the caller decides how to consult them. Nothing here is
   * cached, so repeated calls allocate again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvovex.core.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table of variable names. As a nested static class, it is initialised only when
   * its field is first read, which here means the first convertBrIdToString call, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 covers the seven entries, indexes 0 to 6, without the array growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Keys run densely from 0 to 6. convertBrIdToString returns these strings exactly as stored,
      // so a changed name here changes what callers receive for that index.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "search");
      sKeys.put(3, "ctx");
      sKeys.put(4, "isCircleOwner");
      sKeys.put(5, "vm");
      sKeys.put(6, "user");
    }
  }

  /**
   * Holder for the table from tag to resource id, read only by getLayoutId. It is initialised on
   * the first getLayoutId call with a non-null tag. Each key is exactly the tag string that the
   * matching case in the switch methods accepts. A layout added there needs the identical string
   * here, or getLayoutId will return 0 for its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 82 rounds up to a table of 128
     * buckets with a resize threshold of 96. The 82 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Values are the R.layout ids that also key INTERNAL_LAYOUT_ID_LOOKUP. A round trip from tag
      // to getLayoutId to getDataBinder therefore reaches the case that accepts that same tag.
      // Example: "layout/about_app_fragment_0" gives R.layout.about_app_fragment, which maps to
      // internal id 1, whose case checks for that same string.
      sKeys.put("layout/about_app_fragment_0", R.layout.about_app_fragment);
      sKeys.put("layout/account_security_fragment_0", R.layout.account_security_fragment);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_uitest_0", R.layout.activity_uitest);
      sKeys.put("layout/article_detail_fragment_0", R.layout.article_detail_fragment);
      sKeys.put("layout/article_detail_info_hd_layout_0", R.layout.article_detail_info_hd_layout);
      sKeys.put("layout/baby_homeland_fragment_0", R.layout.baby_homeland_fragment);
      sKeys.put("layout/baby_homeland_info_fragment_0", R.layout.baby_homeland_info_fragment);
      sKeys.put("layout/baby_profile_fragment_0", R.layout.baby_profile_fragment);
      sKeys.put("layout/bind_phone_fragment_0", R.layout.bind_phone_fragment);
      sKeys.put("layout/circle_detail_fragment_0", R.layout.circle_detail_fragment);
      sKeys.put("layout/circle_homepage_article_item_0", R.layout.circle_homepage_article_item);
      sKeys.put("layout/circle_homepage_fragment_0", R.layout.circle_homepage_fragment);
      sKeys.put("layout/circle_homepage_hd_cardinfo_0", R.layout.circle_homepage_hd_cardinfo);
      sKeys.put("layout/circle_member_item_0", R.layout.circle_member_item);
      sKeys.put("layout/circle_member_search_fragment_0", R.layout.circle_member_search_fragment);
      sKeys.put("layout/circle_member_section_item_0", R.layout.circle_member_section_item);
      sKeys.put("layout/circle_owner_article_fragment_0", R.layout.circle_owner_article_fragment);
      sKeys.put("layout/circle_search_fragment_0", R.layout.circle_search_fragment);
      sKeys.put("layout/circle_select_fragment_0", R.layout.circle_select_fragment);
      sKeys.put("layout/cmty_publish_fragment_0", R.layout.cmty_publish_fragment);
      sKeys.put("layout/common_edit_full_popup_0", R.layout.common_edit_full_popup);
      sKeys.put("layout/doctor_list_fragment_0", R.layout.doctor_list_fragment);
      sKeys.put("layout/draft_content_item_0_item_0", R.layout.draft_content_item_0_item);
      sKeys.put("layout/draft_content_item_3_4_item_0", R.layout.draft_content_item_3_4_item);
      sKeys.put("layout/draft_content_item_3_4_none_title_0", R.layout.draft_content_item_3_4_none_title);
      sKeys.put("layout/feedback_fragment_0", R.layout.feedback_fragment);
      sKeys.put("layout/followed_user_item_0", R.layout.followed_user_item);
      sKeys.put("layout/followed_user_search_fragment_0", R.layout.followed_user_search_fragment);
      sKeys.put("layout/header_notify_layout_0", R.layout.header_notify_layout);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_search_fragment_0", R.layout.home_search_fragment);
      sKeys.put("layout/home_search_preview_0", R.layout.home_search_preview);
      sKeys.put("layout/home_search_result_0", R.layout.home_search_result);
      sKeys.put("layout/home_search_suggest_0", R.layout.home_search_suggest);
      sKeys.put("layout/hospital_detail_fragment_0", R.layout.hospital_detail_fragment);
      sKeys.put("layout/hospital_fragment_0", R.layout.hospital_fragment);
      sKeys.put("layout/identity_fragment_0", R.layout.identity_fragment);
      sKeys.put("layout/item_address_layout_0", R.layout.item_address_layout);
      sKeys.put("layout/item_column_layout_0", R.layout.item_column_layout);
      sKeys.put("layout/item_department_layout_0", R.layout.item_department_layout);
      sKeys.put("layout/item_doctor_info_layout_0", R.layout.item_doctor_info_layout);
      sKeys.put("layout/item_doctor_list_layout_0", R.layout.item_doctor_list_layout);
      sKeys.put("layout/item_follow_topic_layout_0", R.layout.item_follow_topic_layout);
      sKeys.put("layout/item_header_article_layout_0", R.layout.item_header_article_layout);
      sKeys.put("layout/item_hospital_list_layout_0", R.layout.item_hospital_list_layout);
      sKeys.put("layout/item_kinsfolk_layout_0", R.layout.item_kinsfolk_layout);
      sKeys.put("layout/item_message_common_layout_0", R.layout.item_message_common_layout);
      sKeys.put("layout/item_message_layout_0", R.layout.item_message_layout);
      sKeys.put("layout/item_message_left_0", R.layout.item_message_left);
      sKeys.put("layout/item_other_search_0", R.layout.item_other_search);
      sKeys.put("layout/item_other_user_0", R.layout.item_other_user);
      sKeys.put("layout/item_recommend_user_layout_0", R.layout.item_recommend_user_layout);
      sKeys.put("layout/item_search_article_0", R.layout.item_search_article);
      sKeys.put("layout/item_search_topic_0", R.layout.item_search_topic);
      sKeys.put("layout/item_welfare_layout_0", R.layout.item_welfare_layout);
      sKeys.put("layout/letter_detail_fragment_0", R.layout.letter_detail_fragment);
      sKeys.put("layout/message_common_fragment_0", R.layout.message_common_fragment);
      sKeys.put("layout/message_content_fragment_0", R.layout.message_content_fragment);
      sKeys.put("layout/message_fragment_0", R.layout.message_fragment);
      sKeys.put("layout/my_fans_fragment_0", R.layout.my_fans_fragment);
      sKeys.put("layout/night_model_fragment_0", R.layout.night_model_fragment);
      sKeys.put("layout/notification_fragment_0", R.layout.notification_fragment);
      sKeys.put("layout/report_fragment_0", R.layout.report_fragment);
      sKeys.put("layout/rich_text_fragment_0", R.layout.rich_text_fragment);
      sKeys.put("layout/search_common_layout_0", R.layout.search_common_layout);
      sKeys.put("layout/secret_fragment_0", R.layout.secret_fragment);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
      sKeys.put("layout/staggered_content_0_item_0", R.layout.staggered_content_0_item);
      sKeys.put("layout/staggered_content_3_4_item_0", R.layout.staggered_content_3_4_item);
      sKeys.put("layout/staggered_content_4_3_item_0", R.layout.staggered_content_4_3_item);
      sKeys.put("layout/topic_ctg_content_homepage_fragment_0", R.layout.topic_ctg_content_homepage_fragment);
      sKeys.put("layout/topic_ctg_fragment_0", R.layout.topic_ctg_fragment);
      sKeys.put("layout/topic_detail_fragment_0", R.layout.topic_detail_fragment);
      sKeys.put("layout/topic_detail_info_hd_layout_0", R.layout.topic_detail_info_hd_layout);
      sKeys.put("layout/topic_publish_state_layout_0", R.layout.topic_publish_state_layout);
      sKeys.put("layout/user_profile_card_info_layout_0", R.layout.user_profile_card_info_layout);
      sKeys.put("layout/user_profile_edit_fragment_0", R.layout.user_profile_edit_fragment);
      sKeys.put("layout/user_profile_fragment_0", R.layout.user_profile_fragment);
      sKeys.put("layout/welfare_list_fragment_0", R.layout.welfare_list_fragment);
      // The 82nd entry. It matches the count of LAYOUT_ constants and of entries in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/zm_refresh_recycler_fragment_0", R.layout.zm_refresh_recycler_fragment);
    }
  }
}
