/*
 * Maps the core module's one binding layout to its binding class. getDataBinder turns a layout id
 * into an internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds
 * AppRefreshRecyclerLayoutBindingImpl. getLayoutId and convertBrIdToString answer the reverse
 * lookups from the two nested tables. collectDependencies hands the base adapters mapper to the
 * merged mapper so that it is registered too.
 */
package com.obvovex.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for the core module's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_APPREFRESHRECYCLERLAYOUT = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_refresh_recycler_layout, LAYOUT_APPREFRESHRECYCLERLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id it lacks, so only
        // R.layout.app_refresh_recycler_layout gives 1 here. Any other id gives 0 and the method
        // returns null, which leaves that layout to another mapper.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case LAYOUT_APPREFRESHRECYCLERLAYOUT: {
                    // The root's tag must equal this string exactly; any other tag throws rather
                    // than binding the wrong views.
                    if ("layout/app_refresh_recycler_layout_0".equals(tag)) {
                        return new AppRefreshRecyclerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_refresh_recycler_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // This is the same lookup as above, yet a known layout only has its tag checked, so this
        // overload returns null for every input.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unboxing a missing key would throw, so a null lookup is turned into 0, the same answer a
        // null tag gets.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids not in InnerBrLookup; for example, 1 gives "data"
        // and 2 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/app_refresh_recycler_layout_0", R.layout.app_refresh_recycler_layout);
        }
    }
}
