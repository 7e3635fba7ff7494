/*
 * A static table from layout tag strings to layout resource ids, filled once when the class loads.
 */
package unnamed;

import com.calmeria.tool.R;

import java.util.HashMap;

public abstract class LayoutRegistry {
    public static final HashMap layoutIds;

    static {
        // The initial capacity of 13 matches the thirteen tag/id pairs given below: six pair calls
        // of two each, plus one direct put.
        HashMap hashMap = new HashMap<>(13);
        layoutIds = hashMap;
        // Arguments are ordered first id, map, first tag, second id, second tag; keep that order
        // when adding layouts.
        ModifierKt.putLayoutPair(R.layout.dg_item_agent_file, hashMap, "layout/dg_item_agent_file_0", R.layout.dg_item_agent_image, "layout/dg_item_agent_image_0");
        ModifierKt.putLayoutPair(R.layout.dg_item_agent_text, hashMap, "layout/dg_item_agent_text_0", R.layout.dg_item_client_file, "layout/dg_item_client_file_0");
        ModifierKt.putLayoutPair(R.layout.dg_item_client_image, hashMap, "layout/dg_item_client_image_0", R.layout.dg_item_client_text, "layout/dg_item_client_text_0");
        ModifierKt.putLayoutPair(R.layout.dg_item_contact_form, hashMap, "layout/dg_item_contact_form_0", R.layout.dg_item_event, "layout/dg_item_event_0");
        ModifierKt.putLayoutPair(R.layout.dg_item_rating, hashMap, "layout/dg_item_rating_0", R.layout.dg_item_unsupported, "layout/dg_item_unsupported_0");
        ModifierKt.putLayoutPair(R.layout.dg_item_uploading_file, hashMap, "layout/dg_item_uploading_file_0", R.layout.dg_item_uploading_image, "layout/dg_item_uploading_image_0");
        // Values are boxed Integer ids, so a lookup by tag returns an Integer.
        hashMap.put("layout/fragment_jivo_chat_0", Integer.valueOf(R.layout.fragment_jivo_chat));
    }
}
