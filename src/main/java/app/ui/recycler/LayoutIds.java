/*
 * Fixed layout resource IDs as literal integers, valid only while the build's generated resource
 * table keeps these values.
 */
package app.ui.recycler;

public final class LayoutIds {
    public static final int layout_progress = 2131427393;
    public static final int layout_progress_recyclerview = 2131427394;
    public static final int layout_more_progress = 2131427392;
    public static final int layout_recyclerview_verticalscroll = 2131427396;
    public static final int layout_recyclerview_horizontalscroll = 2131427395;
}
