/*
 * Builds and feeds a RecyclerView of list items. setupRecycler must run first. It creates the
 * FastItemAdapter, gives the view a vertical linear layout and spacing, and restores adapter state
 * from the bundle. When a listener was supplied, it also attaches a click hook chosen by
 * layoutMode. submitItems then appends items to that adapter. The listener is fixed at
 * construction; layoutMode is a public field and can change before setup.
 */
package alert.ui;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.announcement.AnnouncementClickAdapter;

import app.ui.binding.AlertItemBinding;

import adapter.GridSpacingDecoration;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import footprint.FootPrintItemClickListener;

import com.torbenex.live.R;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBinding;

public final class AlertListController {
    /**
     * Null until setupRecycler runs; submitItems throws if called before then.
     */
    public FastItemAdapter fastAdapter;
    // Selects which click hook setupRecycler attaches
    public int layoutMode;
    /**
     * An optional two-argument click callback. When it is null, setupRecycler attaches no click
     * hook in any mode.
     */
    public final Function2 listener;

    /**
     * The click hook used in mode 0. It targets the root view of alert rows and does not use the
     * controller's listener.
     */
    public static final class AlertClickHook extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
        @Override
        public final View onBind(RecyclerView.ViewHolder viewHolder) {
            // Only holders bound through an AlertItemBinding get a click target. Any other holder
            // falls back to the default hook behaviour and gets none.
            if (viewHolder instanceof BindingViewHolder) {
                ViewBinding viewBinding = ((BindingViewHolder<?>) viewHolder).getBinding();
                if (viewBinding instanceof AlertItemBinding) {
                    return ((AlertItemBinding) viewBinding).rootView;
                }
            }
            EventHook.DefaultImpls.onBind(this, viewHolder);
            return null;
        }

        @Override
        public final List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
            // Follows the same rule as onBind but returns the root view as a one-element list.
            if (viewHolder instanceof BindingViewHolder) {
                ViewBinding viewBinding = ((BindingViewHolder<?>) viewHolder).getBinding();
                if (viewBinding instanceof AlertItemBinding) {
                    AlertItemBinding alertItemBinding = (AlertItemBinding) viewBinding;
                    return CollectionsKt.listOf(new View[]{alertItemBinding.rootView});
                }
            }
            EventHook.DefaultImpls.onBindMany(this, viewHolder);
            return null;
        }

        @Override
        public final void onClick(View view, int i, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter, IItem<? extends RecyclerView.ViewHolder> item) {
            Intrinsics.f(view, "v");
        }
    }

    public final void setupRecycler(Bundle bundle, RecyclerView recyclerView) {
        // All three branches build the same adapter, layout and spacing; they differ only in the
        // click hook they add.
        switch (this.layoutMode) {
            case 0:
                // Each call creates a new adapter, which replaces the RecyclerView's previous
                // adapter and items. Decorations added by earlier calls stay in place.
                this.fastAdapter = new FastItemAdapter(new ItemAdapter());
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                FastItemAdapter fastAdapter2 = this.fastAdapter;
                // These null branches cannot be taken, because the field was just assigned.
                if (fastAdapter2 != null) {
                    recyclerView.setAdapter(fastAdapter2);
                    // Adds one-column spacing from the recycler_spacing dimension. Calling
                    // setupRecycler again on the same view adds another decoration on top.
                    recyclerView.addItemDecoration(new GridSpacingDecoration(1, (int) recyclerView.getContext().getResources().getDimension(R.dimen.recycler_spacing)));
                    FastItemAdapter fastAdapter3 = this.fastAdapter;
                    if (fastAdapter3 != null) {
                        // Restores adapter state saved in the bundle.
                        fastAdapter3.withSavedInstanceState(bundle);
                        // Mode 0 only checks that a listener exists; AlertClickHook never receives
                        // it.
                        if (this.listener != null) {
                            FastItemAdapter fastAdapter4 = this.fastAdapter;
                            if (fastAdapter4 != null) {
                                fastAdapter4.addEventHook(new AlertClickHook());
                                return;
                            } else {
                                Intrinsics.l("fastAdapter");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.l("fastAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.l("fastAdapter");
                    throw null;
                }
            case 1:
                this.fastAdapter = new FastItemAdapter(new ItemAdapter());
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                FastItemAdapter fastAdapter5 = this.fastAdapter;
                if (fastAdapter5 != null) {
                    recyclerView.setAdapter(fastAdapter5);
                    recyclerView.addItemDecoration(new GridSpacingDecoration(1, (int) recyclerView.getContext().getResources().getDimension(R.dimen.recycler_spacing)));
                    FastItemAdapter fastAdapter6 = this.fastAdapter;
                    if (fastAdapter6 != null) {
                        fastAdapter6.withSavedInstanceState(bundle);
                        Function2 function2 = this.listener;
                        if (function2 != null) {
                            FastItemAdapter fastAdapter7 = this.fastAdapter;
                            if (fastAdapter7 != null) {
                                // Mode 1 passes the listener to AnnouncementClickAdapter.
                                fastAdapter7.addEventHook(new AnnouncementClickAdapter(function2));
                                return;
                            } else {
                                Intrinsics.l("fastAdapter");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.l("fastAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.l("fastAdapter");
                    throw null;
                }
            default:
                this.fastAdapter = new FastItemAdapter(new ItemAdapter());
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                FastItemAdapter fastAdapter8 = this.fastAdapter;
                if (fastAdapter8 != null) {
                    recyclerView.setAdapter(fastAdapter8);
                    recyclerView.addItemDecoration(new GridSpacingDecoration(1, (int) recyclerView.getContext().getResources().getDimension(R.dimen.recycler_spacing)));
                    FastItemAdapter fastAdapter9 = this.fastAdapter;
                    if (fastAdapter9 != null) {
                        fastAdapter9.withSavedInstanceState(bundle);
                        Function2 function22 = this.listener;
                        if (function22 != null) {
                            FastItemAdapter fastAdapter10 = this.fastAdapter;
                            if (fastAdapter10 != null) {
                                // Any mode other than 0 and 1 (the foot prints) hands the
                                // listener to FootPrintItemClickListener.
                                fastAdapter10.addEventHook(new FootPrintItemClickListener(function22));
                                return;
                            } else {
                                Intrinsics.l("fastAdapter");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.l("fastAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.l("fastAdapter");
                    throw null;
                }
        }
    }

    public final void submitItems(List list) {
        FastItemAdapter fastAdapter2;
        // Every mode does the same thing: it requires the adapter built by setupRecycler, then
        // appends.
        switch (this.layoutMode) {
            case 0:
                Intrinsics.f(list, "items");
                fastAdapter2 = this.fastAdapter;
                if (fastAdapter2 == null) {
                    Intrinsics.l("fastAdapter");
                    throw null;
                }
                break;
            case 1:
                Intrinsics.f(list, "items");
                fastAdapter2 = this.fastAdapter;
                if (fastAdapter2 == null) {
                    Intrinsics.l("fastAdapter");
                    throw null;
                }
                break;
            default:
                Intrinsics.f(list, "items");
                fastAdapter2 = this.fastAdapter;
                if (fastAdapter2 == null) {
                    Intrinsics.l("fastAdapter");
                    throw null;
                }
                break;
        }
        // add appends rather than replaces, so submitting the same three items twice leaves six
        // rows.
        fastAdapter2.add(list);
    }

    public AlertListController() {
        // With no listener and mode 0, the list shows items and no click hook is attached.
        this(null, 0);
        this.layoutMode = 0;
    }

    public AlertListController(Function2 function2, int i) {
        this.layoutMode = i;
        this.listener = function2;
    }
}
