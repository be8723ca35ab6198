package com.brasaro.yunhulu.business.view;

/**
 * The scaling part of the card strips that CardAdapterHelper1 sizes. The screens that hold one
 * snap their strips with a LinearSnapHelper of their own and never create this helper, so it
 * has no work of its own.
 */
public class CardScaleHelper1 {
}
