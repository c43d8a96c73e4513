/*
 * Collects static helpers for OpenGL ES 2.0 work plus a set of attribute-id arrays. toFloatBuffer
 * turns a float array into a direct, native-order buffer ready for GL reads. checkGlError drains
 * the pending GL error flags and turns any it finds into one GlException. setTextureParameters
 * binds a texture and configures it, calling checkGlError after every GL call so a failure stops
 * at the first bad step, and requireTrue raises the same exception type for caller-side checks.
 * The int arrays hold Android attribute resource ids from the framework, the app's own R class and
 * dependency R classes, and share no state with the GL helpers.
 */
package app.gl;

import android.opengl.GLES20;
import android.opengl.GLU;

import app.gl.exception.GlException;

import com.android.dreamscape7721.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Being abstract, it cannot be created with new directly; every member shown is static, so callers
 * use it through the class name.
 */
public abstract class GlUtils {

    /**
     * Copies data into direct memory outside the Java heap, the kind of buffer GLES20 pointer
     * calls need. For three floats the buffer gets 12 bytes and ends with position 0 and limit 3,
     * so a GL read starts at the first float. Empty input yields a zero-capacity buffer, and null
     * input fails at data.length with a NullPointerException.
     */
    public static FloatBuffer toFloatBuffer(float[] data) {
        // nativeOrder matters because GL reads the bytes in the device's own order; put leaves
        // position at the end, and flip moves limit there and position back to 0. Calling flip
        // through the Buffer cast binds the call to Buffer.flip(), which every runtime has,
        // instead of the covariant FloatBuffer.flip() override that only newer Java libraries
        // declare; the result is cast back to FloatBuffer.
        return (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(data.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(data))
                .flip();
    }

    /**
     * Checks all pending GL errors and throws a {@link GlException} listing them if there are any.
     *
     * @throws GlException if glError is set
     */
    public static void checkGlError() throws GlException {
        // Created only once a first error appears, so the path with no errors allocates nothing.
        StringBuilder builder = null;
        boolean hasError = false;
        int error;
        // Each glGetError call returns and clears one recorded error flag, so looping until
        // GL_NO_ERROR reports every pending error and leaves none behind to be blamed on a later
        // call. Like any GLES20 call, it works on the context current on the calling thread.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            // A newline goes before every entry after the first, so two errors give two lines with
            // no trailing newline.
            if (builder == null) {
                builder = new StringBuilder();
            } else {
                builder.append('\n');
            }
            hasError = true;
            String errorString = GLU.gluErrorString(error);
            // gluErrorString gives null for codes it has no text for; the fallback prints the code
            // in hex, so a code of 4660 becomes "glError: error code: 0x1234".
            if (errorString == null) {
                errorString = "error code: 0x" + Integer.toHexString(error);
            }
            builder.append("glError: ").append(errorString);
        }
        // Throwing only after the loop means the message lists every error read in this pass, not
        // just the first.
        if (hasError) {
            throw new GlException(builder.toString());
        }
    }

    /**
     * Binds a texture and sets linear filtering and clamp-to-edge wrapping on it.
     *
     * @param target  texture target
     * @param texture id of texture
     * @throws GlException if error occurs when setting texture parameters
     */
    public static void setTextureParameters(final int target, final int texture) throws GlException {
        // The bind comes first because glTexParameteri changes whichever texture is bound to
        // target; the texture stays bound after return. The check right after it also surfaces
        // errors left by earlier, unrelated GL calls.
        GLES20.glBindTexture(target, texture);
        // Checking after each call makes the thrown message point at the first step that failed,
        // and no later call is made once one throws.
        checkGlError();
        // GL_LINEAR for both filters means the minifying filter samples no mipmaps, so the texture
        // is usable with only level 0 uploaded.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        // Clamp-to-edge on S and T, together with a non-mipmap minifying filter, is what OpenGL ES
        // 2.0 needs for a non-power-of-two texture to be complete; otherwise such a texture
        // samples as black.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
    }

    /**
     * @throws GlException if <code>condition</code> is not true
     */
    public static void requireTrue(String message, boolean condition) throws GlException {
        // A false condition becomes a GlException carrying message, so callers report precondition
        // failures through the same exception type as checkGlError.
        if (!condition) {
            throw new GlException(message);
        }
    }

    /**
     * Each array below lists attribute resource ids; if passed to Context.obtainStyledAttributes,
     * an id's position in the array is the index to read from the returned TypedArray, so
     * reordering or inserting an entry shifts every later index. This one holds five ids from the
     * app's own R class, with civ_fill_color at index 4.
     */
    public static final int[] CIRCLE_IMAGE_VIEW_ATTRS = {
            R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color, R.attr.civ_fill_color
    };
    /**
     * 29 ids, all from one dependency's R class, in alphabetical order of name; title sits at
     * index 27 and titleTextStyle at 28.
     */
    public static final int[] ACTION_BAR_ATTRS = {
            com.netease.nis.captcha.R.attr.background, com.netease.nis.captcha.R.attr.backgroundSplit, com.netease.nis.captcha.R.attr.backgroundStacked, com.netease.nis.captcha.R.attr.contentInsetEnd, com.netease.nis.captcha.R.attr.contentInsetEndWithActions, com.netease.nis.captcha.R.attr.contentInsetLeft, com.netease.nis.captcha.R.attr.contentInsetRight, com.netease.nis.captcha.R.attr.contentInsetStart, com.netease.nis.captcha.R.attr.contentInsetStartWithNavigation, com.netease.nis.captcha.R.attr.customNavigationLayout, com.netease.nis.captcha.R.attr.displayOptions, com.netease.nis.captcha.R.attr.divider, com.netease.nis.captcha.R.attr.elevation, com.netease.nis.captcha.R.attr.height, com.netease.nis.captcha.R.attr.hideOnContentScroll, com.netease.nis.captcha.R.attr.homeAsUpIndicator, com.netease.nis.captcha.R.attr.homeLayout, com.netease.nis.captcha.R.attr.icon, com.netease.nis.captcha.R.attr.indeterminateProgressStyle, com.netease.nis.captcha.R.attr.itemPadding, com.netease.nis.captcha.R.attr.logo, com.netease.nis.captcha.R.attr.navigationMode, com.netease.nis.captcha.R.attr.popupTheme, com.netease.nis.captcha.R.attr.progressBarPadding, com.netease.nis.captcha.R.attr.progressBarStyle, com.netease.nis.captcha.R.attr.subtitle, com.netease.nis.captcha.R.attr.subtitleTextStyle, com.netease.nis.captcha.R.attr.title, com.netease.nis.captcha.R.attr.titleTextStyle
    };
    /**
     * A single framework id, so the only index is 0.
     */
    public static final int[] LAYOUT_GRAVITY_ATTRS = {
            android.R.attr.layout_gravity
    };
    /**
     * Same one-element shape, holding the framework minWidth id.
     */
    public static final int[] MIN_WIDTH_ATTRS = {
            android.R.attr.minWidth
    };
    /**
     * Six dependency ids that share several ids with ACTION_BAR_ATTRS, though not every index
     * matches: height is at 3 here and at 13 there.
     */
    public static final int[] ACTION_MODE_ATTRS = {
            com.netease.nis.captcha.R.attr.background, com.netease.nis.captcha.R.attr.backgroundSplit, com.netease.nis.captcha.R.attr.closeItemLayout, com.netease.nis.captcha.R.attr.height, com.netease.nis.captcha.R.attr.subtitleTextStyle, com.netease.nis.captcha.R.attr.titleTextStyle
    };
    /**
     * The framework layout id comes first at index 0, followed by seven dependency ids.
     */
    public static final int[] ALERT_DIALOG_ATTRS = {
            android.R.attr.layout, com.netease.nis.captcha.R.attr.buttonIconDimen, com.netease.nis.captcha.R.attr.buttonPanelSideLayout, com.netease.nis.captcha.R.attr.listItemLayout, com.netease.nis.captcha.R.attr.listLayout, com.netease.nis.captcha.R.attr.multiChoiceItemLayout, com.netease.nis.captcha.R.attr.showTitle, com.netease.nis.captcha.R.attr.singleChoiceItemLayout
    };
    /**
     * Framework src at index 0, then three dependency ids for a compat source and its tint.
     */
    public static final int[] IMAGE_VIEW_ATTRS = {
            android.R.attr.src, com.netease.nis.captcha.R.attr.srcCompat, com.netease.nis.captcha.R.attr.tint, com.netease.nis.captcha.R.attr.tintMode
    };
    /**
     * Framework thumb at index 0, then three dependency tick-mark ids.
     */
    public static final int[] SEEK_BAR_ATTRS = {
            android.R.attr.thumb, com.netease.nis.captcha.R.attr.tickMark, com.netease.nis.captcha.R.attr.tickMarkTint, com.netease.nis.captcha.R.attr.tickMarkTintMode
    };
    /**
     * Seven framework ids only: textAppearance at 0, then the drawable ids for top, bottom, left,
     * right, start and end at 1 to 6.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {
            android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd
    };
    /**
     * 21 ids: framework textAppearance at 0, then dependency ids, except fontVariationSettings at
     * index 16, which comes from a third R class.
     */
    public static final int[] AUTO_SIZE_TEXT_ATTRS = {
            android.R.attr.textAppearance, com.netease.nis.captcha.R.attr.autoSizeMaxTextSize, com.netease.nis.captcha.R.attr.autoSizeMinTextSize, com.netease.nis.captcha.R.attr.autoSizePresetSizes, com.netease.nis.captcha.R.attr.autoSizeStepGranularity, com.netease.nis.captcha.R.attr.autoSizeTextType, com.netease.nis.captcha.R.attr.drawableBottomCompat, com.netease.nis.captcha.R.attr.drawableEndCompat, com.netease.nis.captcha.R.attr.drawableLeftCompat, com.netease.nis.captcha.R.attr.drawableRightCompat, com.netease.nis.captcha.R.attr.drawableStartCompat, com.netease.nis.captcha.R.attr.drawableTint, com.netease.nis.captcha.R.attr.drawableTintMode, com.netease.nis.captcha.R.attr.drawableTopCompat, com.netease.nis.captcha.R.attr.firstBaselineToTopHeight, com.netease.nis.captcha.R.attr.fontFamily, com.youth.banner.R.attr.fontVariationSettings, com.netease.nis.captcha.R.attr.lastBaselineToBottomHeight, com.netease.nis.captcha.R.attr.lineHeight, com.netease.nis.captcha.R.attr.textAllCaps, com.netease.nis.captcha.R.attr.textLocale
    };
    /**
     * Two framework window ids at indices 0 and 1, then dependency ids, except
     * actionModeCloseContentDescription and actionModeTheme, which come from the app's own R
     * class.
     */
    public static final int[] THEME_ATTRS = {
            android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.netease.nis.captcha.R.attr.actionBarDivider, com.netease.nis.captcha.R.attr.actionBarItemBackground, com.netease.nis.captcha.R.attr.actionBarPopupTheme, com.netease.nis.captcha.R.attr.actionBarSize, com.netease.nis.captcha.R.attr.actionBarSplitStyle, com.netease.nis.captcha.R.attr.actionBarStyle, com.netease.nis.captcha.R.attr.actionBarTabBarStyle, com.netease.nis.captcha.R.attr.actionBarTabStyle, com.netease.nis.captcha.R.attr.actionBarTabTextStyle, com.netease.nis.captcha.R.attr.actionBarTheme, com.netease.nis.captcha.R.attr.actionBarWidgetTheme, com.netease.nis.captcha.R.attr.actionButtonStyle, com.netease.nis.captcha.R.attr.actionDropDownStyle, com.netease.nis.captcha.R.attr.actionMenuTextAppearance, com.netease.nis.captcha.R.attr.actionMenuTextColor, com.netease.nis.captcha.R.attr.actionModeBackground, com.netease.nis.captcha.R.attr.actionModeCloseButtonStyle, R.attr.actionModeCloseContentDescription, com.netease.nis.captcha.R.attr.actionModeCloseDrawable, com.netease.nis.captcha.R.attr.actionModeCopyDrawable, com.netease.nis.captcha.R.attr.actionModeCutDrawable, com.netease.nis.captcha.R.attr.actionModeFindDrawable, com.netease.nis.captcha.R.attr.actionModePasteDrawable, com.netease.nis.captcha.R.attr.actionModePopupWindowStyle, com.netease.nis.captcha.R.attr.actionModeSelectAllDrawable, com.netease.nis.captcha.R.attr.actionModeShareDrawable, com.netease.nis.captcha.R.attr.actionModeSplitBackground, com.netease.nis.captcha.R.attr.actionModeStyle, R.attr.actionModeTheme, com.netease.nis.captcha.R.attr.actionModeWebSearchDrawable, com.netease.nis.captcha.R.attr.actionOverflowButtonStyle, com.netease.nis.captcha.R.attr.actionOverflowMenuStyle, com.netease.nis.captcha.R.attr.activityChooserViewStyle, com.netease.nis.captcha.R.attr.alertDialogButtonGroupStyle, com.netease.nis.captcha.R.attr.alertDialogCenterButtons, com.netease.nis.captcha.R.attr.alertDialogStyle, com.netease.nis.captcha.R.attr.alertDialogTheme, com.netease.nis.captcha.R.attr.autoCompleteTextViewStyle, com.netease.nis.captcha.R.attr.borderlessButtonStyle, com.netease.nis.captcha.R.attr.buttonBarButtonStyle, com.netease.nis.captcha.R.attr.buttonBarNegativeButtonStyle, com.netease.nis.captcha.R.attr.buttonBarNeutralButtonStyle, com.netease.nis.captcha.R.attr.buttonBarPositiveButtonStyle, com.netease.nis.captcha.R.attr.buttonBarStyle, com.netease.nis.captcha.R.attr.buttonStyle, com.netease.nis.captcha.R.attr.buttonStyleSmall, com.netease.nis.captcha.R.attr.checkboxStyle, com.netease.nis.captcha.R.attr.checkedTextViewStyle, com.netease.nis.captcha.R.attr.colorAccent, com.netease.nis.captcha.R.attr.colorBackgroundFloating, com.netease.nis.captcha.R.attr.colorButtonNormal, com.netease.nis.captcha.R.attr.colorControlActivated, com.netease.nis.captcha.R.attr.colorControlHighlight, com.netease.nis.captcha.R.attr.colorControlNormal, com.netease.nis.captcha.R.attr.colorError, com.netease.nis.captcha.R.attr.colorPrimary, com.netease.nis.captcha.R.attr.colorPrimaryDark, com.netease.nis.captcha.R.attr.colorSwitchThumbNormal, com.netease.nis.captcha.R.attr.controlBackground, com.netease.nis.captcha.R.attr.dialogCornerRadius, com.netease.nis.captcha.R.attr.dialogPreferredPadding, com.netease.nis.captcha.R.attr.dialogTheme, com.netease.nis.captcha.R.attr.dividerHorizontal, com.netease.nis.captcha.R.attr.dividerVertical, com.netease.nis.captcha.R.attr.dropDownListViewStyle, com.netease.nis.captcha.R.attr.dropdownListPreferredItemHeight, com.netease.nis.captcha.R.attr.editTextBackground, com.netease.nis.captcha.R.attr.editTextColor, com.netease.nis.captcha.R.attr.editTextStyle, com.netease.nis.captcha.R.attr.homeAsUpIndicator, com.netease.nis.captcha.R.attr.imageButtonStyle, com.netease.nis.captcha.R.attr.listChoiceBackgroundIndicator, com.netease.nis.captcha.R.attr.listChoiceIndicatorMultipleAnimated, com.netease.nis.captcha.R.attr.listChoiceIndicatorSingleAnimated, com.netease.nis.captcha.R.attr.listDividerAlertDialog, com.netease.nis.captcha.R.attr.listMenuViewStyle, com.netease.nis.captcha.R.attr.listPopupWindowStyle, com.netease.nis.captcha.R.attr.listPreferredItemHeight, com.netease.nis.captcha.R.attr.listPreferredItemHeightLarge, com.netease.nis.captcha.R.attr.listPreferredItemHeightSmall, com.netease.nis.captcha.R.attr.listPreferredItemPaddingEnd, com.netease.nis.captcha.R.attr.listPreferredItemPaddingLeft, com.netease.nis.captcha.R.attr.listPreferredItemPaddingRight, com.netease.nis.captcha.R.attr.listPreferredItemPaddingStart, com.netease.nis.captcha.R.attr.panelBackground, com.netease.nis.captcha.R.attr.panelMenuListTheme, com.netease.nis.captcha.R.attr.panelMenuListWidth, com.netease.nis.captcha.R.attr.popupMenuStyle, com.netease.nis.captcha.R.attr.popupWindowStyle, com.netease.nis.captcha.R.attr.radioButtonStyle, com.netease.nis.captcha.R.attr.ratingBarStyle, com.netease.nis.captcha.R.attr.ratingBarStyleIndicator, com.netease.nis.captcha.R.attr.ratingBarStyleSmall, com.netease.nis.captcha.R.attr.searchViewStyle, com.netease.nis.captcha.R.attr.seekBarStyle, com.netease.nis.captcha.R.attr.selectableItemBackground, com.netease.nis.captcha.R.attr.selectableItemBackgroundBorderless, com.netease.nis.captcha.R.attr.spinnerDropDownItemStyle, com.netease.nis.captcha.R.attr.spinnerStyle, com.netease.nis.captcha.R.attr.switchStyle, com.netease.nis.captcha.R.attr.textAppearanceLargePopupMenu, com.netease.nis.captcha.R.attr.textAppearanceListItem, com.netease.nis.captcha.R.attr.textAppearanceListItemSecondary, com.netease.nis.captcha.R.attr.textAppearanceListItemSmall, com.netease.nis.captcha.R.attr.textAppearancePopupMenuHeader, com.netease.nis.captcha.R.attr.textAppearanceSearchResultSubtitle, com.netease.nis.captcha.R.attr.textAppearanceSearchResultTitle, com.netease.nis.captcha.R.attr.textAppearanceSmallPopupMenu, com.netease.nis.captcha.R.attr.textColorAlertDialogListItem, com.netease.nis.captcha.R.attr.textColorSearchUrl, com.netease.nis.captcha.R.attr.toolbarNavigationButtonStyle, com.netease.nis.captcha.R.attr.toolbarStyle, com.netease.nis.captcha.R.attr.tooltipForegroundColor, com.netease.nis.captcha.R.attr.tooltipFrameBackground, com.netease.nis.captcha.R.attr.viewInflaterClass, com.netease.nis.captcha.R.attr.windowActionBar, com.netease.nis.captcha.R.attr.windowActionBarOverlay, com.netease.nis.captcha.R.attr.windowActionModeOverlay, com.netease.nis.captcha.R.attr.windowFixedHeightMajor, com.netease.nis.captcha.R.attr.windowFixedHeightMinor, com.netease.nis.captcha.R.attr.windowFixedWidthMajor, com.netease.nis.captcha.R.attr.windowFixedWidthMinor, com.netease.nis.captcha.R.attr.windowMinWidthMajor, com.netease.nis.captcha.R.attr.windowMinWidthMinor, com.netease.nis.captcha.R.attr.windowNoTitle
    };
    /**
     * One dependency id at index 0.
     */
    public static final int[] ALLOW_STACKING_ATTRS = {
            com.netease.nis.captcha.R.attr.allowStacking
    };
    /**
     * Framework button at 0, then the dependency compat button and its two tint ids.
     */
    public static final int[] COMPOUND_BUTTON_ATTRS = {
            android.R.attr.button, com.netease.nis.captcha.R.attr.buttonCompat, com.netease.nis.captcha.R.attr.buttonTint, com.netease.nis.captcha.R.attr.buttonTintMode
    };
    /**
     * Five framework ids at 0 to 4, then four dependency divider and measuring ids at 5 to 8.
     */
    public static final int[] LINEAR_LAYOUT_ATTRS = {
            android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.netease.nis.captcha.R.attr.divider, com.netease.nis.captcha.R.attr.dividerPadding, com.netease.nis.captcha.R.attr.measureWithLargestChild, com.netease.nis.captcha.R.attr.showDividers
    };
    /**
     * Two framework drop-down offsets: horizontal at 0, vertical at 1.
     */
    public static final int[] LIST_POPUP_WINDOW_ATTRS = {
            android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset
    };
    /**
     * Six framework ids only, with checkableBehavior last at index 5.
     */
    public static final int[] MENU_GROUP_ATTRS = {
            android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior
    };
    /**
     * 23 ids: the 13 framework ids at 0 to 12 end with onClick, and the 10 dependency ids at 13 to
     * 22 start with actionLayout.
     */
    public static final int[] MENU_ITEM_ATTRS = {
            android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.netease.nis.captcha.R.attr.actionLayout, com.netease.nis.captcha.R.attr.actionProviderClass, com.netease.nis.captcha.R.attr.actionViewClass, com.netease.nis.captcha.R.attr.alphabeticModifiers, com.netease.nis.captcha.R.attr.contentDescription, com.netease.nis.captcha.R.attr.iconTint, com.netease.nis.captcha.R.attr.iconTintMode, com.netease.nis.captcha.R.attr.numericModifiers, com.netease.nis.captcha.R.attr.showAsAction, com.netease.nis.captcha.R.attr.tooltipText
    };
    /**
     * Seven framework ids at 0 to 6, then dependency preserveIconSpacing at 7 and subMenuArrow at
     * 8.
     */
    public static final int[] MENU_VIEW_ATTRS = {
            android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.netease.nis.captcha.R.attr.preserveIconSpacing, com.netease.nis.captcha.R.attr.subMenuArrow
    };
    /**
     * Two framework popup ids, then dependency overlapAnchor at index 2.
     */
    public static final int[] POPUP_WINDOW_ATTRS = {
            android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.netease.nis.captcha.R.attr.overlapAnchor
    };
    /**
     * Two dependency padding ids and nothing from the framework.
     */
    public static final int[] BUTTON_BAR_LAYOUT_ATTRS = {
            com.netease.nis.captcha.R.attr.paddingBottomNoButtons, com.netease.nis.captcha.R.attr.paddingTopNoTitle
    };
    /**
     * 17 ids: four framework ids at 0 to 3, then 13 dependency ids; the layout entry at index 9 is
     * the dependency's field, not android.R.attr.layout.
     */
    public static final int[] SEARCH_VIEW_ATTRS = {
            android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, com.netease.nis.captcha.R.attr.closeIcon, com.netease.nis.captcha.R.attr.commitIcon, com.netease.nis.captcha.R.attr.defaultQueryHint, com.netease.nis.captcha.R.attr.goIcon, com.netease.nis.captcha.R.attr.iconifiedByDefault, com.netease.nis.captcha.R.attr.layout, com.netease.nis.captcha.R.attr.queryBackground, com.netease.nis.captcha.R.attr.queryHint, com.netease.nis.captcha.R.attr.searchHintIcon, com.netease.nis.captcha.R.attr.searchIcon, com.netease.nis.captcha.R.attr.submitBackground, com.netease.nis.captcha.R.attr.suggestionRowLayout, com.netease.nis.captcha.R.attr.voiceIcon
    };
    /**
     * Four framework ids, then the dependency popupTheme at index 4.
     */
    public static final int[] SPINNER_ATTRS = {
            android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.netease.nis.captcha.R.attr.popupTheme
    };
    /**
     * 14 ids: framework textOn, textOff and thumb at 0 to 2, then eleven dependency ids.
     */
    public static final int[] SWITCH_COMPAT_ATTRS = {
            android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, com.netease.nis.captcha.R.attr.showText, com.netease.nis.captcha.R.attr.splitTrack, com.netease.nis.captcha.R.attr.switchMinWidth, com.netease.nis.captcha.R.attr.switchPadding, com.netease.nis.captcha.R.attr.switchTextAppearance, com.netease.nis.captcha.R.attr.thumbTextPadding, com.netease.nis.captcha.R.attr.thumbTint, com.netease.nis.captcha.R.attr.thumbTintMode, com.netease.nis.captcha.R.attr.track, com.netease.nis.captcha.R.attr.trackTint, com.netease.nis.captcha.R.attr.trackTintMode
    };
    /**
     * 16 ids with two fontFamily entries, the framework one at index 10 and the dependency one at
     * 12; fontVariationSettings at 13 comes from a third R class.
     */
    public static final int[] TEXT_VIEW_ATTRS = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.netease.nis.captcha.R.attr.fontFamily, com.youth.banner.R.attr.fontVariationSettings, com.netease.nis.captcha.R.attr.textAllCaps, com.netease.nis.captcha.R.attr.textLocale
    };
    /**
     * 30 ids: framework gravity and minHeight at 0 and 1, then 28 dependency ids in alphabetical
     * order.
     */
    public static final int[] TOOLBAR_ATTRS = {
            android.R.attr.gravity, android.R.attr.minHeight, com.netease.nis.captcha.R.attr.buttonGravity, com.netease.nis.captcha.R.attr.collapseContentDescription, com.netease.nis.captcha.R.attr.collapseIcon, com.netease.nis.captcha.R.attr.contentInsetEnd, com.netease.nis.captcha.R.attr.contentInsetEndWithActions, com.netease.nis.captcha.R.attr.contentInsetLeft, com.netease.nis.captcha.R.attr.contentInsetRight, com.netease.nis.captcha.R.attr.contentInsetStart, com.netease.nis.captcha.R.attr.contentInsetStartWithNavigation, com.netease.nis.captcha.R.attr.logo, com.netease.nis.captcha.R.attr.logoDescription, com.netease.nis.captcha.R.attr.maxButtonHeight, com.netease.nis.captcha.R.attr.menu, com.netease.nis.captcha.R.attr.navigationContentDescription, com.netease.nis.captcha.R.attr.navigationIcon, com.netease.nis.captcha.R.attr.popupTheme, com.netease.nis.captcha.R.attr.subtitle, com.netease.nis.captcha.R.attr.subtitleTextAppearance, com.netease.nis.captcha.R.attr.subtitleTextColor, com.netease.nis.captcha.R.attr.title, com.netease.nis.captcha.R.attr.titleMargin, com.netease.nis.captcha.R.attr.titleMarginBottom, com.netease.nis.captcha.R.attr.titleMarginEnd, com.netease.nis.captcha.R.attr.titleMarginStart, com.netease.nis.captcha.R.attr.titleMarginTop, com.netease.nis.captcha.R.attr.titleMargins, com.netease.nis.captcha.R.attr.titleTextAppearance, com.netease.nis.captcha.R.attr.titleTextColor
    };
    /**
     * Holds two theme ids, the framework one at index 0 and the dependency one at 4, so each is
     * read at its own index.
     */
    public static final int[] FRAME_LAYOUT_ATTRS = {
            android.R.attr.theme, android.R.attr.focusable, com.netease.nis.captcha.R.attr.paddingEnd, com.netease.nis.captcha.R.attr.paddingStart, com.netease.nis.captcha.R.attr.theme
    };
    /**
     * Framework background at 0, then the dependency tint and tint mode.
     */
    public static final int[] BACKGROUND_TINT_ATTRS = {
            android.R.attr.background, com.netease.nis.captcha.R.attr.backgroundTint, com.netease.nis.captcha.R.attr.backgroundTintMode
    };
    /**
     * Three framework ids: id, layout and inflatedId.
     */
    public static final int[] INCLUDE_ATTRS = {
            android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId
    };
    /**
     * The same five app ids in the same order as CIRCLE_IMAGE_VIEW_ATTRS, so an index valid for
     * one is valid for the other.
     */
    public static final int[] CIRCLE_IMAGE_VIEW_FILL_ATTRS = {
            R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color, R.attr.civ_fill_color
    };
    /**
     * One app id; the trailing comma adds no element, so the length is 1.
     */
    public static final int[] SWIPE_REFRESH_LAYOUT_ATTRS = {
            R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor,
    };

}
