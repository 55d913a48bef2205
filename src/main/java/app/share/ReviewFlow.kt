package app.share

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.dornerix.link.navOptionsDraft
import com.dornerix.link.navigate
import com.dornerix.link.popUpToDefault
import com.dornerix.link.popUpToHome
import com.dornerix.link.popUpToInclusive
import com.dornerix.link.popUpToSaveState

/** Submits the entered password and opens the review screen when it is accepted. */
class ReviewFlow(private val viewModel: SendViewModel, private val nav: NavHostController, private val busy: MutableState<Boolean>, private val input: MutableState<String>, private val error: MutableState<String?>) : SuspendLambda(2) {
    // AutosaveLauncher builds it as a coroutine body: the view model under its other name, and no completion yet.
    constructor(viewModel: AppViewModel, nav: NavHostController, busy: MutableState<Boolean>, input: MutableState<String>, error: MutableState<String?>, completion: Any?) :
        this(viewModel as SendViewModel, nav, busy, input, error)

    override suspend fun invokeSuspend() = run()

    suspend fun run() {
        // busy is true only while the password is being submitted.
        busy.value = true
        error.value = viewModel.submitPassword(input.value)
        busy.value = false
        // A null error means the password was accepted; only then is the input cleared and review
        // opened.
        if (error.value == null) {
            input.value = ""
            // Build the options for opening the review screen.
            val options = NavOptionsBuilder()
            options.popUpToHome(popUpToDefault)
            val built = options.navOptionsDraft
            built.singleTop = options.launchSingleTop
            built.restoreState = options.restoreState
            val route = options.popUpToRoute
            // With a route, popUpToId is -1; without one, popUpToRoute is null.
            if (route != null) {
                built.popUpToRoute = route
                built.popUpToId = -1
                built.popUpToInclusive = options.popUpToInclusive
                built.popUpToSaveState = options.popUpToSaveState
            } else {
                built.popUpToId = options.popUpToId
                built.popUpToRoute = null
                built.popUpToInclusive = options.popUpToInclusive
                built.popUpToSaveState = options.popUpToSaveState
            }
            navigate(nav, "review", built.build(), 4)
        }
    }
}
