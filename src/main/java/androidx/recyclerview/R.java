package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static int fastScrollEnabled = 2130903584;
    public static int fastScrollHorizontalThumbDrawable = 2130903585;
    public static int fastScrollHorizontalTrackDrawable = 2130903586;
    public static int fastScrollVerticalThumbDrawable = 2130903587;
    public static int fastScrollVerticalTrackDrawable = 2130903588;
    public static int layoutManager = 2130903780;
    public static int recyclerViewStyle = 2130904143;
    public static int reverseLayout = 2130904149;
    public static int spanCount = 2130904237;
    public static int stackFromEnd = 2130904252;

    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 2131103753;
    public static int fastscroll_margin = 2131103754;
    public static int fastscroll_minimum_range = 2131103755;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131103763;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131103764;
    public static int item_touch_helper_swipe_escape_velocity = 2131103765;

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 2131296602;

    private id() {}
  }

  public static final class styleable {
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130903584, 2130903585, 2130903586,
        2130903587, 2130903588, 2130903780, 2130904149, 2130904237, 2130904252};
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;

    private styleable() {}
  }
}
