package app.sheet

/** Side-effect-only action that hides a sheet controller. */
internal class HideSheetAction(
    private val sheet: SheetController
) {
    /**
     * Delegates directly, so any suspension or failure comes from the controller's hide step.
     */
    suspend fun run() = sheet.hide()

}
