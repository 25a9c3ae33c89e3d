/*
 * Holds integer ids for animation resources so other code can refer to them as AnimRes constants.
 * Most are literal compile-time constants. anim_fade_in and rotate_anim are copied from the
 * generated R.anim class when this class initializes, and translate_sort is also assigned there.
 * Because a static block assigns those three, they are not constant variables, so callers read
 * them at run time instead of inlining them.
 */
package app.res;

import com.dallavan.photoeditor.catface.R;

public final class AnimRes {
	/**
	 * A literal id is used exactly as written and does not follow later changes to the generated R
	 * ids, unlike the two read from R.anim.
	 */
	public static final int abc_fade_in = 0x7f010000;
	public static final int abc_fade_out = 0x7f010001;
	public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
	public static final int abc_popup_enter = 0x7f010003;
	public static final int abc_popup_exit = 0x7f010004;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
	public static final int abc_slide_in_bottom = 0x7f010006;
	public static final int abc_slide_in_top = 0x7f010007;
	public static final int abc_slide_out_bottom = 0x7f010008;
	public static final int abc_slide_out_top = 0x7f010009;
	public static final int abc_tooltip_enter = 0x7f01000a;
	public static final int abc_tooltip_exit = 0x7f01000b;
	/**
	 * This field is left blank here and filled from R.anim in the static block.
	 */
	public static final int anim_fade_in;
	public static final int anim_fade_out = 0x7f01000d;
	public static final int anim_scale_in = 0x7f01000f;
	public static final int anim_scale_out = 0x7f010010;
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010011;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010012;
	public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010013;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010014;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010015;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010016;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010017;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010018;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010019;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001a;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001b;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001c;
	public static final int design_bottom_sheet_slide_in = 0x7f01001d;
	public static final int design_bottom_sheet_slide_out = 0x7f01001e;
	public static final int design_snackbar_in = 0x7f01001f;
	public static final int design_snackbar_out = 0x7f010020;
	public static final int down_to_up = 0x7f010021;
	public static final int fragment_fast_out_extra_slow_in = 0x7f010028;
	public static final int mtrl_bottom_sheet_slide_in = 0x7f010029;
	public static final int mtrl_bottom_sheet_slide_out = 0x7f01002a;
	public static final int mtrl_card_lowers_interpolator = 0x7f01002b;
	public static final int piclist_anim_fade_in = 0x7f01002c;
	public static final int piclist_anim_fade_out = 0x7f01002d;
	public static final int rotate_anim;
	public static final int slide_down = 0x7f01002f;
	public static final int slide_up = 0x7f010032;
	public static final int translate_sort;

	static {
		// aapt gives type 0x01 to attr, so these two anims take the ids aapt gives them.
		anim_fade_in = R.anim.anim_fade_in;
		rotate_anim = R.anim.rotate_anim;
		// Although it is a literal, it is assigned in the static block, so like the R.anim values
		// it is not inlined into callers at compile time.
		translate_sort = 0x7f010033;
	}
}
