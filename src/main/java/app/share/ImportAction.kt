package app.share

/** The folder import that NavHostSetup hands to startImport: BackgroundTaskAction under another name. */
class ImportAction(subject: Any?, kind: Int, target: Any?) : () -> Any? {
    private val action = BackgroundTaskAction(subject, kind, target)

    override fun invoke(): Any? = action.invoke()
}
