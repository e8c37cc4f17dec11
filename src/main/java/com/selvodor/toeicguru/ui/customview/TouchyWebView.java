/*
 * A SelectableWebView subclass that adds no behavior; its three constructors forward each argument
 * set to the matching superclass constructor.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import fuck.SelectableWebView;

public class TouchyWebView extends SelectableWebView {

	public TouchyWebView(final Context context) {
		super(context);
	}

	public TouchyWebView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchyWebView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

}
