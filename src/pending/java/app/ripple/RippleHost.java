/*
 * ViewGroup that pools RippleEffect views for ripple indications. It starts with one view and
 * grows to at most five. After that it reuses slots round-robin and releases whichever indication
 * held the reused view. The pool keeps two maps, indication to view and view to indication, in
 * step. The pending list holds free views, including those handed back by
 * RippleIndication.onCancel and onStop, and is drained first. The host measures as zero size and
 * swallows layout requests.
 */
package app.ripple;

import android.content.Context;
import android.view.ViewGroup;

import com.brainbehind.AlnoRio.R;
import com.google.android.gms.internal.measurement.RippleViewMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

public final class RippleHost extends ViewGroup {
   /**
    * Every view created, in creation order; the indexes here are the slots that nextIndex walks
    * through.
    */
   public final ArrayList ripples = new ArrayList();
   /**
    * Free views taken from the front before any slot is reused.
    */
   public final ArrayList pending = new ArrayList();
   public final RippleViewMap pool = new RippleViewMap(8);
   public final int maxRipples = 5;
   /**
    * Slot to create or reuse next when pending is empty; it runs 1, 2, 3, 4, 0 and repeats.
    */
   public int nextIndex;

   public RippleHost(Context context) {
      super(context);
      this.setClipChildren(false);
      RippleEffect ripple = new RippleEffect(context);
      this.addView(ripple);
      this.ripples.add(ripple);
      this.pending.add(ripple);
      // Slot 0 holds the view just made, which also sits in pending, so the first acquire takes it
      // from pending and slot 1 comes next.
      this.nextIndex = 1;
      this.setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
   }

   public final RippleEffect acquireRipple(RippleReleaser indication) {
      RippleViewMap pool = this.pool;
      // An indication that already has a view gets that same view back, and neither map changes.
      RippleEffect existing = (RippleEffect)((LinkedHashMap)pool.indicationToView).get(indication);
      if (existing != null) {
         return existing;
      } else {
         RippleEffect ripple = (RippleEffect)CollectionsKt.removeFirstOrNull(this.pending);
         LinkedHashMap indicationToView = (LinkedHashMap)pool.indicationToView;
         LinkedHashMap viewToIndication = (LinkedHashMap)pool.viewToIndication;
         // With pending empty, a view is created when nextIndex is past the last slot; otherwise
         // the view in that slot is taken over.
         if (ripple == null) {
            int index = this.nextIndex;
            ArrayList ripples = this.ripples;
            // Example: with three views (last index 2) and nextIndex 3, a fourth view is added.
            // With nextIndex 1, slot 1 is reused.
            if (index > CollectionsKt.getLastIndex(ripples)) {
               ripple = new RippleEffect(this.getContext());
               this.addView(ripple);
               ripples.add(ripple);
            } else {
               // Reuse the view at the current slot, detaching it from its previous owner
               ripple = (RippleEffect)ripples.get(this.nextIndex);
               RippleReleaser previous = (RippleReleaser)viewToIndication.get(ripple);
               // Only an owned view is detached: the previous owner is released, both map links
               // are removed, and the view is reset. A view with no owner is handed out as it is.
               if (previous != null) {
                  previous.release();
                  RippleEffect previousRipple = (RippleEffect)indicationToView.get(previous);
                  if (previousRipple != null) {
                     RippleReleaser removed = (RippleReleaser)viewToIndication.remove(previousRipple);
                  }

                  indicationToView.remove(previous);
                  ripple.reset();
               }
            }

            int next = this.nextIndex;
            // Because maxRipples is 5, the index wraps after 4: 3 becomes 4, and 4 becomes 0.
            if (next < this.maxRipples - 1) {
               this.nextIndex = next + 1;
            } else {
               this.nextIndex = 0;
            }
         }

         // Both maps are written, so a lookup from either side agrees with the other.
         indicationToView.put(indication, ripple);
         viewToIndication.put(ripple, indication);
         return ripple;
      }
   }

   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Reports zero width and height whatever the measure specs say.
      this.setMeasuredDimension(0, 0);
   }

   /**
    * An empty body, so layout requests from this host are not passed on to its parent.
    */
   public void requestLayout() {
   }
}
