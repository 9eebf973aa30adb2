/*
 * Card-stack view that draws up to stackSize + 1 adapter views on top of one another and can swipe
 * the top card off to the left or right. The adapter supplies the views and receives
 * swipe-progress callbacks. A SwipeController, the attacher, follows the top card and reports taps
 * and swipes through listeners bound to this view. The last child is the top card, so cards are
 * inserted at index 0 in adapter order. On reload, removed views go to a scrap pool, filed by
 * stable id when the adapter has them. Static helpers expose private steps and state to the
 * listener and animation classes.
 */
package com.lordelio.android.tv.ui.tinderview;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CardResetAnimation;
import unnamed.CardTransformListener;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.SwipeCallback;
import unnamed.SwipeController;
import unnamed.TinderDataObserver;
import unnamed.TinderItemTapListener;
import unnamed.TinderSwipeListener;
import unnamed.TinderViewAdapter;

public class TinderView extends FrameLayout {

    private TinderViewAdapter adapter;
    /**
     * The number of cards behind the top one. populateViews adds stackSize + 1 children, so a
     * value of 3 gives 4 children.
     */
    private int stackSize = 3;
    /**
     * Scrap views are only reused by position once the pool holds more than this many.
     */
    private int recycleLimit = 10;
    private boolean hasStableIds = false;
    private DataSetObserver dataSetObserver = new TinderDataObserver(this);
    /**
     * Pixel offset of each card's top edge, applied in onLayout.
     */
    private int topPadding = 60;
    private SwipeController attacher;
    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;
    private SwipeCallback onTopItemSwipedListener;
    private View emptyView;
    /**
     * Bottom edge of the last child laid out. All children share the same top, so this equals
     * topPadding plus that child's height.
     */
    private int lastChildBottom = 0;

    /**
     * Maps each created view to the adapter id it was bound to, so recycling can file the view
     * under that id.
     */
    private HashMap<View, Long> viewIds = new HashMap<>();
    private HashMap<Long, View> recycledViewsById = new HashMap<>();
    private ArrayList<View> scrapViews = new ArrayList<>();

    public TinderView(Context context) {
        super(context);
        init();
    }

    public TinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    private View createItemView(int position) {
        View itemView;
        // Wraps the position around the item count; for example, position 5 with 4 items uses item
        // 1. populateViews only calls this when the adapter is not empty, which keeps the modulo
        // from dividing by zero.
        final int index = position % adapter.getCount();
        final long id = adapter.getItemId(index);
        View scrapView = obtainScrapView(id);
        itemView = adapter.getView(index, scrapView, null);
        viewIds.put(itemView, id);
        return itemView;
    }

    // Reuses a recycled view (preferring the one with the same stable id) and resets its transforms
    private View obtainScrapView(long id) {
        View scrapView = null;
        if (scrapViews.size() > 0) {
            if (hasStableIds && recycledViewsById.containsKey(id)) {
                scrapView = recycledViewsById.remove(id);
                // A view found by id but no longer in the pool was already handed out by the
                // position path below, so it is dropped.
                if (scrapViews.contains(scrapView)) {
                    scrapViews.remove(scrapView);
                } else {
                    scrapView = null;
                }
            }
            if (scrapView == null) {
                // With 11 pooled views the oldest one is taken. With 10 or fewer, the adapter is
                // given null and must build a new view.
                if (scrapViews.size() > recycleLimit) {
                    scrapView = scrapViews.remove(0);
                } else {
                    return null;
                }
            }
            // Clears the swipe transforms left on the view from its previous use as a card.
            scrapView.setTranslationX(0.0f);
            scrapView.setTranslationY(0.0f);
            scrapView.setRotation(0.0f);
            scrapView.setScaleX(1.0f);
            scrapView.setAlpha(1.0f);
        }
        return scrapView;
    }

    // Offsets and shrinks the cards below the top one; the card just below grows with the swipe progress
    private void layoutStackedViews(float progress) {
        int i;
        int childCount = getChildCount();
        if (childCount != 0) {
            float absProgress = Math.abs(progress);
            // A full stack is stackSize + 1 children, for example 4. In that case the bottom card
            // stays fixed while the others move; otherwise every card below the top one moves.
            boolean belowFullStack = childCount < stackSize + 1;
            if (belowFullStack) {
                i = 0;
            } else {
                i = 1;
            }
            if (!belowFullStack) {
                View bottomView = getChildAt(0);
                // Depth is childCount - 2. With 4 children this card sits 40 px up at scale
                // 0.93^2, about 0.865, which matches the card at index 1 when at rest.
                bottomView.setTranslationY(-20 * (childCount - 2));
                bottomView.setScaleX((float) Math.pow(0.93f, childCount - 2));
                bottomView.setAlpha(0.8f);
            }
            // The loop stops before the last child, so the top card's transforms are left to the
            // swipe handling.
            while (i < childCount - 1) {
                View view = getChildAt(i);
                // Depth childCount - i - 1 shrinks as the swipe progresses. With 4 children, the
                // card at index 2 goes from 20 px up at scale 0.93 when progress is 0 to 0 px at
                // scale 1 when progress is ±1.
                view.setTranslationY((childCount - i - 1 - absProgress) * -20.0f);
                view.setScaleX((float) Math.pow(0.93f, childCount - i - 1 - absProgress));
                if (i != childCount - 2) {
                    view.setAlpha(0.8f);
                } else {
                    // Only the card directly under the top one fades in, from 0.8 alpha at rest to
                    // about 1.0 at full progress.
                    view.setAlpha((absProgress * 0.19999999f) + 0.8f);
                }
                i++;
            }
        }
    }

    private void notifySwipeProgress(float progress, boolean isMove) {
        // swipeTopView passes false, so starting an animated swipe does not restack the cards
        // here.
        if (isMove) {
            layoutStackedViews(progress);
        }
        View topView = getTopView();
        if (topView != null && adapter != null) {
            adapter.onSwipeProgress(topView, progress);
        }
    }

    private void reloadViews() {
        populateViews();
        invalidate();
        // Lays the stack out at rest and reports zero progress for the new top card.
        notifySwipeProgress(0.0f, true);
    }

    private void populateViews() {
        // The current children go to the scrap pool first, so createItemView can reuse them.
        recycleChildViews();
        if (adapter.isEmpty()) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            int i;
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            for (i = 0; i < Math.min(stackSize + 1, adapter.getCount()); i++) {
                // Inserting at index 0 pushes earlier items up, so item 0 ends as the last child
                // and therefore the top card.
                addView(createItemView(i), 0);
            }
            // A non-empty reload needs the attacher to be set already, so it can track the new top
            // card.
            attacher.setCardView(getTopView());
        }
    }

    private void recycleChildViews() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View recycledView = getChildAt(i);
            scrapViews.add(recycledView);
            if (hasStableIds) {
                // Views with no recorded id are filed under id 0, so such views replace one
                // another in the id map.
                recycledViewsById.put(viewIds.containsKey(recycledView) ? viewIds.get(recycledView) : 0L, recycledView);
            }
        }
        removeAllViews();
    }

    private void swipeTopView(float direction) {
        // A blocked attacher means a swipe is already under way, so this call is ignored.
        if (!attacher.isBlocked()) {
            View topView = getTopView();
            if (topView != null) {
                attacher.setPastThreshold(true);
                attacher.setBlocked(true);
                notifySwipeProgress(direction, false);
                boolean toRight = direction > 0.0f;
                // Moves the card out to twice the view width in the swipe direction while turning
                // it 30 degrees that way. For example, width 1000 and direction -1 ends at -2000
                // px and -30 degrees.
                ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("translationX", topView.getTranslationX(), getMeasuredWidth() * direction * 2.0f), PropertyValuesHolder.ofFloat("rotation", topView.getRotation(), 30.0f * direction));
                animator.setDuration(300L);
                // Both the delay and the duration are 300 ms, so the card starts moving 300 ms
                // after the call and finishes at 600 ms.
                animator.setStartDelay(300L);
                animator.addUpdateListener(new CardTransformListener(this, topView));
                animator.addListener(new CardResetAnimation(this, topView, toRight));
                animator.start();
            }
        }
    }

    private View getTopView() {
        if (getChildCount() > 0) {
            // FrameLayout draws later children over earlier ones, so the last child is the visible
            // top card.
            return getChildAt(getChildCount() - 1);
        }
        return null;
    }

    public void swipeLeft() {
        swipeTopView(-1.0f);
    }

    public void swipeRight() {
        swipeTopView(1.0f);
    }

    public void undoSwipe() {
        if (attacher != null) {
            // Does nothing until an attacher has been set.
            attacher.animateSettle();
        }
    }

    public TinderViewAdapter getAdapter() {
        return adapter;
    }

    public SwipeController getAttacher() {
        return attacher;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public int getLastChildBottom() {
        return lastChildBottom;
    }

    public ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public ItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public SwipeCallback getOnTopItemSwipedListener() {
        return onTopItemSwipedListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The bounds passed in are ignored. Each child is centred horizontally (width 1000
            // with a child of 900 gives left 50) and placed topPadding below the top.
            left = (getMeasuredWidth() - child.getMeasuredWidth()) / 2;
            top = topPadding;
            int childRight = left + child.getMeasuredWidth();
            child.layout(left, top, childRight, top + child.getMeasuredHeight());
            lastChildBottom = top + child.getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered size whatever the measure mode is.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // Children are square, each side 90% of this view's width: a width of 1000 gives 900 x
        // 900, whatever the height.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * 0.9d), MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * 0.9d), MeasureSpec.EXACTLY);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
    }

    public void setAdapter(TinderViewAdapter adapter) {
        if (this.adapter != null) {
            // Detaches the observer from the previous adapter so that adapter stops notifying this
            // view.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        // This is read once here; if the adapter's answer changes later, the cached value is kept.
        hasStableIds = adapter.hasStableIds();
        this.adapter.registerDataSetObserver(dataSetObserver);
    }

    public void setAttacher(SwipeController attacher) {
        this.attacher = attacher;
        // Binds the controller to the current top card, which is null if no cards have been added
        // yet.
        this.attacher.setCardView(getTopView());
        this.attacher.setListener(new TinderItemTapListener(this));
        this.attacher.setPrimaryHandler(new TinderSwipeListener(this));
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnTopItemSwipedListener(SwipeCallback onTopItemSwipedListener) {
        this.onTopItemSwipedListener = onTopItemSwipedListener;
    }

    public void setPaddingTop(int paddingTop) {
        // The value is only stored and takes effect at the next onLayout.
        this.topPadding = paddingTop;
    }

    /**
     * These static helpers let the tap, swipe and animation classes run private steps and read
     * private fields.
     */
    public static void reload(TinderView tinderView) {
        tinderView.reloadViews();
    }

    public static void applyStackLayout(TinderView tinderView, float f) {
        tinderView.layoutStackedViews(f);
    }

    public static void updateCards(TinderView tinderView, float f, boolean z) {
        tinderView.notifySwipeProgress(f, z);
    }

    public static SwipeController attacherOf(TinderView tinderView) {
        return tinderView.attacher;
    }

    public static View topViewOf(TinderView tinderView) {
        return tinderView.getTopView();
    }

    public static ItemClickListener itemClickListenerOf(TinderView tinderView) {
        return tinderView.onItemClickListener;
    }

    public static ItemLongClickListener itemLongClickListenerOf(TinderView tinderView) {
        return tinderView.onItemLongClickListener;
    }

    public static SwipeCallback topItemSwipedListenerOf(TinderView tinderView) {
        return tinderView.onTopItemSwipedListener;
    }

    public static TinderViewAdapter adapterOf(TinderView tinderView) {
        return tinderView.adapter;
    }
}
