/*
 * Moves the sibling group found offset groups after the editor's current group so that it sits at
 * the current position. It first opens room for the group's records and slot data, then copies
 * them there and rebases the copies' data anchors. Next it carries over any anchors pointing into
 * the old range, and finally removes the old records and slots. It requires that no insertion is
 * in progress and that offset is non-negative and stays within the current parent. Offset 0 leaves
 * the table untouched.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupMover extends ChangeOperation {
    /**
     * Single shared instance; GroupMover adds no fields, so one object serves every call.
     */
    public static final GroupMover INSTANCE = new GroupMover(1, 0, 2);

    @Override
    public final void moveGroup(OperationArgs source, NodeApplier sourceWriter, SlotEditor reader, OperationContext composition) {
        // Parameter 0 is how many siblings to skip before the group to move.
        int offset = source.getInt(0);
        if (reader.insertCount != 0) {
            RuntimeErrors.raise("Cannot move a group while inserting");
            throw null;
        }
        if (offset < 0) {
            RuntimeErrors.raise("Parameter offset is out of bounds");
            throw null;
        }
        if (offset != 0) {
            int currentGroup = reader.currentGroup;
            int parentGroup = reader.parentGroup;
            int groupsEnd = reader.currentGroupEnd;
            int sourceRoot = currentGroup;
            // skip the sibling groups that precede the group to move
            for (; offset > 0; offset--) {
                // Each group record is five ints and the int at position 3 is used as the group's
                // span, so adding it jumps past the group and its descendants. For example,
                // current group 10 with span 3 and offset 1 gives sourceRoot 13.
                sourceRoot += reader.groups[reader.groupIndexToAddress(sourceRoot) * 5 + 3];
                if (sourceRoot > groupsEnd) {
                    RuntimeErrors.raise("Parameter offset is out of bounds");
                    throw null;
                }
            }
            int moveGroupLen = reader.groups[reader.groupIndexToAddress(sourceRoot) * 5 + 3];
            int moveDataStart = reader.currentSlot;
            int targetDataStart = reader.dataIndex(reader.groups, reader.groupIndexToAddress(sourceRoot));
            int[] groups = reader.groups;
            // Index the source group will have after moveGroupLen groups are inserted before it:
            // sourceRoot 13 with length 2 becomes 15. Before insertion the same index marks the
            // source's end, so targetDataEnd is read from it first.
            int movedGroup = sourceRoot + moveGroupLen;
            int targetDataEnd = reader.dataIndex(groups, reader.groupIndexToAddress(movedGroup));
            int dataMove = targetDataEnd - targetDataStart;
            // Room for the data and group records is opened at the current position before
            // copying. This shifts the source by dataMove slots and moveGroupLen groups, which the
            // later offsets account for.
            reader.insertSlots(dataMove, Math.max(reader.currentGroup - 1, 0));
            reader.insertGroups(moveGroupLen);
            int[] targetGroups = reader.groups;
            int movedAddress = reader.groupIndexToAddress(movedGroup) * 5;
            // Copies the source's group records into the space just opened at the current group.
            ArrayCopies.copyInts(reader.groupIndexToAddress(currentGroup) * 5, movedAddress, moveGroupLen * 5 + movedAddress, targetGroups, targetGroups);
            if (dataMove > 0) {
                Object[] targetData = reader.slots;
                ArrayCopies.copyObjects(targetData, moveDataStart, targetData, reader.dataIndexToDataAddress(targetDataStart + dataMove), reader.dataIndexToDataAddress(targetDataEnd + dataMove));
            }
            // Where the source's data now begins after the insertion shift; dataDelta is how far
            // each copied record's data index must move back to reach the copied slots.
            int targetDataStart2 = targetDataStart + dataMove;
            int dataDelta = targetDataStart2 - moveDataStart;
            int gapStart = reader.slotsGapStart;
            int gapLen = reader.slotsGapLen;
            int capacity = reader.slots.length;
            int gapOwner = reader.slotsGapOwner;
            int moveGroupEnd = currentGroup + moveGroupLen;
            for (int index = currentGroup; index < moveGroupEnd; index++) {
                int address = reader.groupIndexToAddress(index);
                // Rebases each copied record's data index by dataDelta, then re-encodes it as an
                // anchor against the slot gap as it now stands.
                targetGroups[address * 5 + 4] = SlotEditor.dataIndexToDataAnchor(SlotEditor.dataIndexToDataAnchor(reader.dataIndex(targetGroups, address) - dataDelta, gapOwner < address ? 0 : gapStart, gapLen, capacity), reader.slotsGapStart, reader.slotsGapLen, reader.slots.length);
            }
            int movedGroupEnd = movedGroup + moveGroupLen;
            int size = reader.groupCount();
            // Anchors pointing into the source's old range are detached so they can follow the
            // group to its new place.
            int location = AnchorLists.locationOf(reader.anchors, movedGroup, size);
            ArrayList detachedAnchors = new ArrayList<>();
            if (location >= 0) {
                while (location < reader.anchors.size()) {
                    SlotAnchor anchor = (SlotAnchor) reader.anchors.get(location);
                    int anchorLocation = reader.anchorIndex(anchor);
                    if (anchorLocation < movedGroup || anchorLocation >= movedGroupEnd) {
                        break;
                    }
                    detachedAnchors.add(anchor);
                    reader.anchors.remove(location);
                }
            }
            int parentAdjust = currentGroup - movedGroup;
            int insertSize = detachedAnchors.size();
            for (int i = 0; i < insertSize; i++) {
                SlotAnchor anchor = (SlotAnchor) detachedAnchors.get(i);
                int anchorLocation = reader.anchorIndex(anchor) + parentAdjust;
                if (anchorLocation >= reader.groupGapStart) {
                    // Locations at or after the group gap are stored as a negative distance from
                    // the end; for example, size 100 and location 95 store -5.
                    anchor.location = -(size - anchorLocation);
                } else {
                    anchor.location = anchorLocation;
                }
                // Reinserted at its sorted position so the anchor list stays ordered by location.
                int insertAt = AnchorLists.locationOf(reader.anchors, anchorLocation, size);
                reader.anchors.add(insertAt, anchor);
            }
            // The old copy's groups are removed; its anchors were already moved, so removing
            // any here means the bookkeeping is inconsistent.
            if (reader.removeGroups(movedGroup, moveGroupLen)) {
                RuntimeErrors.raise("Unexpectedly removed anchors");
                throw null;
            }
            // Run after the old copy is removed, so the parent's anchors reflect the final layout.
            reader.fixParentAnchors(parentGroup, reader.currentGroupEnd, currentGroup);
            if (dataMove > 0) {
                // The old slots are dropped last, once the copied records no longer point at them.
                reader.removeSlots(targetDataStart2, dataMove, movedGroup - 1);
            }
        }
    }

    @Override
    public final String describeParameter(int index) {
        // Only parameter 0 has a name here; every other index falls back to the base description.
        if (ComposeHelpers.isParameter(index, 0)) {
            return "offset";
        }
        return super.describeParameter(index);
    }

    public GroupMover(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
