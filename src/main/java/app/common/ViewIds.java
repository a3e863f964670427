/*
 * Re-exports the app's view-id resource values as same-named static int constants, so code in
 * app.common can write ViewIds.X in place of app.R.id.X. Each field is assigned once from the
 * app.R.id field of the identical name and, being final, is never reassigned, so the two always
 * hold the same int. The class has no methods and keeps no other state, and no code here needs an
 * instance. All-capital names come first, then the lowercase-led names in case-sensitive ASCII
 * order.
 */
package app.common;

/**
 * Every field reads app.R.id directly, so deleting or renaming an id in the resources makes the
 * matching initializer fail to compile until the field here is renamed or removed too. The values
 * are plain ints, so the compiler cannot catch one id being passed where another is meant; a
 * seekbar id and a button id have the same Java type.
 */
public final class ViewIds {

    /**
     * Capitalised names sort ahead of every lowercase-led name because ASCII capitals run from 65
     * to 90 and lowercase letters from 97 to 122. Java names are case-sensitive, so ADD here and
     * add in the lowercase block are two separate fields, each bound to its own app.R.id entry;
     * using one in place of the other targets a different id.
     */
    public static final int ADD = app.R.id.ADD;
    /**
     * ALT, CTRL, FUNCTION, META, SHIFT and SYM are view-id ints copied from app.R.id like every
     * other field here; nothing in this class connects them to KeyEvent meta-state flags, so their
     * values cannot be combined with or tested against those flags.
     */
    public static final int ALT = app.R.id.ALT;

    /**
     * bgframe stands inside the capitalised block although its lowercase first letter (98) would
     * sort it after XOR (88); a field's place in the class has no effect on its value, but a
     * reader scanning the lowercase block for it will not find it there.
     */
    public static final int bgframe = app.R.id.bgframe;

    /**
     * BOTTOM_END, BOTTOM_START and, further down, TOP_START and TOP_END hold resource ids only;
     * this class gives them no layout or gravity meaning.
     */
    public static final int BOTTOM_END = app.R.id.BOTTOM_END;
    public static final int BOTTOM_START = app.R.id.BOTTOM_START;
    /**
     * CLEAR, DARKEN, the DST and SRC families, LIGHTEN, MULTIPLY, OVERLAY, SCREEN and XOR share
     * their names with PorterDuff.Mode constants, yet these fields are resource ids from app.R.id,
     * not enum values or ordinals, so passing one where a blend mode is expected gives an
     * unrelated number.
     */
    public static final int CLEAR = app.R.id.CLEAR;
    public static final int CTRL = app.R.id.CTRL;
    public static final int DARKEN = app.R.id.DARKEN;
    public static final int DST = app.R.id.DST;
    public static final int DST_ATOP = app.R.id.DST_ATOP;
    public static final int DST_IN = app.R.id.DST_IN;
    public static final int DST_OUT = app.R.id.DST_OUT;
    public static final int DST_OVER = app.R.id.DST_OVER;
    public static final int FUNCTION = app.R.id.FUNCTION;
    public static final int LIGHTEN = app.R.id.LIGHTEN;
    public static final int META = app.R.id.META;
    /**
     * MULTIPLY has a lowercase twin, multiply, and SCREEN likewise has screen; each pair is two
     * fields bound to two different app.R.id entries.
     */
    public static final int MULTIPLY = app.R.id.MULTIPLY;
    /**
     * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are, like their neighbours, only copies of
     * resource ids.
     */
    public static final int NO_DEBUG = app.R.id.NO_DEBUG;
    public static final int OVERLAY = app.R.id.OVERLAY;
    public static final int SCREEN = app.R.id.SCREEN;
    public static final int SHIFT = app.R.id.SHIFT;
    public static final int SHOW_ALL = app.R.id.SHOW_ALL;
    public static final int SHOW_PATH = app.R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = app.R.id.SHOW_PROGRESS;
    /**
     * SRC_ATOP, SRC_IN and SRC_OVER each have a lowercase counterpart (src_atop, src_in, src_over)
     * in the lowercase block; the names differ only in case and the fields read different app.R.id
     * entries.
     */
    public static final int SRC = app.R.id.SRC;
    public static final int SRC_ATOP = app.R.id.SRC_ATOP;
    public static final int SRC_IN = app.R.id.SRC_IN;
    public static final int SRC_OUT = app.R.id.SRC_OUT;
    public static final int SRC_OVER = app.R.id.SRC_OVER;
    public static final int SYM = app.R.id.SYM;
    public static final int TOP_END = app.R.id.TOP_END;
    public static final int TOP_START = app.R.id.TOP_START;
    public static final int XOR = app.R.id.XOR;

    /**
     * The lowercase-led block begins here and follows case-sensitive ASCII order: for example
     * adLayout comes before adView, which comes before add, because 'L' is 76, 'V' is 86 and 'd'
     * is 100. A new field keeps the order only if it is placed by the same character-code
     * comparison.
     */
    public static final int accelerate = app.R.id.accelerate;
    public static final int accessibility_action_clickable_span = app.R.id.accessibility_action_clickable_span;
    /**
     * The 32 accessibility_custom_action fields, suffixes 0 through 31, are ordered by string, not
     * by number, so 10 to 19 sit between 1 and 2: "10" precedes "2" because '1' is 49 and '2' is
     * 50. By that rule a suffix 32 would go after 31 and before 4.
     */
    public static final int accessibility_custom_action_0 = app.R.id.accessibility_custom_action_0;

    public static final int accessibility_custom_action_1 = app.R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = app.R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = app.R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = app.R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = app.R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = app.R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = app.R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = app.R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = app.R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = app.R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = app.R.id.accessibility_custom_action_19;
    public static final int accessibility_custom_action_2 = app.R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = app.R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = app.R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = app.R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = app.R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = app.R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = app.R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = app.R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = app.R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = app.R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = app.R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = app.R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = app.R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = app.R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = app.R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = app.R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = app.R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = app.R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = app.R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = app.R.id.accessibility_custom_action_9;
    /**
     * Names sharing a prefix put the shortest first: action_bar precedes
     * action_bar_activity_content, and every action_bar_ name precedes action_container because
     * '_' (95) is lower than 'c' (99) is false at that position only after "action_" where 'b'
     * (98) < 'c' (99) decides.
     */
    public static final int action_bar = app.R.id.action_bar;
    public static final int action_bar_activity_content = app.R.id.action_bar_activity_content;
    public static final int action_bar_container = app.R.id.action_bar_container;
    public static final int action_bar_root = app.R.id.action_bar_root;
    public static final int action_bar_spinner = app.R.id.action_bar_spinner;
    public static final int action_bar_subtitle = app.R.id.action_bar_subtitle;
    public static final int action_bar_title = app.R.id.action_bar_title;
    public static final int action_container = app.R.id.action_container;
    public static final int action_context_bar = app.R.id.action_context_bar;
    public static final int action_divider = app.R.id.action_divider;
    public static final int action_image = app.R.id.action_image;
    public static final int action_menu_divider = app.R.id.action_menu_divider;
    public static final int action_menu_presenter = app.R.id.action_menu_presenter;
    public static final int action_mode_bar = app.R.id.action_mode_bar;
    public static final int action_mode_bar_stub = app.R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = app.R.id.action_mode_close_button;
    public static final int action_text = app.R.id.action_text;
    public static final int actions = app.R.id.actions;
    public static final int activity_chooser_view_content = app.R.id.activity_chooser_view_content;
    /**
     * adLayout, adView, adloadinglayout and adtitlelayout are four distinct ids despite the shared
     * "ad" start; their mixed capitalisation must be kept exactly, since each field name has to
     * match its app.R.id name.
     */
    public static final int adLayout = app.R.id.adLayout;
    public static final int adView = app.R.id.adView;
    /**
     * The lowercase add is separate from the capitalised ADD at the top of the class; both copy
     * different entries of app.R.id.
     */
    public static final int add = app.R.id.add;
    public static final int addtextBtn = app.R.id.addtextBtn;
    public static final int adloadinglayout = app.R.id.adloadinglayout;
    public static final int adtitlelayout = app.R.id.adtitlelayout;
    /**
     * The RecyclerView suffix is spelled two ways across the ids: albumRecyclerview,
     * colorsRecyclerview, fontsRecyclerview, frameRecyclerview, stickerRecyclerview and
     * stylesRecyclerview use a lowercase v, while appsRecyclerView and framesRecyclerView use a
     * capital V. Each field name here mirrors the resource spelling, so the exact form must be
     * used when referring to one.
     */
    public static final int albumRecyclerview = app.R.id.albumRecyclerview;
    public static final int alertTitle = app.R.id.alertTitle;
    public static final int aligned = app.R.id.aligned;
    public static final int all = app.R.id.all;
    public static final int always = app.R.id.always;
    public static final int animateToEnd = app.R.id.animateToEnd;
    public static final int animateToStart = app.R.id.animateToStart;
    public static final int appicon = app.R.id.appicon;
    public static final int appitem = app.R.id.appitem;
    public static final int appname = app.R.id.appname;
    public static final int appsRecyclerView = app.R.id.appsRecyclerView;
    public static final int asConfigured = app.R.id.asConfigured;
    public static final int async = app.R.id.async;
    public static final int auto = app.R.id.auto;
    public static final int autoComplete = app.R.id.autoComplete;
    public static final int autoCompleteToEnd = app.R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = app.R.id.autoCompleteToStart;
    public static final int backButton = app.R.id.backButton;
    public static final int barrier = app.R.id.barrier;
    public static final int baseline = app.R.id.baseline;
    public static final int beginOnFirstDraw = app.R.id.beginOnFirstDraw;
    public static final int beginning = app.R.id.beginning;
    public static final int blocking = app.R.id.blocking;
    public static final int bottom = app.R.id.bottom;
    public static final int bounce = app.R.id.bounce;
    /**
     * brightBtn, brightness_Layout and brightseekbar are three separate ids; the capital L in
     * brightness_Layout is part of the name, as in edittext_Layout and frames_Layout.
     */
    public static final int brightBtn = app.R.id.brightBtn;
    public static final int brightness_Layout = app.R.id.brightness_Layout;
    public static final int brightseekbar = app.R.id.brightseekbar;
    public static final int browser_actions_header_text = app.R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = app.R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = app.R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = app.R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = app.R.id.browser_actions_menu_view;
    /**
     * The "btn" ending appears in lowercase in brushbtn, camerabtn, cleanbtn, erasebtn and
     * gallerybtn, while other ids use "Btn"; the field must be written with the same case as its
     * resource.
     */
    public static final int brushbtn = app.R.id.brushbtn;
    public static final int buttonPanel = app.R.id.buttonPanel;
    public static final int buttonslayout = app.R.id.buttonslayout;
    public static final int cache_measures = app.R.id.cache_measures;
    /**
     * cameraBtn and camerabtn differ only in the case of one letter and are two fields bound to
     * two app.R.id entries; cameraBtn sorts first because 'B' is 66 and 'b' is 98. galleryBtn and
     * gallerybtn form the same kind of pair.
     */
    public static final int cameraBtn = app.R.id.cameraBtn;
    public static final int camerabtn = app.R.id.camerabtn;
    public static final int cancel_button = app.R.id.cancel_button;
    public static final int center = app.R.id.center;
    public static final int center_horizontal = app.R.id.center_horizontal;
    public static final int center_vertical = app.R.id.center_vertical;
    public static final int chain = app.R.id.chain;
    public static final int chains = app.R.id.chains;
    public static final int checkbox = app.R.id.checkbox;
    public static final int checked = app.R.id.checked;
    /**
     * chip, chip1, chip2, chip3 and chip_group run in that order because the shorter name comes
     * first and digits (49 to 51) are below '_' (95).
     */
    public static final int chip = app.R.id.chip;
    public static final int chip1 = app.R.id.chip1;
    public static final int chip2 = app.R.id.chip2;
    public static final int chip3 = app.R.id.chip3;
    public static final int chip_group = app.R.id.chip_group;
    public static final int chronometer = app.R.id.chronometer;
    public static final int cleanbtn = app.R.id.cleanbtn;
    public static final int clear_text = app.R.id.clear_text;
    public static final int clip_horizontal = app.R.id.clip_horizontal;
    public static final int clip_vertical = app.R.id.clip_vertical;
    public static final int collapseActionView = app.R.id.collapseActionView;
    /**
     * color_item_imgv precedes colors because '_' (95) is below 's' (115); colorsRecyclerview then
     * follows colors as the longer name with the same prefix.
     */
    public static final int color_item_imgv = app.R.id.color_item_imgv;
    public static final int colors = app.R.id.colors;
    public static final int colorsRecyclerview = app.R.id.colorsRecyclerview;
    public static final int confirm_button = app.R.id.confirm_button;
    public static final int container = app.R.id.container;
    public static final int content = app.R.id.content;
    public static final int contentPanel = app.R.id.contentPanel;
    /**
     * contrastseekbar, together with brightseekbar and saturationseekbar, is a separate id; this
     * class records nothing about how their views relate.
     */
    public static final int contrastseekbar = app.R.id.contrastseekbar;
    public static final int coordinator = app.R.id.coordinator;
    public static final int cos = app.R.id.cos;
    public static final int custom = app.R.id.custom;
    public static final int customPanel = app.R.id.customPanel;
    public static final int cut = app.R.id.cut;
    public static final int date_picker_actions = app.R.id.date_picker_actions;
    public static final int decelerate = app.R.id.decelerate;
    public static final int decelerateAndComplete = app.R.id.decelerateAndComplete;
    public static final int decor_content_parent = app.R.id.decor_content_parent;
    public static final int default_activity_button = app.R.id.default_activity_button;
    public static final int delete_img = app.R.id.delete_img;
    public static final int deltaRelative = app.R.id.deltaRelative;
    public static final int dependency_ordering = app.R.id.dependency_ordering;
    public static final int design_bottom_sheet = app.R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = app.R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = app.R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = app.R.id.design_menu_item_text;
    public static final int design_navigation_view = app.R.id.design_navigation_view;
    public static final int dialog_button = app.R.id.dialog_button;
    public static final int dimensions = app.R.id.dimensions;
    public static final int direct = app.R.id.direct;
    public static final int disableHome = app.R.id.disableHome;
    public static final int disablePostScroll = app.R.id.disablePostScroll;
    public static final int disableScroll = app.R.id.disableScroll;
    public static final int display = app.R.id.display;
    public static final int done = app.R.id.done;
    /**
     * done and doneBtn are two ids; doneBtn comes after done only because it is the longer name
     * with the same prefix.
     */
    public static final int doneBtn = app.R.id.doneBtn;
    public static final int dragDown = app.R.id.dragDown;
    public static final int dragEnd = app.R.id.dragEnd;
    public static final int dragLeft = app.R.id.dragLeft;
    public static final int dragRight = app.R.id.dragRight;
    public static final int dragStart = app.R.id.dragStart;
    public static final int dragUp = app.R.id.dragUp;
    public static final int drawstyleLayout = app.R.id.drawstyleLayout;
    public static final int dropdown_menu = app.R.id.dropdown_menu;
    /**
     * drwingView is used exactly as spelled; the field name must match the resource id name for
     * the initializer to compile.
     */
    public static final int drwingView = app.R.id.drwingView;
    public static final int easeIn = app.R.id.easeIn;
    public static final int easeInOut = app.R.id.easeInOut;
    public static final int easeOut = app.R.id.easeOut;
    public static final int edit_query = app.R.id.edit_query;
    /**
     * edittextForText sorts before edittext_Layout because 'F' (70) is below '_' (95).
     */
    public static final int edittextForText = app.R.id.edittextForText;
    public static final int edittext_Layout = app.R.id.edittext_Layout;
    public static final int end = app.R.id.end;
    public static final int enterAlways = app.R.id.enterAlways;
    public static final int enterAlwaysCollapsed = app.R.id.enterAlwaysCollapsed;
    public static final int erasebtn = app.R.id.erasebtn;
    public static final int exitUntilCollapsed = app.R.id.exitUntilCollapsed;
    /**
     * exitbuttonlayout and exitlayout are distinct ids with no relation expressed in this class.
     */
    public static final int exitbuttonlayout = app.R.id.exitbuttonlayout;
    public static final int exitlayout = app.R.id.exitlayout;
    public static final int expand_activities_button = app.R.id.expand_activities_button;
    public static final int expanded_menu = app.R.id.expanded_menu;
    public static final int facebookshare = app.R.id.facebookshare;
    public static final int fade = app.R.id.fade;
    public static final int feedbackedit = app.R.id.feedbackedit;
    public static final int fileloc = app.R.id.fileloc;
    public static final int fill = app.R.id.fill;
    public static final int fill_horizontal = app.R.id.fill_horizontal;
    public static final int fill_vertical = app.R.id.fill_vertical;
    public static final int filled = app.R.id.filled;
    public static final int fitToContents = app.R.id.fitToContents;
    public static final int fixed = app.R.id.fixed;
    public static final int flip = app.R.id.flip;
    public static final int floating = app.R.id.floating;
    /**
     * fonts, fontsItemTextv and fontsRecyclerview follow one another since 'I' (73) is below 'R'
     * (82).
     */
    public static final int fonts = app.R.id.fonts;
    public static final int fontsItemTextv = app.R.id.fontsItemTextv;
    public static final int fontsRecyclerview = app.R.id.fontsRecyclerview;
    public static final int forever = app.R.id.forever;
    public static final int fragment_container_view_tag = app.R.id.fragment_container_view_tag;
    /**
     * The frame family shows the ordering rule in full: frame, then frameBtn ('B' 66),
     * frameRecyclerview ('R' 82), frameitem ('i' 105), framelayout ('l' 108), then the frames
     * names ('s' 115), where framesRecyclerView precedes frames_Layout because 'R' (82) is below
     * '_' (95).
     */
    public static final int frame = app.R.id.frame;
    public static final int frameBtn = app.R.id.frameBtn;
    public static final int frameRecyclerview = app.R.id.frameRecyclerview;
    public static final int frameitem = app.R.id.frameitem;
    public static final int framelayout = app.R.id.framelayout;
    public static final int framesRecyclerView = app.R.id.framesRecyclerView;
    public static final int frames_Layout = app.R.id.frames_Layout;
    /**
     * galleryBtn and gallerybtn are separate ids that differ only by letter case, in the same way
     * as cameraBtn and camerabtn.
     */
    public static final int galleryBtn = app.R.id.galleryBtn;
    public static final int gallerybtn = app.R.id.gallerybtn;
    public static final int ghost_view = app.R.id.ghost_view;
    public static final int ghost_view_holder = app.R.id.ghost_view_holder;
    public static final int glide_custom_view_target_tag = app.R.id.glide_custom_view_target_tag;
    public static final int gone = app.R.id.gone;
    public static final int graph = app.R.id.graph;
    public static final int graph_wrap = app.R.id.graph_wrap;
    public static final int group_divider = app.R.id.group_divider;
    public static final int grouping = app.R.id.grouping;
    public static final int groups = app.R.id.groups;
    public static final int hideable = app.R.id.hideable;
    public static final int home = app.R.id.home;
    public static final int homeAsUp = app.R.id.homeAsUp;
    public static final int honorRequest = app.R.id.honorRequest;
    public static final int icon = app.R.id.icon;
    public static final int icon_group = app.R.id.icon_group;
    public static final int ifRoom = app.R.id.ifRoom;
    public static final int ignore = app.R.id.ignore;
    public static final int ignoreRequest = app.R.id.ignoreRequest;
    public static final int image = app.R.id.image;
    public static final int img_edit_layout = app.R.id.img_edit_layout;
    public static final int info = app.R.id.info;
    public static final int invisible = app.R.id.invisible;
    public static final int italic = app.R.id.italic;
    public static final int item_touch_helper_previous_elevation = app.R.id.item_touch_helper_previous_elevation;
    public static final int jumpToEnd = app.R.id.jumpToEnd;
    public static final int jumpToStart = app.R.id.jumpToStart;
    public static final int labeled = app.R.id.labeled;
    public static final int largeLabel = app.R.id.largeLabel;
    public static final int layout = app.R.id.layout;
    public static final int layoutforsaving = app.R.id.layoutforsaving;
    public static final int left = app.R.id.left;
    public static final int likeusBtn = app.R.id.likeusBtn;
    /**
     * line1 and line3 are two independent ids; nothing here numbers them in sequence.
     */
    public static final int line1 = app.R.id.line1;
    public static final int line3 = app.R.id.line3;
    public static final int linear = app.R.id.linear;
    public static final int listMode = app.R.id.listMode;
    public static final int list_item = app.R.id.list_item;
    public static final int mainlayout = app.R.id.mainlayout;
    public static final int masked = app.R.id.masked;
    public static final int message = app.R.id.message;
    public static final int middle = app.R.id.middle;
    public static final int mini = app.R.id.mini;
    public static final int month_grid = app.R.id.month_grid;
    public static final int month_navigation_bar = app.R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = app.R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = app.R.id.month_navigation_next;
    public static final int month_navigation_previous = app.R.id.month_navigation_previous;
    public static final int month_title = app.R.id.month_title;
    public static final int motion_base = app.R.id.motion_base;
    /**
     * The mtrl_ fields are grouped purely by their shared prefix and then ordered by the next
     * differing character, so all mtrl_calendar_ names precede mtrl_card_ because 'l' (108) is
     * below 'r' (114).
     */
    public static final int mtrl_calendar_day_selector_frame = app.R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = app.R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = app.R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = app.R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = app.R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = app.R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = app.R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = app.R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = app.R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = app.R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = app.R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = app.R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = app.R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = app.R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = app.R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = app.R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = app.R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = app.R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = app.R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = app.R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = app.R.id.mtrl_picker_title_text;
    /**
     * multiply is the lowercase counterpart of MULTIPLY; the two fields copy different app.R.id
     * entries.
     */
    public static final int multiply = app.R.id.multiply;
    public static final int nameedit = app.R.id.nameedit;
    public static final int navigation_header_container = app.R.id.navigation_header_container;
    public static final int never = app.R.id.never;
    public static final int no = app.R.id.no;
    public static final int noScroll = app.R.id.noScroll;
    public static final int none = app.R.id.none;
    public static final int normal = app.R.id.normal;
    public static final int notification_background = app.R.id.notification_background;
    public static final int notification_main_column = app.R.id.notification_main_column;
    public static final int notification_main_column_container = app.R.id.notification_main_column_container;
    public static final int off = app.R.id.off;
    public static final int on = app.R.id.on;
    public static final int outline = app.R.id.outline;
    public static final int packed = app.R.id.packed;
    public static final int parallax = app.R.id.parallax;
    public static final int parent = app.R.id.parent;
    public static final int parentPanel = app.R.id.parentPanel;
    public static final int parentRelative = app.R.id.parentRelative;
    public static final int parent_matrix = app.R.id.parent_matrix;
    public static final int password_toggle = app.R.id.password_toggle;
    public static final int path = app.R.id.path;
    public static final int pathRelative = app.R.id.pathRelative;
    public static final int peekHeight = app.R.id.peekHeight;
    public static final int percent = app.R.id.percent;
    /**
     * photo, photoBtn, photo_img and photolayout run in that order since 'B' (66) is below '_'
     * (95), which is below 'l' (108).
     */
    public static final int photo = app.R.id.photo;
    public static final int photoBtn = app.R.id.photoBtn;
    public static final int photo_img = app.R.id.photo_img;
    public static final int photolayout = app.R.id.photolayout;
    public static final int pin = app.R.id.pin;
    public static final int position = app.R.id.position;
    public static final int postLayout = app.R.id.postLayout;
    public static final int progress_circular = app.R.id.progress_circular;
    public static final int progress_horizontal = app.R.id.progress_horizontal;
    public static final int radio = app.R.id.radio;
    /**
     * ratingBtn and ratingBtnImg are two ids, one of four such pairs along with savedgalleryBtn,
     * shareBtn and startBtn and their Img partners; holding one does not give the other, each must
     * be read from its own field.
     */
    public static final int ratingBtn = app.R.id.ratingBtn;
    public static final int ratingBtnImg = app.R.id.ratingBtnImg;
    public static final int ratio = app.R.id.ratio;
    public static final int rectangles = app.R.id.rectangles;
    public static final int reverseSawtooth = app.R.id.reverseSawtooth;
    public static final int right = app.R.id.right;
    public static final int right_icon = app.R.id.right_icon;
    public static final int right_side = app.R.id.right_side;
    public static final int rotateLeft = app.R.id.rotateLeft;
    public static final int rotateRight = app.R.id.rotateRight;
    public static final int rounded = app.R.id.rounded;
    public static final int row_index_key = app.R.id.row_index_key;
    public static final int saturationseekbar = app.R.id.saturationseekbar;
    /**
     * save and its extensions come before savedgalleryBtn because '_' (95) is below 'd' (100).
     */
    public static final int save = app.R.id.save;
    public static final int save_non_transition_alpha = app.R.id.save_non_transition_alpha;
    public static final int save_overlay_view = app.R.id.save_overlay_view;
    public static final int savedgalleryBtn = app.R.id.savedgalleryBtn;
    public static final int savedgalleryBtnImg = app.R.id.savedgalleryBtnImg;
    public static final int sawtooth = app.R.id.sawtooth;
    public static final int scale = app.R.id.scale;
    /**
     * screen is the lowercase counterpart of SCREEN and maps a different app.R.id entry.
     */
    public static final int screen = app.R.id.screen;
    public static final int scroll = app.R.id.scroll;
    public static final int scrollIndicatorDown = app.R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = app.R.id.scrollIndicatorUp;
    public static final int scrollView = app.R.id.scrollView;
    public static final int scrollable = app.R.id.scrollable;
    public static final int search_badge = app.R.id.search_badge;
    public static final int search_bar = app.R.id.search_bar;
    public static final int search_button = app.R.id.search_button;
    public static final int search_close_btn = app.R.id.search_close_btn;
    public static final int search_edit_frame = app.R.id.search_edit_frame;
    public static final int search_go_btn = app.R.id.search_go_btn;
    public static final int search_mag_icon = app.R.id.search_mag_icon;
    public static final int search_plate = app.R.id.search_plate;
    public static final int search_src_text = app.R.id.search_src_text;
    public static final int search_voice_btn = app.R.id.search_voice_btn;
    public static final int select_dialog_listview = app.R.id.select_dialog_listview;
    public static final int selected = app.R.id.selected;
    /**
     * share, shareBtn, shareBtnImg and share_img are four ids; share_img follows shareBtnImg
     * because 'B' (66) is below '_' (95).
     */
    public static final int share = app.R.id.share;
    public static final int shareBtn = app.R.id.shareBtn;
    public static final int shareBtnImg = app.R.id.shareBtnImg;
    public static final int share_img = app.R.id.share_img;
    public static final int shortcut = app.R.id.shortcut;
    public static final int showCustom = app.R.id.showCustom;
    public static final int showHome = app.R.id.showHome;
    public static final int showTitle = app.R.id.showTitle;
    public static final int sin = app.R.id.sin;
    public static final int skipCollapsed = app.R.id.skipCollapsed;
    public static final int slide = app.R.id.slide;
    public static final int smallLabel = app.R.id.smallLabel;
    public static final int snackbar_action = app.R.id.snackbar_action;
    public static final int snackbar_text = app.R.id.snackbar_text;
    public static final int snap = app.R.id.snap;
    public static final int snapMargins = app.R.id.snapMargins;
    public static final int spacer = app.R.id.spacer;
    public static final int spline = app.R.id.spline;
    public static final int split_action_bar = app.R.id.split_action_bar;
    public static final int spread = app.R.id.spread;
    public static final int spread_inside = app.R.id.spread_inside;
    public static final int square = app.R.id.square;
    /**
     * src_atop, src_in and src_over are lowercase counterparts of SRC_ATOP, SRC_IN and SRC_OVER;
     * they copy different app.R.id entries, so swapping cases changes which id is used.
     */
    public static final int src_atop = app.R.id.src_atop;
    public static final int src_in = app.R.id.src_in;
    public static final int src_over = app.R.id.src_over;
    public static final int standard = app.R.id.standard;
    public static final int start = app.R.id.start;
    /**
     * startBtn, startBtnImg, startHorizontal and startVertical keep ASCII order: 'B' (66), then
     * 'H' (72), then 'V' (86).
     */
    public static final int startBtn = app.R.id.startBtn;
    public static final int startBtnImg = app.R.id.startBtnImg;
    public static final int startHorizontal = app.R.id.startHorizontal;
    public static final int startVertical = app.R.id.startVertical;
    public static final int staticLayout = app.R.id.staticLayout;
    public static final int staticPostLayout = app.R.id.staticPostLayout;
    /**
     * stickerBtn, stickerLayout, stickerRecyclerview and stickerview are separate ids; stickerview
     * comes last because the lowercase 'v' (118) outranks every capital.
     */
    public static final int stickerBtn = app.R.id.stickerBtn;
    public static final int stickerLayout = app.R.id.stickerLayout;
    public static final int stickerRecyclerview = app.R.id.stickerRecyclerview;
    public static final int stickerview = app.R.id.stickerview;
    public static final int stop = app.R.id.stop;
    public static final int stretch = app.R.id.stretch;
    public static final int styles = app.R.id.styles;
    public static final int stylesRecyclerview = app.R.id.stylesRecyclerview;
    public static final int submenuarrow = app.R.id.submenuarrow;
    public static final int submit = app.R.id.submit;
    public static final int submit_area = app.R.id.submit_area;
    public static final int tabMode = app.R.id.tabMode;
    /**
     * The tag_ fields are ordinary ids copied from app.R.id; this class does not say whether they
     * are set on views as ids or used as tag keys.
     */
    public static final int tag_accessibility_actions = app.R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = app.R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = app.R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = app.R.id.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable = app.R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group = app.R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = app.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = app.R.id.tag_unhandled_key_listeners;
    public static final int test_checkbox_android_button_tint = app.R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = app.R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = app.R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = app.R.id.test_radiobutton_app_button_tint;

    /**
     * The text family orders as text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle,
     * textStart, text_input_..., textinput_...: '2' is 50, 'E' 69, 'S' 83, '_' 95 and 'i' 105,
     * with textSpacer before textStart since 'p' (112) is below 't' (116).
     */
    public static final int text = app.R.id.text;
    public static final int text2 = app.R.id.text2;
    public static final int textEnd = app.R.id.textEnd;
    public static final int textSpacerNoButtons = app.R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = app.R.id.textSpacerNoTitle;
    public static final int textStart = app.R.id.textStart;
    public static final int text_input_end_icon = app.R.id.text_input_end_icon;
    public static final int text_input_start_icon = app.R.id.text_input_start_icon;
    public static final int textinput_counter = app.R.id.textinput_counter;
    public static final int textinput_error = app.R.id.textinput_error;
    public static final int textinput_helper_text = app.R.id.textinput_helper_text;
    public static final int textinput_placeholder = app.R.id.textinput_placeholder;
    public static final int textinput_prefix_text = app.R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = app.R.id.textinput_suffix_text;
    public static final int time = app.R.id.time;
    public static final int title = app.R.id.title;
    public static final int titleDividerNoCustom = app.R.id.titleDividerNoCustom;
    public static final int title_template = app.R.id.title_template;
    /**
     * titlelayout follows title_template because '_' (95) is below 'l' (108).
     */
    public static final int titlelayout = app.R.id.titlelayout;
    public static final int toggle = app.R.id.toggle;
    public static final int top = app.R.id.top;
    public static final int topPanel = app.R.id.topPanel;
    public static final int touch_outside = app.R.id.touch_outside;
    public static final int transitionToEnd = app.R.id.transitionToEnd;
    public static final int transitionToStart = app.R.id.transitionToStart;
    public static final int transition_current_scene = app.R.id.transition_current_scene;
    public static final int transition_layout_save = app.R.id.transition_layout_save;
    public static final int transition_position = app.R.id.transition_position;
    public static final int transition_scene_layoutid_cache = app.R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = app.R.id.transition_transform;
    public static final int triangle = app.R.id.triangle;
    public static final int unchecked = app.R.id.unchecked;
    public static final int uniform = app.R.id.uniform;
    public static final int unlabeled = app.R.id.unlabeled;
    public static final int up = app.R.id.up;
    public static final int useLogo = app.R.id.useLogo;
    public static final int view_offset_helper = app.R.id.view_offset_helper;
    public static final int visible = app.R.id.visible;
    public static final int visible_removing_fragment_view_tag = app.R.id.visible_removing_fragment_view_tag;
    /**
     * whatsappshare and facebookshare are ids like any other here; this class attaches no
     * behaviour to them.
     */
    public static final int whatsappshare = app.R.id.whatsappshare;
    public static final int withText = app.R.id.withText;
    public static final int withinBounds = app.R.id.withinBounds;
    public static final int wrap = app.R.id.wrap;
    public static final int wrap_content = app.R.id.wrap_content;
    public static final int yes = app.R.id.yes;
    /**
     * zero_corner_chip is the last field; a new lowercase name goes after it only if it sorts
     * higher by character codes, otherwise it belongs at its ASCII position earlier in the block.
     */
    public static final int zero_corner_chip = app.R.id.zero_corner_chip;
}
