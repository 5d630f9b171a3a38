// Stand-in written for this project: B4A's BALayout, the ViewGroup that places each child at the
// absolute left, top, width and height held in its LayoutParams.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams
				? new LayoutParams(((MarginLayoutParams) p).leftMargin, ((MarginLayoutParams) p).topMargin, p.width, p.height)
				: new LayoutParams(0, 0, p.width, p.height);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		ViewGroup.LayoutParams own = getLayoutParams();
		int w = resolveSize(own != null && own.width >= 0 ? own.width : MeasureSpec.getSize(widthSpec), widthSpec);
		int h = resolveSize(own != null && own.height >= 0 ? own.height : MeasureSpec.getSize(heightSpec), heightSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() != GONE)
				c.measure(childSpec(c.getLayoutParams().width, w), childSpec(c.getLayoutParams().height, h));
		}
		setMeasuredDimension(w, h);
	}

	private static int childSpec(int size, int parent) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		return MeasureSpec.makeMeasureSpec(parent, size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			if (c.getVisibility() != GONE)
				c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
		}
	}
}
