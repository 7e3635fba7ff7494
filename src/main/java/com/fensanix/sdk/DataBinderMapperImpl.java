/*
 * Turns an inflated root view plus a layout resource id into the matching ViewDataBinding for the
 * thirteen layouts listed here, and answers the reverse lookups that data binding needs. A
 * resource id is first translated into a small local id through a static SparseIntArray. The
 * view's tag is then checked against the exact "layout/<name>_0" string, and the switch either
 * calls a binding constructor or builds the binding inline from the mapBindings output. Tag-to-id
 * and id-to-name lookups are delegated to the LayoutRegistry and DataBindingNames tables.
 * collectDependencies adds the base-adapters mapper so the runtime consults it as well.
 */
package com.fensanix.sdk;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.fensanix.sdk.ui.views.ExpandableTextView;
import com.calmeria.tool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgentFileBinding;
import unnamed.AgentTextBinding;
import unnamed.CardStateBinding;
import unnamed.ClientFileBinding;
import unnamed.ClientImageBinding;
import unnamed.ClientTextBinding;
import unnamed.ContactFormBinding;
import unnamed.DataBindingNames;
import unnamed.EventBinding;
import unnamed.JivoChatBinding;
import unnamed.LayoutRegistry;
import unnamed.MessageStatusImageBinding;
import unnamed.RatingBinding;
import unnamed.StringUtils;
import unnamed.UnsupportedDescriptionBinding;
import unnamed.UploadingFileBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as "not one of ours"; a new layout must take the next unused positive
     * value.
     */
    private static final int LAYOUT_DGITEMAGENTFILE = 1;

    private static final int LAYOUT_DGITEMAGENTIMAGE = 2;

    private static final int LAYOUT_DGITEMAGENTTEXT = 3;

    private static final int LAYOUT_DGITEMCLIENTFILE = 4;

    private static final int LAYOUT_DGITEMCLIENTIMAGE = 5;

    private static final int LAYOUT_DGITEMCLIENTTEXT = 6;

    private static final int LAYOUT_DGITEMCONTACTFORM = 7;

    private static final int LAYOUT_DGITEMEVENT = 8;

    private static final int LAYOUT_DGITEMRATING = 9;

    private static final int LAYOUT_DGITEMUNSUPPORTED = 10;

    private static final int LAYOUT_DGITEMUPLOADINGFILE = 11;

    private static final int LAYOUT_DGITEMUPLOADINGIMAGE = 12;

    private static final int LAYOUT_FRAGMENTJIVOCHAT = 13;

    /**
     * Keyed by the R.layout resource id, valued by the local ids above; the initial capacity of 13
     * matches the 13 entries put in the static block, and the array is filled once at class load
     * and only read afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        // Each entry ties one resource id to one case of the switch in getDataBinder; a layout
        // with a case but no entry here makes getDataBinder return null for it without reading the
        // tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_agent_file, LAYOUT_DGITEMAGENTFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_agent_image, LAYOUT_DGITEMAGENTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_agent_text, LAYOUT_DGITEMAGENTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_client_file, LAYOUT_DGITEMCLIENTFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_client_image, LAYOUT_DGITEMCLIENTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_client_text, LAYOUT_DGITEMCLIENTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_contact_form, LAYOUT_DGITEMCONTACTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_event, LAYOUT_DGITEMEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_rating, LAYOUT_DGITEMRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_unsupported, LAYOUT_DGITEMUNSUPPORTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_uploading_file, LAYOUT_DGITEMUPLOADINGFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dg_item_uploading_image, LAYOUT_DGITEMUPLOADINGIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jivo_chat, LAYOUT_FRAGMENTJIVOCHAT);
    }

    /**
     * Returns a one-element list holding the androidx base-adapters mapper, so the data binding
     * runtime also asks that mapper about layouts and ids.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the BR id up in DataBindingNames.keys and casts the result to String; what an id with
     * no entry yields depends on that table.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpBrId = (String) DataBindingNames.keys.get(localId);
        return tmpBrId;
    }

    /**
     * Example: R.layout.dg_item_event maps to local id 8, the tag must then equal
     * "layout/dg_item_event_0", and an EventBinding is built; a resource id absent from the lookup
     * gives 0, so the method returns null without touching the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout must carry the tag that data binding writes on its root; a null tag
            // throws before any case is chosen.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DGITEMAGENTFILE: {
                    // Each case compares the tag exactly, including the _0 suffix; any other value
                    // throws IllegalArgumentException with a message that StringUtils.concat
                    // builds from the tag and a fixed text.
                    if ("layout/dg_item_agent_file_0".equals(tag)) {
                        return new AgentFileBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_agent_file is invalid. Received: "));
                }
                case  LAYOUT_DGITEMAGENTIMAGE: {
                    if ("layout/dg_item_agent_image_0".equals(tag)) {
                        // This layout is bound by CardStateBinding, built by its own constructor
                        // from the view and the component.
                        return new CardStateBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_agent_image is invalid. Received: "));
                }
                case  LAYOUT_DGITEMAGENTTEXT: {
                    if ("layout/dg_item_agent_text_0".equals(tag)) {
                        // The binding is built here: map the views, then clear the layout tags.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, AgentTextBinding.sViewsWithIds);
                        // mapBindings walks the view tree once and fills an array of 8 slots:
                        // index 0 is the root, tagged views land at their tag index, and views
                        // listed in sViewsWithIds land at their id slots. Each cast below must
                        // match the view type at that index, or a ClassCastException escapes.
                        AppCompatTextView textView = (AppCompatTextView) bindings[2];
                        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
                        ChipGroup chipGroup = (ChipGroup) bindings[7];
                        AppCompatTextView messageView = (AppCompatTextView) bindings[3];
                        TextView extraView = (TextView) bindings[6];
                        ConstraintLayout layout = (ConstraintLayout) bindings[5];
                        TextView timeView = (TextView) bindings[4];
                        AgentTextBinding binding = new AgentTextBinding(component, view, textView, imageView, chipGroup, messageView, extraView, timeView);
                        // With all 64 bits set, every binding expression is marked dirty, so the
                        // first pass evaluates all of them.
                        binding.mDirtyFlags = -1L;
                        // Tags used to find views during mapping are cleared here, after
                        // mapBindings has already read them, so the views no longer carry binding
                        // markers once the binding owns them.
                        binding.textView.setTag(null);
                        binding.imageView.setTag(null);
                        binding.messageView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.timeView.setTag(null);
                        // setRootTag links the root view to this binding, so later lookups on the
                        // same view find this binding instead of building another.
                        binding.setRootTag(view);
                        // invalidateAll requests a rebind, so values are applied on the next
                        // pending-bindings pass rather than inside this method.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_agent_text is invalid. Received: "));
                }
                case  LAYOUT_DGITEMCLIENTFILE: {
                    if ("layout/dg_item_client_file_0".equals(tag)) {
                        return new ClientFileBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_client_file is invalid. Received: "));
                }
                case  LAYOUT_DGITEMCLIENTIMAGE: {
                    if ("layout/dg_item_client_image_0".equals(tag)) {
                        return new ClientImageBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_client_image is invalid. Received: "));
                }
                case  LAYOUT_DGITEMCLIENTTEXT: {
                    if ("layout/dg_item_client_text_0".equals(tag)) {
                        // Same pattern with 5 slots; here the root at index 0 is a LinearLayout,
                        // and the ConstraintLayout is a child at index 4.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ClientTextBinding.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) bindings[4];
                        AppCompatTextView textView = (AppCompatTextView) bindings[1];
                        AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                        TextView timeView = (TextView) bindings[2];
                        ClientTextBinding binding = new ClientTextBinding(component, view, textView, imageView, timeView);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.textView.setTag(null);
                        binding.imageView.setTag(null);
                        binding.timeView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_client_text is invalid. Received: "));
                }
                case  LAYOUT_DGITEMCONTACTFORM: {
                    if ("layout/dg_item_contact_form_0".equals(tag)) {
                        return new ContactFormBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_contact_form is invalid. Received: "));
                }
                case  LAYOUT_DGITEMEVENT: {
                    if ("layout/dg_item_event_0".equals(tag)) {
                        // Only one slot is mapped and no id table is passed, so index 0, the root
                        // itself, must be the AppCompatTextView the binding holds.
                        AppCompatTextView textView = (AppCompatTextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                        EventBinding binding = new EventBinding(component, view, textView);
                        binding.mDirtyFlags = -1L;
                        binding.textView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_event is invalid. Received: "));
                }
                case  LAYOUT_DGITEMRATING: {
                    if ("layout/dg_item_rating_0".equals(tag)) {
                        return new RatingBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_rating is invalid. Received: "));
                }
                case  LAYOUT_DGITEMUNSUPPORTED: {
                    if ("layout/dg_item_unsupported_0".equals(tag)) {
                        // Four slots; here the root at index 0 is a ConstraintLayout, and it
                        // becomes the binding's container field, passed next to the
                        // ExpandableTextView.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, UnsupportedDescriptionBinding.sViewsWithIds);
                        ExpandableTextView expandableTextView = (ExpandableTextView) bindings[1];
                        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
                        ConstraintLayout layout = (ConstraintLayout) bindings[0];
                        AppCompatTextView timeView = (AppCompatTextView) bindings[3];
                        UnsupportedDescriptionBinding binding = new UnsupportedDescriptionBinding(component, view, expandableTextView, layout);
                        binding.mDirtyFlags = -1L;
                        binding.expandableTextView.setTag(null);
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_unsupported is invalid. Received: "));
                }
                case  LAYOUT_DGITEMUPLOADINGFILE: {
                    if ("layout/dg_item_uploading_file_0".equals(tag)) {
                        // Eight slots with a LinearLayout root at index 0; six child views are
                        // passed to the constructor, and their tags are cleared below together
                        // with the root's tag.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, UploadingFileBinding.sViewsWithIds);
                        AppCompatTextView textView = (AppCompatTextView) bindings[3];
                        ConstraintLayout layout = (ConstraintLayout) bindings[7];
                        ShapeableImageView previewView = (ShapeableImageView) bindings[2];
                        ProgressBar progressBar = (ProgressBar) bindings[1];
                        AppCompatImageView imageView = (AppCompatImageView) bindings[6];
                        TextView labelView = (TextView) bindings[5];
                        AppCompatTextView detailView = (AppCompatTextView) bindings[4];
                        UploadingFileBinding binding = new UploadingFileBinding(component, view, textView, previewView, progressBar, imageView, labelView, detailView);
                        binding.mDirtyFlags = -1L;
                        binding.textView.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.previewView.setTag(null);
                        binding.progressBar.setTag(null);
                        binding.imageView.setTag(null);
                        binding.labelView.setTag(null);
                        binding.detailView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_uploading_file is invalid. Received: "));
                }
                case  LAYOUT_DGITEMUPLOADINGIMAGE: {
                    if ("layout/dg_item_uploading_image_0".equals(tag)) {
                        // Seven slots; the root at index 0 and the ConstraintLayout at index 1 are
                        // separate views, and only index 1 is passed to MessageStatusImageBinding
                        // as its container.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, MessageStatusImageBinding.sViewsWithIds);
                        CardView cardView = (CardView) bindings[2];
                        AppCompatImageView imageView = (AppCompatImageView) bindings[4];
                        ConstraintLayout layout = (ConstraintLayout) bindings[1];
                        AppCompatImageView previewView = (AppCompatImageView) bindings[3];
                        ProgressBar progressBar = (ProgressBar) bindings[5];
                        AppCompatImageView statusView = (AppCompatImageView) bindings[6];
                        MessageStatusImageBinding binding = new MessageStatusImageBinding(component, view, layout);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dg_item_uploading_image is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTJIVOCHAT: {
                    if ("layout/fragment_jivo_chat_0".equals(tag)) {
                        return new JivoChatBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_jivo_chat is invalid. Received: "));
                }
            }
        }
        // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; the result is
        // null, not an exception.
        return null;
    }

    /**
     * Reverse of the tag check: a tag string is mapped to a layout id through
     * LayoutRegistry.layoutIds, and 0 stands for a null tag or an unknown one, matching the "not
     * found" value that SparseIntArray uses above.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutRegistry.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * For layouts inflated as several root views: a null or empty array gives null, and for a
     * known layout only the first view's tag is checked, throwing if it is null. With no case
     * table here, every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
