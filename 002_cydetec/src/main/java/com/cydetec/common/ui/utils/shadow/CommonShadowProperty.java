package com.cydetec.common.ui.utils.shadow;

/**
 * A shadow: its colour, its blur radius (px) and the sides it shows on, a sum of the side flags
 * (LEFT | TOP | RIGHT = 273).
 */
public class CommonShadowProperty {
    public static final int LEFT = 0x0001;
    public static final int TOP = 0x0010;
    public static final int RIGHT = 0x0100;
    public static final int BOTTOM = 0x1000;

    private int mShadowColor;
    private int mShadowRadius;
    private int mShadowSide;

    public CommonShadowProperty setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        return this;
    }

    public CommonShadowProperty setShadowRadius(int shadowRadius) {
        mShadowRadius = shadowRadius;
        return this;
    }

    public CommonShadowProperty setShadowSide(int shadowSide) {
        mShadowSide = shadowSide;
        return this;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public int getShadowRadius() {
        return mShadowRadius;
    }

    public int getShadowSide() {
        return mShadowSide;
    }
}
