/*
 * Drives one end of a text selection from drag callbacks, writing the handle position and drag
 * progress into the shared ModifierHolder. onHandleDown records the starting text offset and marks
 * the start or end handle active. onHandleDrag adds each delta to a running total and applies the
 * selection again. onHandleUp and onHandleCancel both clear the handle and finish with
 * updateSelectionState(true).
 */
package unnamed

class TextSelectionHandle(
        val state: ModifierHolder,
        val isStart: Boolean
) : DragObserver {

    override fun onPressStart() {
        // No-op
    }

    override fun onHandleDown() {
        // Set active handle
        val cursorType = if (isStart) {
            CursorType.SelectionStart
        } else {
            CursorType.SelectionEnd
        }
        state.activeHandle.value = cursorType

        // Start drag tracking from just above the handle position
        val initialHandlePos = state.getOffsetForHandle(isStart)
        // The point is moved 1 above the handle's position, so the offset lookup lands on the text
        // just above the handle.
        val localStartPos =
                OffsetFactory.create(
                        ValueWrapper.xOf(initialHandlePos),
                        ValueWrapper.yOf(initialHandlePos) - 1.0f
                )

        val layoutWrapperResult = state.cursorProvider?.textLayout()
        // Without a text layout nothing is recorded, so a drag that follows works from the
        // previous lastOffset and dragDelta.
        if (layoutWrapperResult != null) {
            val result = layoutWrapperResult
            state.lastOffset = result.getOffsetForPosition(localStartPos)
            state.handleOffset.value = ValueWrapper(state.lastOffset)
            state.dragDelta = ValueWrapper.ZERO
            state.selectionIndex = -1
            val dragState = state.cursorProvider
            dragState?.let {
                dragState.isDragActive.value = true
            }
            state.updateSelectionState(false)
        }
    }

    override fun onPressMove(point: Long) {
    }

    override fun onHandleDrag(value: Long) {
        // Track drag offset from initial handle position (value is delta from drag callback)
        state.dragDelta = ValueWrapper.plus(state.dragDelta, value)
        val newPos = ValueWrapper.plus(state.lastOffset, state.dragDelta)
        state.handleOffset.value = ValueWrapper(newPos)

        val gestureParams = state.createStateUpdate()
        val dragOffset = state.currentHandleOffset()
        val coordinateParams = dragOffset!!.packedValue

        // Update selection during drag using stored parameters
        val augmentation = SharedUtils.defaultAdjustment
        ModifierHolder.applyDrag(
                state,
                gestureParams,
                coordinateParams,
                false,
                isStart,
                augmentation,
                true
        )

        state.updateSelectionState(false)
    }

    override fun onHandleUp() {
        // Clear active handle and offset
        state.activeHandle.value = null
        state.handleOffset.value = null
        state.updateSelectionState(true)
    }

    override fun onHandleCancel() {
        // Cancel active handle and offset
        state.activeHandle.value = null
        state.handleOffset.value = null
        state.updateSelectionState(true)
    }
}
