package app.share

// R8 gave some of the compose-compiler singletons (one ComposableLambda per label or icon body)
// several holder names; each field here is the first commit's own wrapper or body.

object ActionTracker {
    @JvmField val toggleButtonContent = ButtonLambdas.removeFromDeviceLambda
    @JvmField val openUrlButtonContent = ButtonLambdas.yourDevicesLambda
    @JvmField val keyFieldLabel = ButtonLambdas.licenseKeyLabelLambda
    @JvmField val keyFieldPlaceholder = ButtonLambdas.licenseKeyPlaceholderLambda
    @JvmField val launchButtonContent = ButtonLambdas.scanLambda
    @JvmField val activateButtonContent = ButtonLambdas.activateLambda
    @JvmField val otherUrlButtonContent = ButtonLambdas.getProLambda
    @JvmField val sectionButtonContent = ButtonLambdas.removeLambda
}

object SendScreenContent {
    @JvmField val textButtonContent = ShareStyles.keyStyle06
    @JvmField val iconButtonContent = ShareStyles.keyStyle31
}

object ProSheetContent {
    @JvmField val textButtonContent = ButtonLambdas.notNowLambda
}

/** The ButtonContent labels that ShareStyles wraps. */
object ScreenSection {
    @JvmField val keyStyle04Body = ButtonContent.clearButton
    @JvmField val keyStyle11Body = ButtonContent.clearRecentButton
    @JvmField val keyStyle12Body = ButtonContent.clearListButton
    @JvmField val keyStyle13Body = ButtonContent.cancelDialogButton
    @JvmField val keyStyle17Body = ButtonContent.copyButton
    @JvmField val keyStyle18Body = ButtonContent.openLinkButton
    @JvmField val keyStyle19Body = ButtonContent.shareButton
    @JvmField val keyStyle20Body = ButtonContent.openButton
    @JvmField val keyStyle21Body = ButtonContent.shareWithIconButton
    @JvmField val keyStyle22Body = ButtonContent.saveButton
    @JvmField val keyStyle25Body = ButtonContent.wifiSendNearbyButton
    @JvmField val keyStyle26Body = ButtonContent.showCodesButton
    @JvmField val keyStyle29Body = ButtonContent.useTicketButton
    @JvmField val keyStyle30Body = ButtonContent.changeFolderButton
    @JvmField val keyStyle32Body = ButtonContent.saveNameButton
    @JvmField val keyStyle33Body = ButtonContent.seeAllButton
}
