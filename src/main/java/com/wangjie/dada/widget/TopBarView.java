/*
 * Custom title bar: a LinearLayout that inflates include_top_bar into itself and exposes fluent
 * config methods for the back button, left text, title text or image, right text or image button,
 * bottom line and colours. Every constructor calls init, which inflates the layout, finds the
 * child views and gives the back button a default handler that finishes the hosting Activity. The
 * config methods act on those child views, so they work only after construction. Most of them
 * return the bar for chaining, and the compound overloads call the simpler ones in sequence.
 */
package com.wangjie.dada.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wangjie.dada.R;

public class TopBarView extends LinearLayout {
	private TextView txtTitle, txtLeft;
	/**
	 * init sets this to the bar itself, and the config methods return it so calls can be chained.
	 */
	private TopBarView topBarView;
	private ImageView imgTitle;
	private Button txtRight;
	private ImageButton imgBtnRight, imgBtnBack;
	private RelativeLayout root;
	/**
	 * parentView is the inflated layout added as a child. Colour set through configBgColor goes on
	 * parentView, while setRootBackground targets the root view inside it.
	 */
	private View parentView, bottom_line;

	public TextView getTxtLeft() {
		return this.txtLeft;
	}

	public RelativeLayout getRoot() {
		return this.root;
	}

	public Button getTxtRight() {
		return this.txtRight;
	}

	public TextView getTxtTitle() {
		return this.txtTitle;
	}

	public ImageButton getImgBtnBack() {
		return this.imgBtnBack;
	}

	/**
	 * Every id must exist in include_top_bar. A missing id leaves its field null, and any config
	 * method that touches that field then throws NullPointerException.
	 */
	private void assignViews(View view) {
		imgBtnBack = (ImageButton) view.findViewById(R.id.imgBtn_back);
		txtLeft = (TextView) view.findViewById(R.id.txt_left);
		txtTitle = (TextView) view.findViewById(R.id.txt_title);
		txtRight = (Button) view.findViewById(R.id.txt_right);
		imgBtnRight = (ImageButton) view.findViewById(R.id.imgBtn_right);
		bottom_line = view.findViewById(R.id.bottom_line);
		root = (RelativeLayout) view.findViewById(R.id.root);
		imgTitle = (ImageView) view.findViewById(R.id.img_title);
	}

	public TopBarView setRootBackground(int resid) {
		this.root.setBackgroundResource(resid);
		return this.topBarView;
	}

	public TopBarView(Context context) {
		super(context);
		init(context);
	}

	public TopBarView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TopBarView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		topBarView = this;
		parentView = View.inflate(context, R.layout.include_top_bar, null);
		assignViews(parentView);
		addView(parentView);
		// Default back action: walk the context chain to an Activity and finish it. configLeft
		// with a listener and configLeftBack replace this handler.
		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = scanForActivity(context);
				if (activity != null)
					activity.finish();
			}
		});
	}

	public TopBarView config(String title) {
		// A null title is shown as empty text.
		title = title == null ? "" : title;
		txtTitle.setText(title);
		return topBarView;
	}

	public TopBarView config(String title, boolean isBack) {
		if (isBack) {
			imgBtnBack.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the button but keeps its space in the layout; GONE would also remove
			// that space.
			imgBtnBack.setVisibility(View.INVISIBLE);
		}
		title = title == null ? "" : title;
		txtTitle.setText(title);
		return topBarView;
	}

	public TopBarView configLeft(OnClickListener leftListener) {
		imgBtnBack.setVisibility(View.VISIBLE);
		// A null listener still shows the button but keeps its previous handler, which by default
		// is the finish-Activity one from init.
		if (leftListener != null) {
			imgBtnBack.setOnClickListener(leftListener);
		}
		return topBarView;
	}

	public TopBarView configLeftVisible(int visible) {
		imgBtnBack.setVisibility(visible);
		return topBarView;
	}

	public TopBarView configRightTxtVisible(int visible) {
		this.txtRight.setVisibility(visible);
		return topBarView;
	}

	public TopBarView configLeft(int resId, OnClickListener leftListener) {
		imgBtnBack.setVisibility(View.VISIBLE);
		imgBtnBack.setImageResource(resId);
		if (leftListener != null) {
			imgBtnBack.setOnClickListener(leftListener);
		}
		return topBarView;
	}

	public TopBarView configLeft(int resId) {
		imgBtnBack.setVisibility(View.VISIBLE);
		imgBtnBack.setImageResource(resId);
		return topBarView;
	}

	public TopBarView configLeftBack(final Activity activity) {
		imgBtnBack.setVisibility(View.VISIBLE);
		imgBtnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		return topBarView;
	}

	public TopBarView configLeftTxt(String leftStr, OnClickListener leftListener) {
		// Text mode removes the image back button with GONE and shows txtLeft instead. A null
		// listener leaves txtLeft's existing handler in place.
		imgBtnBack.setVisibility(View.GONE);
		txtLeft.setVisibility(View.VISIBLE);
		txtLeft.setText(leftStr);
		if (leftListener != null) {
			txtLeft.setOnClickListener(leftListener);
		}
		return topBarView;
	}

	public TopBarView configLeftTxt(String leftStr, int leftResid, int rightResid, OnClickListener leftListener) {
		imgBtnBack.setVisibility(View.GONE);
		txtLeft.setVisibility(View.VISIBLE);
		txtLeft.setText(leftStr);
		// A resource id of 0 means no drawable on that side; for example, a leftResid with
		// rightResid 0 puts an icon only to the left of the text.
		txtLeft.setCompoundDrawablesWithIntrinsicBounds(leftResid, 0, rightResid, 0);
		if (leftListener != null) {
			txtLeft.setOnClickListener(leftListener);
		}
		return topBarView;
	}

	public TopBarView configRight(int resId, OnClickListener rightListener) {
		imgBtnRight.setVisibility(View.VISIBLE);
		imgBtnRight.setImageResource(resId);
		if (rightListener != null) {
			imgBtnRight.setOnClickListener(rightListener);
		}
		return topBarView;
	}

	/**
	 * Unlike the other configRightTxt overloads, this returns the right button itself, so any
	 * further chained calls act on that view rather than on the bar.
	 */
	public TextView configRightTxt(String rightStr, OnClickListener rightListener) {
		txtRight.setVisibility(View.VISIBLE);
		txtRight.setText(rightStr);
		if (rightListener != null) {
			txtRight.setOnClickListener(rightListener);
		}
		return txtRight;
	}

	public TopBarView configRightTxt(String rightStr, OnClickListener rightListener, int drawableId) {
		txtRight.setVisibility(View.VISIBLE);
		// setCompoundDrawables needs explicit bounds, so they are taken from the drawable's
		// minimum size before it is attached on the left.
		Drawable drawable = getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		txtRight.setCompoundDrawables(drawable, null, null, null);
		txtRight.setText(rightStr);
		if (rightListener != null) {
			txtRight.setOnClickListener(rightListener);
		}
		return topBarView;
	}

	public TopBarView configRightTxt(String rightStr) {
		txtRight.setVisibility(View.VISIBLE);
		txtRight.setText(rightStr);
		return topBarView;
	}

	public void configcintent(String title) {
		txtTitle.setText(title);
	}

	public TopBarView hideLine() {
		bottom_line.setVisibility(View.GONE);
		return topBarView;
	}

	/**
	 * The colour arguments are colour values, not resource ids, because they go to
	 * setBackgroundColor and setTextColor. Passing false leaves the line as it is rather than
	 * showing it.
	 */
	public TopBarView config(int bgColor, boolean isHideLine, int titleColor) {
		configBgColor(bgColor);
		configTitleColor(titleColor);
		if (isHideLine) {
			hideLine();
		}
		return topBarView;
	}

	public TopBarView configImg(int resId) {
		imgTitle.setImageResource(resId);
		return topBarView;
	}

	public TopBarView configBgColor(int bgColor) {
		parentView.setBackgroundColor(bgColor);
		return topBarView;
	}

	public TopBarView configTitleColor(int titleColor) {
		txtTitle.setTextColor(titleColor);
		return topBarView;
	}

	public TopBarView titleVisibility(int visibility) {
		txtTitle.setVisibility(visibility);
		return topBarView;
	}

	public TopBarView config(String title, int titleColor) {
		config(title);
		configTitleColor(titleColor);
		return topBarView;
	}

	public TopBarView config(String title, boolean isHideLine, int titleColor, int bgColor) {
		config(bgColor, isHideLine, titleColor);
		config(title);
		return topBarView;
	}

	public TopBarView config(String title, boolean isBack, int titleColor) {
		config(title, isBack);
		configTitleColor(titleColor);
		return topBarView;
	}

	public TopBarView configRightTxt(String rightStr, int textColor) {
		configRightTxt(rightStr);
		this.txtRight.setTextColor(textColor);
		return topBarView;
	}

	public TopBarView configRightTxt(String rightStr, OnClickListener onClickListener, int drawableId, int textColor) {
		configRightTxt(rightStr, onClickListener, drawableId);
		this.txtRight.setTextColor(textColor);
		return topBarView;
	}

	public TopBarView configTextColor(int textColor) {
		this.txtLeft.setTextColor(textColor);
		this.txtRight.setTextColor(textColor);
		configTitleColor(textColor);
		return topBarView;
	}

	public TopBarView configLeftTxt(String leftStr, OnClickListener onClickListener, int textColor) {
		configLeftTxt(leftStr, onClickListener);
		this.txtLeft.setTextColor(textColor);
		return topBarView;
	}

	/**
	 * Applies one colour to the left, title and right texts, then sets each text. The left-text
	 * call passes a null listener, so the current handler stays, and it also removes the back
	 * button.
	 */
	public TopBarView configText(int textColor, String title, String txtLeft, String txtRight) {
		configTextColor(textColor);
		config(title);
		configLeftTxt(txtLeft, null);
		configRightTxt(txtRight);
		return topBarView;
	}

	/**
	 * Recurses through ContextWrapper base contexts; for example, a ContextThemeWrapper around an
	 * Activity yields that Activity. A chain that never reaches an Activity, as with the
	 * Application context, ends in null, and the back click then does nothing.
	 */
	private Activity scanForActivity(Context cont) {
		if (cont == null)
			return null;
		else if (cont instanceof Activity)
			return (Activity) cont;
		else if (cont instanceof ContextWrapper)
			return scanForActivity(((ContextWrapper) cont).getBaseContext());

		return null;
	}
}
