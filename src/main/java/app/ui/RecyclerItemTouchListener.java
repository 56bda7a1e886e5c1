/*
 * Watches touch events through a GestureDetector while RecyclerView keeps handling them.
 * onInterceptTouchEvent reports a tap when the detector confirms one over a child. The detector's
 * onLongPress callback reports long presses on its own. Both paths find the child under the touch
 * point and pass its adapter position, or -1 if no holder is found.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps and long presses on the children of a RecyclerView
 * to an {@link OnItemClickListener}.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener
{

	public interface OnItemClickListener
	{
		public void onItemClick(View view, int i_position);

		public void onItemLongClick(View view, int i_position);
	}

	public OnItemClickListener listener;
	public GestureDetector gestureDetector;

	public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, OnItemClickListener i_listener)
	{
		listener = i_listener;
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onSingleTapUp(MotionEvent e)
			{
				// Returning true makes the detector report the up event that ends a tap as
				// handled, and that is the signal onInterceptTouchEvent acts on.
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e)
			{
				// Long press is fired by the detector's timer using the down event, so the child
				// is found at the place the press began.
				View childView = recyclerView.findChildViewUnder(e.getX(),e.getY());
				if (childView != null && listener != null)
				{
					RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
					listener.onItemLongClick(childView, holder != null ? holder.getAdapterPosition() : -1);
				}
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e)
	{
		View childView = view.findChildViewUnder(e.getX(), e.getY());
		// Because of the order of these checks, the detector only sees events that land on a child
		// while a listener is set.
		if (childView != null && listener != null && gestureDetector.onTouchEvent(e))
		{
			RecyclerView.ViewHolder holder = view.getChildViewHolder(childView);
			listener.onItemClick(childView, holder != null ? holder.getAdapterPosition() : -1);
		}

		// Never intercepting leaves scrolling and the children's own touch handling unchanged.
		return false;
	}

	/**
	 * RecyclerView only sends events here after an interception, which this listener never makes,
	 * so this method stays empty.
	 */
	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent motionEvent)
	{
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean b)
	{

	}
}
