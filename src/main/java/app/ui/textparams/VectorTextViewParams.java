/*
 * Value object that holds icon settings for a text view: resource ids for the four compound
 * drawables, optional drawables, padding, icon size, tint and size resources. The main constructor
 * follows the Kotlin default-argument pattern, where each bit of mask nulls one argument, and the
 * no-argument constructor sets every bit. equals and hashCode use all fifteen fields, so two
 * instances are equal only when every field matches, with the drawables compared through their
 * equals.
 */
package app.ui.textparams;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;


public final class VectorTextViewParams {

    /**
     * The four Drawable fields are null after construction and can only be set by direct
     * assignment, since they are public and not final.
     */
    public Drawable drawableBottom;

    public Integer drawableBottomRes;

    public Drawable drawableLeft;

    public Integer drawableLeftRes;

    public Drawable drawableRight;

    public Integer drawableRightRes;

    public Drawable drawableTop;

    public Integer drawableTopRes;

    /**
     * Only this field and iconSize are final. Every other field can be reassigned after
     * construction, which changes the results of equals and hashCode.
     */
    public final Integer compoundDrawablePadding;

    public final Integer iconSize;

    /**
     * These null initializers are overwritten, since the constructor assigns every field.
     */
    public Integer squareSizeRes = null;

    public Integer heightRes = null;

    public Integer widthRes = null;

    public Integer tintColorRes = null;

    public Integer compoundDrawablePaddingRes = null;

    /**
     * Mask bits map to arguments: 0x1 left, 0x2 right, 0x4 bottom, 0x8 top, 0x100 padding, 0x200
     * icon size, 0x400 padding res, 0x800 tint, 0x1000 width, 0x2000 height, 0x4000 square size. A
     * set bit discards the passed value and stores null, and bits 0x10 to 0x80 are not tested.
     * Example: mask 0x3 with left 5 and right 7 stores null for both, while mask 0 stores 5 and 7.
     */
    public VectorTextViewParams(Integer drawableLeftRes, Integer drawableRightRes, Integer drawableBottomRes, Integer drawableTopRes, Integer compoundDrawablePadding, Integer iconSize, Integer compoundDrawablePaddingRes, Integer tintColorRes, Integer widthRes, Integer heightRes, Integer squareSizeRes, int mask) {
        drawableLeftRes = ((mask & 1) != 0 ? null : drawableLeftRes);
        drawableRightRes = ((mask & 2) != 0 ? null : drawableRightRes);
        drawableBottomRes = ((mask & 4) != 0 ? null : drawableBottomRes);
        drawableTopRes = ((mask & 8) != 0 ? null : drawableTopRes);
        compoundDrawablePadding = ((mask & 0x100) != 0 ? null : compoundDrawablePadding);
        iconSize = ((mask & 0x200) != 0 ? null : iconSize);
        compoundDrawablePaddingRes = ((mask & 0x400) != 0 ? null : compoundDrawablePaddingRes);
        tintColorRes = ((mask & 0x800) != 0 ? null : tintColorRes);
        widthRes = ((mask & 0x1000) != 0 ? null : widthRes);
        heightRes = ((mask & 0x2000) != 0 ? null : heightRes);
        squareSizeRes = ((mask & 0x4000) != 0 ? null : squareSizeRes);
        this.drawableLeftRes = drawableLeftRes;
        this.drawableRightRes = drawableRightRes;
        this.drawableBottomRes = drawableBottomRes;
        this.drawableTopRes = drawableTopRes;
        // The drawables are not constructor arguments, so they start null whatever the mask is.
        this.drawableLeft = null;
        this.drawableRight = null;
        this.drawableBottom = null;
        this.drawableTop = null;
        this.compoundDrawablePadding = compoundDrawablePadding;
        this.iconSize = iconSize;
        this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
        this.tintColorRes = tintColorRes;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.squareSizeRes = squareSizeRes;
    }

    @Override
    public final String toString() {
        // Fields print in the same order that equals compares them, and a null field prints as the
        // text null.
        StringBuilder create = new StringBuilder("VectorTextViewParams(drawableLeftRes=");
        create.append(this.drawableLeftRes);
        create.append(", drawableRightRes=");
        create.append(this.drawableRightRes);
        create.append(", drawableBottomRes=");
        create.append(this.drawableBottomRes);
        create.append(", drawableTopRes=");
        create.append(this.drawableTopRes);
        create.append(", drawableLeft=");
        create.append(this.drawableLeft);
        create.append(", drawableRight=");
        create.append(this.drawableRight);
        create.append(", drawableBottom=");
        create.append(this.drawableBottom);
        create.append(", drawableTop=");
        create.append(this.drawableTop);
        create.append(", compoundDrawablePadding=");
        create.append(this.compoundDrawablePadding);
        create.append(", iconSize=");
        create.append(this.iconSize);
        create.append(", compoundDrawablePaddingRes=");
        create.append(this.compoundDrawablePaddingRes);
        create.append(", tintColorRes=");
        create.append(this.tintColorRes);
        create.append(", widthRes=");
        create.append(this.widthRes);
        create.append(", heightRes=");
        create.append(this.heightRes);
        create.append(", squareSizeRes=");
        create.append(this.squareSizeRes);
        create.append(')');
        return create.toString();
    }

    public VectorTextViewParams() {
        // 32767 is 0x7FFF, which sets every bit from 0x1 through 0x4000, so every argument becomes
        // null and the nulls passed here are never read.
        this(null, null, null, null, null, null, null, null, null, null, null, 32767);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once, and anything that is not a
        // VectorTextViewParams, null included, is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorTextViewParams)) {
            return false;
        }
        VectorTextViewParams vectorTextViewParams = (VectorTextViewParams) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // value.
        return Intrinsics.areEqual(this.drawableLeftRes, vectorTextViewParams.drawableLeftRes) && Intrinsics.areEqual(this.drawableRightRes, vectorTextViewParams.drawableRightRes) && Intrinsics.areEqual(this.drawableBottomRes, vectorTextViewParams.drawableBottomRes) && Intrinsics.areEqual(this.drawableTopRes, vectorTextViewParams.drawableTopRes) && Intrinsics.areEqual(this.drawableLeft, vectorTextViewParams.drawableLeft) && Intrinsics.areEqual(this.drawableRight, vectorTextViewParams.drawableRight) && Intrinsics.areEqual(this.drawableBottom, vectorTextViewParams.drawableBottom) && Intrinsics.areEqual(this.drawableTop, vectorTextViewParams.drawableTop) && Intrinsics.areEqual(this.compoundDrawablePadding, vectorTextViewParams.compoundDrawablePadding) && Intrinsics.areEqual(this.iconSize, vectorTextViewParams.iconSize) && Intrinsics.areEqual(this.compoundDrawablePaddingRes, vectorTextViewParams.compoundDrawablePaddingRes) && Intrinsics.areEqual(this.tintColorRes, vectorTextViewParams.tintColorRes) && Intrinsics.areEqual(this.widthRes, vectorTextViewParams.widthRes) && Intrinsics.areEqual(this.heightRes, vectorTextViewParams.heightRes) && Intrinsics.areEqual(this.squareSizeRes, vectorTextViewParams.squareSizeRes);
    }

    @Override
    public final int hashCode() {
        Integer num = this.drawableLeftRes;
        // Holds the contribution of the last field, and stays 0 when squareSizeRes is null.
        int squareSizeHash = 0;
        // Each step computes (previous + field hash) * 31, with null counting as 0. Example: with
        // only drawableLeftRes = 2 set, the result is 2 * 31^14, wrapped to int. With every field
        // null, the result is 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.drawableRightRes;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.drawableBottomRes;
        int hashCode3 = (hashCode2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.drawableTopRes;
        int hashCode4 = (hashCode3 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Drawable drawable = this.drawableLeft;
        int hashCode5 = (hashCode4 + (drawable == null ? 0 : drawable.hashCode())) * 31;
        Drawable drawable2 = this.drawableRight;
        int hashCode6 = (hashCode5 + (drawable2 == null ? 0 : drawable2.hashCode())) * 31;
        Drawable drawable3 = this.drawableBottom;
        int hashCode7 = (hashCode6 + (drawable3 == null ? 0 : drawable3.hashCode())) * 31;
        Drawable drawable4 = this.drawableTop;
        int hashCode8 = (hashCode7 + (drawable4 == null ? 0 : drawable4.hashCode())) * 31;
        Integer num5 = this.compoundDrawablePadding;
        int hashCode9 = (hashCode8 + (num5 == null ? 0 : num5.hashCode())) * 31;
        Integer num6 = this.iconSize;
        int hashCode10 = (hashCode9 + (num6 == null ? 0 : num6.hashCode())) * 31;
        Integer num7 = this.compoundDrawablePaddingRes;
        int hashCode11 = (hashCode10 + (num7 == null ? 0 : num7.hashCode())) * 31;
        Integer num8 = this.tintColorRes;
        int hashCode12 = (hashCode11 + (num8 == null ? 0 : num8.hashCode())) * 31;
        Integer num9 = this.widthRes;
        int hashCode13 = (hashCode12 + (num9 == null ? 0 : num9.hashCode())) * 31;
        Integer num10 = this.heightRes;
        int hashCode14 = (hashCode13 + (num10 == null ? 0 : num10.hashCode())) * 31;
        Integer num11 = this.squareSizeRes;
        if (num11 != null) {
            squareSizeHash = num11.hashCode();
        }
        // squareSizeRes is added without a further multiply, so it moves the result only by its
        // own hash.
        return hashCode14 + squareSizeHash;
    }
}
