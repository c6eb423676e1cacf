/*
 * Fixed view resource IDs as literal integers, such as the empty view, pull-to-refresh layout and
 * more-progress indicator, plus IDs named for sides and for inset or overlay styles. They are
 * valid only while the build's generated resource table keeps these values.
 */
package app.ui.recycler;

public final class ViewIds {
    public static final int empty = 2131230797;
    public static final int ptr_layout = 2131230894;
    public static final int more_progress = 2131230861;
    public static final int pull_out = 2131230895;
    public static final int lay_down = 2131230846;
    public static final int right = 2131230907;
    public static final int top = 2131230971;
    public static final int bottom = 2131230760;
    public static final int left = 2131230847;
    public static final int insideInset = 2131230831;
    public static final int outsideInset = 2131230880;
    public static final int insideOverlay = 2131230832;
    public static final int outsideOverlay = 2131230881;
    public static final int item_touch_helper_previous_elevation = 2131230843;
    public static final int recyclerview_swipe = 2131230906;
}
