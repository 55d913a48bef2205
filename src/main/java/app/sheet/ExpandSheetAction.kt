package app.sheet

/** Side-effect-only action that expands a sheet controller. */
internal class ExpandSheetAction(
    private val sheet: SheetController
) {
    /**
     * Returns whatever the controller's expand step returns and adds no checks of its own.
     */
    suspend fun run() = sheet.expand()

}
