/*
 * Looks up the data-binding object for each of the app's layouts. A layout resource id is first
 * turned into a small internal number, and that number together with the root view's tag picks
 * which binding class to construct. getDataBinder reads the static INTERNAL_LAYOUT_ID_LOOKUP table
 * and rejects untagged views. It then splits the internal numbers into two ranges of fifty and
 * passes each range to its own switch method. getLayoutId and convertBrIdToString do the reverse
 * lookups, from a tag string to a layout id and from a binding variable number to its name,
 * through two holder classes that are only loaded when first used. Static initialisers fill every
 * table once, and afterwards the tables are only read.
 */
package ru.zenlelix.topcontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.zenlelix.topcontrol.databinding.ActivityEsiaBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityFiltersBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityFullscreenCheckinBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityFullscreenGalleryBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityFullscreenPolygonBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityLoginBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityMainBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityProfilePickPositionBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivitySelfieBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivitySierBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivitySplashBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityTaskDetailsBindingImpl;
import ru.zenlelix.topcontrol.databinding.ActivityTaskProgressBindingImpl;
import ru.zenlelix.topcontrol.databinding.BaseItemListBindingImpl;
import ru.zenlelix.topcontrol.databinding.ComponentHeaderBindingImpl;
import ru.zenlelix.topcontrol.databinding.DialogFragmentChooseDayCalendarBindingImpl;
import ru.zenlelix.topcontrol.databinding.DialogFragmentCreateEventBindingImpl;
import ru.zenlelix.topcontrol.databinding.DialogFragmentDayPlanningBindingImpl;
import ru.zenlelix.topcontrol.databinding.DialogFragmentDayTasksBindingImpl;
import ru.zenlelix.topcontrol.databinding.DialogFragmentPlanningSettingsBindingImpl;
import ru.zenlelix.topcontrol.databinding.DialogFragmetChooseDateBindingImpl;
import ru.zenlelix.topcontrol.databinding.DialogStatusesBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentAudioComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentCalendarBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentCalendarBindingLandImpl;
import ru.zenlelix.topcontrol.databinding.FragmentCalendarComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentChainManagerComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentChangePasswordBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentCheckinComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentCodeScanComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentComponentMultiChoiceBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentComponentMultiChoicePhotoBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentComponentPolygonBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentComponentSingleChoiceBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentComponentSingleChoicePhotoBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentComponentVideoBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentCreateIssueBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentFloatComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentGalleryBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentGalleryComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentHelpBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentImageBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentIntComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentNotificationsBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentOpenedTasksBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentPaperTemplateBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentPaperTemplateLoginBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentPlanningBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentProfileBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentRejectionReasonDialogBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentResponceBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentSettingsBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentStringComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentSupportBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTaskComponentsBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTaskDetailsBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTaskQuestionsBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTasksExecutedBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTasksExecutedRootBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTasksProgressListBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTasksProgressMapBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTestsBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTestsPageBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentTrackComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentUnplannedBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentVideoBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentViewIssueBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentWebViewBindingImpl;
import ru.zenlelix.topcontrol.databinding.FragmentWriteTrackComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.GridItemBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemAttachmentBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemAttachmentFileBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemAudioTrackBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemCalendarEventBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemChainInComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemDimensionBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemEventBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemFileAttachmentBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemImageBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemIssueBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemMeasureBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemNotificationBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemPhotoAttachmentPickerBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemPickerComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemPickerPhotoComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemPickerSquareComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemRejectionReasonBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemSingleChoicePhotoComponentBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemStatusBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemSupportIssueHistoryBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemTaskBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemTaskChainBindingImpl;
import ru.zenlelix.topcontrol.databinding.ItemTaskQuestionBindingImpl;
import ru.zenlelix.topcontrol.databinding.MenuItemBindingImpl;
import ru.zenlelix.topcontrol.databinding.MenuItemSearchBindingImpl;
import ru.zenlelix.topcontrol.databinding.ToolbarBindingImpl;
import ru.zenlelix.topcontrol.databinding.ValidationCheckBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper, so the library calls these overrides when
 * it needs a binding, a layout id or a variable name. Each layout has three pieces of data that
 * must agree: its LAYOUT_ constant, the tag string checked in a switch method, and the tag key in
 * InnerLayoutIdLookup. If any one of them differs, lookups return 0 or null, or getDataBinder
 * throws for a view that would otherwise be valid.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 96 with no gaps and no zero. Zero is left out because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value that is not
   * above zero as an unknown layout. The value also decides which switch method handles the
   * layout: (id - 1) / 50 sends ids 1 to 50 to internalGetViewDataBinding0 and ids 51 to 96 to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYESIA = 1;

  /**
   * Each constant is one more than the one before it, in the same order as the static puts and the
   * switch cases. The order has no meaning of its own, but the values must stay unique, because
   * both the lookup table and the switches are keyed on them.
   */
  private static final int LAYOUT_ACTIVITYFILTERS = 2;

  private static final int LAYOUT_ACTIVITYFULLSCREENCHECKIN = 3;

  private static final int LAYOUT_ACTIVITYFULLSCREENGALLERY = 4;

  private static final int LAYOUT_ACTIVITYFULLSCREENPOLYGON = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPROFILEPICKPOSITION = 8;

  private static final int LAYOUT_ACTIVITYSELFIE = 9;

  private static final int LAYOUT_ACTIVITYSIER = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYTASKDETAILS = 12;

  private static final int LAYOUT_ACTIVITYTASKPROGRESS = 13;

  private static final int LAYOUT_BASEITEMLIST = 14;

  private static final int LAYOUT_COMPONENTHEADER = 15;

  private static final int LAYOUT_DIALOGFRAGMENTCHOOSEDAYCALENDAR = 16;

  private static final int LAYOUT_DIALOGFRAGMENTCREATEEVENT = 17;

  private static final int LAYOUT_DIALOGFRAGMENTDAYPLANNING = 18;

  private static final int LAYOUT_DIALOGFRAGMENTDAYTASKS = 19;

  private static final int LAYOUT_DIALOGFRAGMENTPLANNINGSETTINGS = 20;

  private static final int LAYOUT_DIALOGFRAGMETCHOOSEDATE = 21;

  private static final int LAYOUT_DIALOGSTATUSES = 22;

  private static final int LAYOUT_FRAGMENTAUDIOCOMPONENT = 23;

  /**
   * This internal id is the only one with two accepted tags, a default and a landscape one. Its
   * case in internalGetViewDataBinding0 chooses between two binding classes by looking at the tag.
   */
  private static final int LAYOUT_FRAGMENTCALENDAR = 24;

  private static final int LAYOUT_FRAGMENTCALENDARCOMPONENT = 25;

  private static final int LAYOUT_FRAGMENTCHAINMANAGERCOMPONENT = 26;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 27;

  private static final int LAYOUT_FRAGMENTCHECKINCOMPONENT = 28;

  private static final int LAYOUT_FRAGMENTCODESCANCOMPONENT = 29;

  private static final int LAYOUT_FRAGMENTCOMPONENTMULTICHOICE = 30;

  private static final int LAYOUT_FRAGMENTCOMPONENTMULTICHOICEPHOTO = 31;

  private static final int LAYOUT_FRAGMENTCOMPONENTPOLYGON = 32;

  private static final int LAYOUT_FRAGMENTCOMPONENTSINGLECHOICE = 33;

  private static final int LAYOUT_FRAGMENTCOMPONENTSINGLECHOICEPHOTO = 34;

  private static final int LAYOUT_FRAGMENTCOMPONENTVIDEO = 35;

  private static final int LAYOUT_FRAGMENTCREATEISSUE = 36;

  private static final int LAYOUT_FRAGMENTFLOATCOMPONENT = 37;

  private static final int LAYOUT_FRAGMENTGALLERY = 38;

  private static final int LAYOUT_FRAGMENTGALLERYCOMPONENT = 39;

  private static final int LAYOUT_FRAGMENTHELP = 40;

  private static final int LAYOUT_FRAGMENTIMAGE = 41;

  private static final int LAYOUT_FRAGMENTINTCOMPONENT = 42;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 43;

  private static final int LAYOUT_FRAGMENTOPENEDTASKS = 44;

  private static final int LAYOUT_FRAGMENTPAPERTEMPLATE = 45;

  private static final int LAYOUT_FRAGMENTPAPERTEMPLATELOGIN = 46;

  private static final int LAYOUT_FRAGMENTPLANNING = 47;

  private static final int LAYOUT_FRAGMENTPROFILE = 48;

  private static final int LAYOUT_FRAGMENTREJECTIONREASONDIALOG = 49;

  /**
   * Value 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0.
   * Its case must stay in that method.
   */
  private static final int LAYOUT_FRAGMENTRESPONCE = 50;

  /**
   * Value 51 is the first id routed to internalGetViewDataBinding1, because (51 - 1) / 50 is 1. If
   * this case were moved into the other switch, getDataBinder would never reach it, and the call
   * would return null.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 51;

  private static final int LAYOUT_FRAGMENTSTRINGCOMPONENT = 52;

  private static final int LAYOUT_FRAGMENTSUPPORT = 53;

  private static final int LAYOUT_FRAGMENTTASKCOMPONENTS = 54;

  private static final int LAYOUT_FRAGMENTTASKDETAILS = 55;

  private static final int LAYOUT_FRAGMENTTASKQUESTIONS = 56;

  private static final int LAYOUT_FRAGMENTTASKSEXECUTED = 57;

  private static final int LAYOUT_FRAGMENTTASKSEXECUTEDROOT = 58;

  private static final int LAYOUT_FRAGMENTTASKSPROGRESSLIST = 59;

  private static final int LAYOUT_FRAGMENTTASKSPROGRESSMAP = 60;

  private static final int LAYOUT_FRAGMENTTESTS = 61;

  private static final int LAYOUT_FRAGMENTTESTSPAGE = 62;

  private static final int LAYOUT_FRAGMENTTRACKCOMPONENT = 63;

  private static final int LAYOUT_FRAGMENTUNPLANNED = 64;

  private static final int LAYOUT_FRAGMENTVIDEO = 65;

  private static final int LAYOUT_FRAGMENTVIEWISSUE = 66;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 67;

  private static final int LAYOUT_FRAGMENTWRITETRACKCOMPONENT = 68;

  private static final int LAYOUT_GRIDITEM = 69;

  private static final int LAYOUT_ITEMATTACHMENT = 70;

  private static final int LAYOUT_ITEMATTACHMENTFILE = 71;

  private static final int LAYOUT_ITEMAUDIOTRACK = 72;

  private static final int LAYOUT_ITEMCALENDAREVENT = 73;

  private static final int LAYOUT_ITEMCHAININCOMPONENT = 74;

  private static final int LAYOUT_ITEMDIMENSION = 75;

  private static final int LAYOUT_ITEMEVENT = 76;

  private static final int LAYOUT_ITEMFILEATTACHMENT = 77;

  private static final int LAYOUT_ITEMIMAGE = 78;

  private static final int LAYOUT_ITEMISSUE = 79;

  private static final int LAYOUT_ITEMMEASURE = 80;

  private static final int LAYOUT_ITEMNOTIFICATION = 81;

  private static final int LAYOUT_ITEMPHOTOATTACHMENTPICKER = 82;

  private static final int LAYOUT_ITEMPICKERCOMPONENT = 83;

  private static final int LAYOUT_ITEMPICKERPHOTOCOMPONENT = 84;

  private static final int LAYOUT_ITEMPICKERSQUARECOMPONENT = 85;

  private static final int LAYOUT_ITEMREJECTIONREASON = 86;

  private static final int LAYOUT_ITEMSINGLECHOICEPHOTOCOMPONENT = 87;

  private static final int LAYOUT_ITEMSTATUS = 88;

  private static final int LAYOUT_ITEMSUPPORTISSUEHISTORY = 89;

  private static final int LAYOUT_ITEMTASK = 90;

  private static final int LAYOUT_ITEMTASKCHAIN = 91;

  private static final int LAYOUT_ITEMTASKQUESTION = 92;

  private static final int LAYOUT_MENUITEM = 93;

  private static final int LAYOUT_MENUITEMSEARCH = 94;

  private static final int LAYOUT_TOOLBAR = 95;

  /**
   * Value 96 is the highest id, and (96 - 1) / 50 gives 1. An id of 101 or more would give 2.
   * getDataBinder's switch has no case for 2, so such a call would end at its final return null.
   */
  private static final int LAYOUT_VALIDATIONCHECK = 96;

  /**
   * Keyed by the R.layout resource id, holding the matching internal LAYOUT_ value. The initial
   * capacity of 96 equals the number of entries the static block below puts in. Looking up a
   * layout id that was never put yields 0, which getDataBinder reads as a layout this mapper does
   * not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // Runs once when the class is initialised, before any override can read the table, so no
    // lookup ever sees a half-filled table. Each R.layout id is put once. fragment_calendar gets a
    // single entry even though it has two tag variants, because both variants share one resource
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esia, LAYOUT_ACTIVITYESIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filters, LAYOUT_ACTIVITYFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_checkin, LAYOUT_ACTIVITYFULLSCREENCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_gallery, LAYOUT_ACTIVITYFULLSCREENGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_polygon, LAYOUT_ACTIVITYFULLSCREENPOLYGON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_pick_position, LAYOUT_ACTIVITYPROFILEPICKPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfie, LAYOUT_ACTIVITYSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sier, LAYOUT_ACTIVITYSIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_details, LAYOUT_ACTIVITYTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_progress, LAYOUT_ACTIVITYTASKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_list, LAYOUT_BASEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_header, LAYOUT_COMPONENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_choose_day_calendar, LAYOUT_DIALOGFRAGMENTCHOOSEDAYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_create_event, LAYOUT_DIALOGFRAGMENTCREATEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_day_planning, LAYOUT_DIALOGFRAGMENTDAYPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_day_tasks, LAYOUT_DIALOGFRAGMENTDAYTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_planning_settings, LAYOUT_DIALOGFRAGMENTPLANNINGSETTINGS);
    // The resource name is spelled dialog_fragmet both here and in both tag strings. The R.layout
    // field, the switch literal and the InnerLayoutIdLookup key are compared exactly, so all three
    // must stay identical, as with fragment_responce further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragmet_choose_date, LAYOUT_DIALOGFRAGMETCHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_statuses, LAYOUT_DIALOGSTATUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_component, LAYOUT_FRAGMENTAUDIOCOMPONENT);
    // The default and landscape forms of fragment_calendar both resolve to this one entry. Which
    // of them is used is decided later from the view tag, not from the layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_component, LAYOUT_FRAGMENTCALENDARCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chain_manager_component, LAYOUT_FRAGMENTCHAINMANAGERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkin_component, LAYOUT_FRAGMENTCHECKINCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_scan_component, LAYOUT_FRAGMENTCODESCANCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_component_multi_choice, LAYOUT_FRAGMENTCOMPONENTMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_component_multi_choice_photo, LAYOUT_FRAGMENTCOMPONENTMULTICHOICEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_component_polygon, LAYOUT_FRAGMENTCOMPONENTPOLYGON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_component_single_choice, LAYOUT_FRAGMENTCOMPONENTSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_component_single_choice_photo, LAYOUT_FRAGMENTCOMPONENTSINGLECHOICEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_component_video, LAYOUT_FRAGMENTCOMPONENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_issue, LAYOUT_FRAGMENTCREATEISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_float_component, LAYOUT_FRAGMENTFLOATCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_component, LAYOUT_FRAGMENTGALLERYCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_int_component, LAYOUT_FRAGMENTINTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opened_tasks, LAYOUT_FRAGMENTOPENEDTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paper_template, LAYOUT_FRAGMENTPAPERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paper_template_login, LAYOUT_FRAGMENTPAPERTEMPLATELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planning, LAYOUT_FRAGMENTPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rejection_reason_dialog, LAYOUT_FRAGMENTREJECTIONREASONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_responce, LAYOUT_FRAGMENTRESPONCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_string_component, LAYOUT_FRAGMENTSTRINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_components, LAYOUT_FRAGMENTTASKCOMPONENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_details, LAYOUT_FRAGMENTTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_questions, LAYOUT_FRAGMENTTASKQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_executed, LAYOUT_FRAGMENTTASKSEXECUTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_executed_root, LAYOUT_FRAGMENTTASKSEXECUTEDROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_progress_list, LAYOUT_FRAGMENTTASKSPROGRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_progress_map, LAYOUT_FRAGMENTTASKSPROGRESSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tests, LAYOUT_FRAGMENTTESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tests_page, LAYOUT_FRAGMENTTESTSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_component, LAYOUT_FRAGMENTTRACKCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unplanned, LAYOUT_FRAGMENTUNPLANNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_issue, LAYOUT_FRAGMENTVIEWISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_track_component, LAYOUT_FRAGMENTWRITETRACKCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item, LAYOUT_GRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment_file, LAYOUT_ITEMATTACHMENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_track, LAYOUT_ITEMAUDIOTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_event, LAYOUT_ITEMCALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chain_in_component, LAYOUT_ITEMCHAININCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dimension, LAYOUT_ITEMDIMENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_attachment, LAYOUT_ITEMFILEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue, LAYOUT_ITEMISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_measure, LAYOUT_ITEMMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_attachment_picker, LAYOUT_ITEMPHOTOATTACHMENTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picker_component, LAYOUT_ITEMPICKERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picker_photo_component, LAYOUT_ITEMPICKERPHOTOCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picker_square_component, LAYOUT_ITEMPICKERSQUARECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rejection_reason, LAYOUT_ITEMREJECTIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choice_photo_component, LAYOUT_ITEMSINGLECHOICEPHOTOCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status, LAYOUT_ITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_issue_history, LAYOUT_ITEMSUPPORTISSUEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_chain, LAYOUT_ITEMTASKCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_question, LAYOUT_ITEMTASKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_search, LAYOUT_MENUITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // Last of the 96 puts. A new layout needs a put here, a LAYOUT_ constant, a case in the right
    // switch method and a tag key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validation_check, LAYOUT_VALIDATIONCHECK);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case compares the tag with the exact
   * string expected for its layout and constructs the matching binding class with the given
   * component and view. A non-null tag that is different throws an IllegalArgumentException naming
   * the layout and the tag received. An id with no case here leaves the switch and yields null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId has already been checked as greater than zero and routed here by getDataBinder,
    // so only ids 1 to 50 are expected.
    switch(internalId) {
      case  LAYOUT_ACTIVITYESIA: {
        // The tag is the only check that the view really came from this layout file. The literal
        // sits on the left of equals, so a null tag would give false rather than a
        // NullPointerException, although getDataBinder rejects a null tag before calling this
        // method.
        if ("layout/activity_esia_0".equals(tag)) {
          return new ActivityEsiaBindingImpl(component, view);
        }
        // Reached when the layout id matched but the root view carries a different tag, for
        // example a view from another layout passed with this layout's id. Throwing here stops a
        // binding from being built over views it does not describe.
        throw new IllegalArgumentException("The tag for activity_esia is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERS: {
        if ("layout/activity_filters_0".equals(tag)) {
          return new ActivityFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENCHECKIN: {
        if ("layout/activity_fullscreen_checkin_0".equals(tag)) {
          return new ActivityFullscreenCheckinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fullscreen_checkin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENGALLERY: {
        if ("layout/activity_fullscreen_gallery_0".equals(tag)) {
          return new ActivityFullscreenGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fullscreen_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENPOLYGON: {
        if ("layout/activity_fullscreen_polygon_0".equals(tag)) {
          return new ActivityFullscreenPolygonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fullscreen_polygon is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYPROFILEPICKPOSITION: {
        if ("layout/activity_profile_pick_position_0".equals(tag)) {
          return new ActivityProfilePickPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_pick_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELFIE: {
        if ("layout/activity_selfie_0".equals(tag)) {
          return new ActivitySelfieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selfie is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIER: {
        if ("layout/activity_sier_0".equals(tag)) {
          return new ActivitySierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sier is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKDETAILS: {
        if ("layout/activity_task_details_0".equals(tag)) {
          return new ActivityTaskDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKPROGRESS: {
        if ("layout/activity_task_progress_0".equals(tag)) {
          return new ActivityTaskProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEITEMLIST: {
        if ("layout/base_item_list_0".equals(tag)) {
          return new BaseItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTHEADER: {
        if ("layout/component_header_0".equals(tag)) {
          return new ComponentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCHOOSEDAYCALENDAR: {
        if ("layout/dialog_fragment_choose_day_calendar_0".equals(tag)) {
          return new DialogFragmentChooseDayCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_choose_day_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCREATEEVENT: {
        if ("layout/dialog_fragment_create_event_0".equals(tag)) {
          return new DialogFragmentCreateEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_create_event is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTDAYPLANNING: {
        if ("layout/dialog_fragment_day_planning_0".equals(tag)) {
          return new DialogFragmentDayPlanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_day_planning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTDAYTASKS: {
        if ("layout/dialog_fragment_day_tasks_0".equals(tag)) {
          return new DialogFragmentDayTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_day_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPLANNINGSETTINGS: {
        if ("layout/dialog_fragment_planning_settings_0".equals(tag)) {
          return new DialogFragmentPlanningSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_planning_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMETCHOOSEDATE: {
        if ("layout/dialog_fragmet_choose_date_0".equals(tag)) {
          return new DialogFragmetChooseDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragmet_choose_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTATUSES: {
        if ("layout/dialog_statuses_0".equals(tag)) {
          return new DialogStatusesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_statuses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOCOMPONENT: {
        if ("layout/fragment_audio_component_0".equals(tag)) {
          return new FragmentAudioComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_component is invalid. Received: " + tag);
      }
      // This id accepts two tag strings. "layout-land/fragment_calendar_0" builds
      // FragmentCalendarBindingLandImpl, and "layout/fragment_calendar_0" builds
      // FragmentCalendarBindingImpl. The two strings differ, so the order of the checks does not
      // change the result.
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout-land/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingLandImpl(component, view);
        }
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(component, view);
        }
        // Reached only when the tag matches neither calendar variant.
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDARCOMPONENT: {
        if ("layout/fragment_calendar_component_0".equals(tag)) {
          return new FragmentCalendarComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAINMANAGERCOMPONENT: {
        if ("layout/fragment_chain_manager_component_0".equals(tag)) {
          return new FragmentChainManagerComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chain_manager_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKINCOMPONENT: {
        if ("layout/fragment_checkin_component_0".equals(tag)) {
          return new FragmentCheckinComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkin_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODESCANCOMPONENT: {
        if ("layout/fragment_code_scan_component_0".equals(tag)) {
          return new FragmentCodeScanComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_scan_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPONENTMULTICHOICE: {
        if ("layout/fragment_component_multi_choice_0".equals(tag)) {
          return new FragmentComponentMultiChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_component_multi_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPONENTMULTICHOICEPHOTO: {
        if ("layout/fragment_component_multi_choice_photo_0".equals(tag)) {
          return new FragmentComponentMultiChoicePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_component_multi_choice_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPONENTPOLYGON: {
        if ("layout/fragment_component_polygon_0".equals(tag)) {
          return new FragmentComponentPolygonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_component_polygon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPONENTSINGLECHOICE: {
        if ("layout/fragment_component_single_choice_0".equals(tag)) {
          return new FragmentComponentSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_component_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPONENTSINGLECHOICEPHOTO: {
        if ("layout/fragment_component_single_choice_photo_0".equals(tag)) {
          return new FragmentComponentSingleChoicePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_component_single_choice_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPONENTVIDEO: {
        if ("layout/fragment_component_video_0".equals(tag)) {
          return new FragmentComponentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_component_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEISSUE: {
        if ("layout/fragment_create_issue_0".equals(tag)) {
          return new FragmentCreateIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOATCOMPONENT: {
        if ("layout/fragment_float_component_0".equals(tag)) {
          return new FragmentFloatComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_float_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYCOMPONENT: {
        if ("layout/fragment_gallery_component_0".equals(tag)) {
          return new FragmentGalleryComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGE: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTCOMPONENT: {
        if ("layout/fragment_int_component_0".equals(tag)) {
          return new FragmentIntComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_int_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENEDTASKS: {
        if ("layout/fragment_opened_tasks_0".equals(tag)) {
          return new FragmentOpenedTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_opened_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAPERTEMPLATE: {
        if ("layout/fragment_paper_template_0".equals(tag)) {
          return new FragmentPaperTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paper_template is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAPERTEMPLATELOGIN: {
        if ("layout/fragment_paper_template_login_0".equals(tag)) {
          return new FragmentPaperTemplateLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paper_template_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANNING: {
        if ("layout/fragment_planning_0".equals(tag)) {
          return new FragmentPlanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_planning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREJECTIONREASONDIALOG: {
        if ("layout/fragment_rejection_reason_dialog_0".equals(tag)) {
          return new FragmentRejectionReasonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rejection_reason_dialog is invalid. Received: " + tag);
      }
      // Case for internal id 50, the last one in the first range. Ids above this are handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTRESPONCE: {
        if ("layout/fragment_responce_0".equals(tag)) {
          return new FragmentResponceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_responce is invalid. Received: " + tag);
      }
    }
    // Reached when internalId has no case in this switch. The caller then receives null instead of
    // an exception.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0, for internal ids 51 through 96. An
   * exact tag match constructs the binding, a different non-null tag throws, and an id with no
   * case returns null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the second range. In getDataBinder, (51 - 1) / 50 is 1, which is what sends
      // this id here.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTRINGCOMPONENT: {
        if ("layout/fragment_string_component_0".equals(tag)) {
          return new FragmentStringComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_string_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCOMPONENTS: {
        if ("layout/fragment_task_components_0".equals(tag)) {
          return new FragmentTaskComponentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_components is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKDETAILS: {
        if ("layout/fragment_task_details_0".equals(tag)) {
          return new FragmentTaskDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKQUESTIONS: {
        if ("layout/fragment_task_questions_0".equals(tag)) {
          return new FragmentTaskQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKSEXECUTED: {
        if ("layout/fragment_tasks_executed_0".equals(tag)) {
          return new FragmentTasksExecutedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_executed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKSEXECUTEDROOT: {
        if ("layout/fragment_tasks_executed_root_0".equals(tag)) {
          return new FragmentTasksExecutedRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_executed_root is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKSPROGRESSLIST: {
        if ("layout/fragment_tasks_progress_list_0".equals(tag)) {
          return new FragmentTasksProgressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_progress_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKSPROGRESSMAP: {
        if ("layout/fragment_tasks_progress_map_0".equals(tag)) {
          return new FragmentTasksProgressMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_progress_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTS: {
        if ("layout/fragment_tests_0".equals(tag)) {
          return new FragmentTestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tests is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSPAGE: {
        if ("layout/fragment_tests_page_0".equals(tag)) {
          return new FragmentTestsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tests_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKCOMPONENT: {
        if ("layout/fragment_track_component_0".equals(tag)) {
          return new FragmentTrackComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_component is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNPLANNED: {
        if ("layout/fragment_unplanned_0".equals(tag)) {
          return new FragmentUnplannedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unplanned is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWISSUE: {
        if ("layout/fragment_view_issue_0".equals(tag)) {
          return new FragmentViewIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWRITETRACKCOMPONENT: {
        if ("layout/fragment_write_track_component_0".equals(tag)) {
          return new FragmentWriteTrackComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_write_track_component is invalid. Received: " + tag);
      }
      // The tag literal here and the "layout/grid_item_0" key in InnerLayoutIdLookup must stay
      // equal. Otherwise getLayoutId would map a tag that this case then rejects.
      case  LAYOUT_GRIDITEM: {
        if ("layout/grid_item_0".equals(tag)) {
          return new GridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENT: {
        if ("layout/item_attachment_0".equals(tag)) {
          return new ItemAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENTFILE: {
        if ("layout/item_attachment_file_0".equals(tag)) {
          return new ItemAttachmentFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOTRACK: {
        if ("layout/item_audio_track_0".equals(tag)) {
          return new ItemAudioTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALENDAREVENT: {
        if ("layout/item_calendar_event_0".equals(tag)) {
          return new ItemCalendarEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAININCOMPONENT: {
        if ("layout/item_chain_in_component_0".equals(tag)) {
          return new ItemChainInComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chain_in_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIMENSION: {
        if ("layout/item_dimension_0".equals(tag)) {
          return new ItemDimensionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dimension is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILEATTACHMENT: {
        if ("layout/item_file_attachment_0".equals(tag)) {
          return new ItemFileAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISSUE: {
        if ("layout/item_issue_0".equals(tag)) {
          return new ItemIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEASURE: {
        if ("layout/item_measure_0".equals(tag)) {
          return new ItemMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOATTACHMENTPICKER: {
        if ("layout/item_photo_attachment_picker_0".equals(tag)) {
          return new ItemPhotoAttachmentPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_attachment_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKERCOMPONENT: {
        if ("layout/item_picker_component_0".equals(tag)) {
          return new ItemPickerComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picker_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKERPHOTOCOMPONENT: {
        if ("layout/item_picker_photo_component_0".equals(tag)) {
          return new ItemPickerPhotoComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picker_photo_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKERSQUARECOMPONENT: {
        if ("layout/item_picker_square_component_0".equals(tag)) {
          return new ItemPickerSquareComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picker_square_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREJECTIONREASON: {
        if ("layout/item_rejection_reason_0".equals(tag)) {
          return new ItemRejectionReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rejection_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLECHOICEPHOTOCOMPONENT: {
        if ("layout/item_single_choice_photo_component_0".equals(tag)) {
          return new ItemSingleChoicePhotoComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_choice_photo_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATUS: {
        if ("layout/item_status_0".equals(tag)) {
          return new ItemStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTISSUEHISTORY: {
        if ("layout/item_support_issue_history_0".equals(tag)) {
          return new ItemSupportIssueHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_support_issue_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASK: {
        if ("layout/item_task_0".equals(tag)) {
          return new ItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKCHAIN: {
        if ("layout/item_task_chain_0".equals(tag)) {
          return new ItemTaskChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKQUESTION: {
        if ("layout/item_task_question_0".equals(tag)) {
          return new ItemTaskQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_question is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEM: {
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEMSEARCH: {
        if ("layout/menu_item_search_0".equals(tag)) {
          return new MenuItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_search is invalid. Received: " + tag);
      }
      // The layout's resource name is toolbar, so its expected tag is "layout/toolbar_0". As in
      // every other case, the match is case-sensitive and exact.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // Case for internal id 96, the highest one. A view tagged "layout/validation_check_0" builds
      // ValidationCheckBindingImpl.
      case  LAYOUT_VALIDATIONCHECK: {
        if ("layout/validation_check_0".equals(tag)) {
          return new ValidationCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for validation_check is invalid. Received: " + tag);
      }
    }
    // Reached when internalId has no case in this switch. An example is an id of 97 that was added
    // to the constants and the lookup table but not given a case here.
    return null;
  }

  /**
   * Looks up the binding for a single root view. It turns the resource id into an internal id,
   * requires a non-null view tag, picks one of the two switch methods by range, and returns
   * whatever that method gives. Layouts not in INTERNAL_LAYOUT_ID_LOOKUP return null without the
   * view being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, which is why internal ids start at 1.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip reading the tag, so a view with no tag causes an exception only for
    // layouts this mapper knows.
    if(internalId > 0) {
      // The tag is read once here and passed down, so each switch method compares against the same
      // value without reading the view again.
      Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException, while a wrong tag throws
      // IllegalArgumentException inside the switch methods. The exception type therefore tells the
      // two failures apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into blocks of fifty. Id 1 gives 0 / 50 = 0, id 50 gives
      // 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 96 gives 95 / 50 = 1. Subtracting 1 first is
      // what keeps id 50 in block 0; without it, 50 / 50 would be 1 and id 50 would go to the
      // method that has no case for it.
      int result = (internalId - 1) / 50;
      // Only blocks 0 and 1 have a case. With 96 ids the quotient never goes above 1, and any
      // larger block number would skip both cases and reach the final return null.
      switch(result) {
        case 0: {
          // Block 0, internal ids 1 to 50. The component is passed through unchanged to the
          // binding constructor.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Block 1, internal ids 51 to 96.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null is returned for layout ids missing from the table and for block numbers with no case.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. It returns null for a null or empty
   * array and for unknown layout ids. For a known layout it still requires the first view to carry
   * a tag, then reaches an empty switch, so known layouts end in null as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read below, so an empty array returns null instead of
    // throwing an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view version: 0 means the layout is unknown.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the tags of the other views are not examined.
      Object tag = views[0].getTag();
      // As in the single-view version, a missing tag on the first view throws a RuntimeException
      // for any layout this mapper knows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so control always moves on to the return null after it.
      switch(internalId) {
      }
      return null;
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, using the InnerLayoutIdLookup map. A
   * null tag returns 0 without the map being touched, and an unknown tag also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the value Android uses for "no resource", so callers can tell that the tag belongs to
      // no known layout.
      return 0;
    }
    // The first read of InnerLayoutIdLookup loads that class and runs its static block, so the map
    // is filled only once it is needed. Both "layout/fragment_calendar_0" and
    // "layout-land/fragment_calendar_0" return the same R.layout.fragment_calendar id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers. Checking for null before unboxing avoids a
    // NullPointerException for a tag that is not a key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable number to its name through InnerBrLookup. SparseArray.get returns null
   * for a number that was never put, so an unknown id gives null rather than an exception. For
   * example, 3 gives "item", 6 gives "toolbarType" and 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is passed back unchanged, null included; callers must accept a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult besides this one. Here that is a single new instance of the
   * library's baseAdapters DataBinderMapperImpl.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized to the one entry added below. A new list is built on every call, so callers can change
    // it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the library class has the same simple name, DataBinderMapperImpl, as
    // this class. A plain name here would refer to this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on the first read of sKeys. The variable-name table is
   * therefore only built when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Seven entries fill numbers 0 to 6, which fits within the initial capacity of 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Number 0 is stored under the name "_all". Numbers 1 to 6 each map to one variable name,
      // such as "item" or "viewmodel".
      sKeys.put(0, "_all");
      sKeys.put(1, "parent");
      // Names are stored exactly as written, mixed case included, such as "componentItem" and
      // "toolbarType". Callers comparing names get no case folding.
      sKeys.put(2, "componentItem");
      sKeys.put(3, "item");
      sKeys.put(4, "viewmodel");
      sKeys.put(5, "icon");
      sKeys.put(6, "toolbarType");
    }
  }

  /**
   * Holder class for the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is loaded
   * on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 97 matches the number of tag strings put below: one per layout, plus
     * the extra landscape tag for fragment_calendar.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Keys must match the strings tested in the switch methods exactly. If getLayoutId returned
      // an id for a tag that the switch then rejects, getDataBinder would throw for that view.
      sKeys.put("layout/activity_esia_0", R.layout.activity_esia);
      sKeys.put("layout/activity_filters_0", R.layout.activity_filters);
      sKeys.put("layout/activity_fullscreen_checkin_0", R.layout.activity_fullscreen_checkin);
      sKeys.put("layout/activity_fullscreen_gallery_0", R.layout.activity_fullscreen_gallery);
      sKeys.put("layout/activity_fullscreen_polygon_0", R.layout.activity_fullscreen_polygon);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_profile_pick_position_0", R.layout.activity_profile_pick_position);
      sKeys.put("layout/activity_selfie_0", R.layout.activity_selfie);
      sKeys.put("layout/activity_sier_0", R.layout.activity_sier);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_task_details_0", R.layout.activity_task_details);
      sKeys.put("layout/activity_task_progress_0", R.layout.activity_task_progress);
      sKeys.put("layout/base_item_list_0", R.layout.base_item_list);
      sKeys.put("layout/component_header_0", R.layout.component_header);
      sKeys.put("layout/dialog_fragment_choose_day_calendar_0", R.layout.dialog_fragment_choose_day_calendar);
      sKeys.put("layout/dialog_fragment_create_event_0", R.layout.dialog_fragment_create_event);
      sKeys.put("layout/dialog_fragment_day_planning_0", R.layout.dialog_fragment_day_planning);
      sKeys.put("layout/dialog_fragment_day_tasks_0", R.layout.dialog_fragment_day_tasks);
      sKeys.put("layout/dialog_fragment_planning_settings_0", R.layout.dialog_fragment_planning_settings);
      sKeys.put("layout/dialog_fragmet_choose_date_0", R.layout.dialog_fragmet_choose_date);
      sKeys.put("layout/dialog_statuses_0", R.layout.dialog_statuses);
      sKeys.put("layout/fragment_audio_component_0", R.layout.fragment_audio_component);
      // A second key for the same layout id; a HashMap lets several keys share one value. This
      // entry is what lets a landscape-tagged view resolve to fragment_calendar, which
      // getDataBinder then builds as FragmentCalendarBindingLandImpl.
      sKeys.put("layout-land/fragment_calendar_0", R.layout.fragment_calendar);
      // Default counterpart of the landscape key above; both return the same resource id.
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_calendar_component_0", R.layout.fragment_calendar_component);
      sKeys.put("layout/fragment_chain_manager_component_0", R.layout.fragment_chain_manager_component);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_checkin_component_0", R.layout.fragment_checkin_component);
      sKeys.put("layout/fragment_code_scan_component_0", R.layout.fragment_code_scan_component);
      sKeys.put("layout/fragment_component_multi_choice_0", R.layout.fragment_component_multi_choice);
      sKeys.put("layout/fragment_component_multi_choice_photo_0", R.layout.fragment_component_multi_choice_photo);
      sKeys.put("layout/fragment_component_polygon_0", R.layout.fragment_component_polygon);
      sKeys.put("layout/fragment_component_single_choice_0", R.layout.fragment_component_single_choice);
      sKeys.put("layout/fragment_component_single_choice_photo_0", R.layout.fragment_component_single_choice_photo);
      sKeys.put("layout/fragment_component_video_0", R.layout.fragment_component_video);
      sKeys.put("layout/fragment_create_issue_0", R.layout.fragment_create_issue);
      sKeys.put("layout/fragment_float_component_0", R.layout.fragment_float_component);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallery_component_0", R.layout.fragment_gallery_component);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_int_component_0", R.layout.fragment_int_component);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_opened_tasks_0", R.layout.fragment_opened_tasks);
      sKeys.put("layout/fragment_paper_template_0", R.layout.fragment_paper_template);
      sKeys.put("layout/fragment_paper_template_login_0", R.layout.fragment_paper_template_login);
      sKeys.put("layout/fragment_planning_0", R.layout.fragment_planning);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rejection_reason_dialog_0", R.layout.fragment_rejection_reason_dialog);
      sKeys.put("layout/fragment_responce_0", R.layout.fragment_responce);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_string_component_0", R.layout.fragment_string_component);
      sKeys.put("layout/fragment_support_0", R.layout.fragment_support);
      sKeys.put("layout/fragment_task_components_0", R.layout.fragment_task_components);
      sKeys.put("layout/fragment_task_details_0", R.layout.fragment_task_details);
      sKeys.put("layout/fragment_task_questions_0", R.layout.fragment_task_questions);
      sKeys.put("layout/fragment_tasks_executed_0", R.layout.fragment_tasks_executed);
      sKeys.put("layout/fragment_tasks_executed_root_0", R.layout.fragment_tasks_executed_root);
      sKeys.put("layout/fragment_tasks_progress_list_0", R.layout.fragment_tasks_progress_list);
      sKeys.put("layout/fragment_tasks_progress_map_0", R.layout.fragment_tasks_progress_map);
      sKeys.put("layout/fragment_tests_0", R.layout.fragment_tests);
      sKeys.put("layout/fragment_tests_page_0", R.layout.fragment_tests_page);
      sKeys.put("layout/fragment_track_component_0", R.layout.fragment_track_component);
      sKeys.put("layout/fragment_unplanned_0", R.layout.fragment_unplanned);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_view_issue_0", R.layout.fragment_view_issue);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_write_track_component_0", R.layout.fragment_write_track_component);
      sKeys.put("layout/grid_item_0", R.layout.grid_item);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
      sKeys.put("layout/item_attachment_file_0", R.layout.item_attachment_file);
      sKeys.put("layout/item_audio_track_0", R.layout.item_audio_track);
      sKeys.put("layout/item_calendar_event_0", R.layout.item_calendar_event);
      sKeys.put("layout/item_chain_in_component_0", R.layout.item_chain_in_component);
      sKeys.put("layout/item_dimension_0", R.layout.item_dimension);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_file_attachment_0", R.layout.item_file_attachment);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_issue_0", R.layout.item_issue);
      sKeys.put("layout/item_measure_0", R.layout.item_measure);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_photo_attachment_picker_0", R.layout.item_photo_attachment_picker);
      sKeys.put("layout/item_picker_component_0", R.layout.item_picker_component);
      sKeys.put("layout/item_picker_photo_component_0", R.layout.item_picker_photo_component);
      sKeys.put("layout/item_picker_square_component_0", R.layout.item_picker_square_component);
      sKeys.put("layout/item_rejection_reason_0", R.layout.item_rejection_reason);
      sKeys.put("layout/item_single_choice_photo_component_0", R.layout.item_single_choice_photo_component);
      sKeys.put("layout/item_status_0", R.layout.item_status);
      sKeys.put("layout/item_support_issue_history_0", R.layout.item_support_issue_history);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_task_chain_0", R.layout.item_task_chain);
      sKeys.put("layout/item_task_question_0", R.layout.item_task_question);
      sKeys.put("layout/menu_item_0", R.layout.menu_item);
      sKeys.put("layout/menu_item_search_0", R.layout.menu_item_search);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      // Last of the 97 tags. Through R.layout.validation_check it leads to internal id 96.
      sKeys.put("layout/validation_check_0", R.layout.validation_check);
    }
  }
}
