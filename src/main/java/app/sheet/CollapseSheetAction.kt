package app.sheet

/** Side-effect-only action that runs the sheet controller's [SheetController.hide] step. */
internal class CollapseSheetAction(
    private val sheet: SheetController
) {
    /**
     * Runs hide, not a separate collapse step, so it behaves exactly like HideSheetAction.
     */
    suspend fun run() = sheet.hide()

}
