package app.sheet

/**
 * Primary semantic action for the visible-but-not-full sheet state.
 *
 * Moves the sheet to [SheetValue.PartiallyExpanded], or to [SheetValue.Expanded] when the
 * current anchors have no partially expanded position.
 */
internal class ShowPartialSheetAction(
    private val sheet: SheetController
) {
    suspend fun run() {
        // Checked against the anchors at call time, so a sheet without a partial position opens
        // fully instead.
        val target = if (SheetValue.PartiallyExpanded in sheet.anchoredState.anchors.positions) {
            SheetValue.PartiallyExpanded
        } else {
            SheetValue.Expanded
        }
        sheet.animateTo(target)
    }

}
