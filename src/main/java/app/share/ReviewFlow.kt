package app.share

/** Submits the entered password and opens the review screen when it is accepted. */
class ReviewFlow(private val viewModel: SendViewModel, private val nav: f2.F_2, private val busy: r0.V_2<Boolean>, private val input: r0.V_2<String>, private val error: r0.V_2<String?>) : SuspendLambda(2) {
    // AutosaveLauncher builds it as a coroutine body: the view model under its other name, and no completion yet.
    constructor(viewModel: AppViewModel, nav: f2.F_2, busy: r0.V_2<Boolean>, input: r0.V_2<String>, error: r0.V_2<String?>, completion: Any?) :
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
            val options = f2.J_2()
            options.a(f2.b_2.V)
            val built = options.a
            built.a = options.b
            built.b = options.c
            val route = options.e
            // With a route, c is -1; without one, d is null.
            if (route != null) {
                built.d = route
                built.c = -1
                built.e = options.f
                built.f = options.g
            } else {
                built.c = options.d
                built.d = null
                built.e = options.f
                built.f = options.g
            }
            f2.F_2.m(nav, "review", built.a(), 4)
        }
    }
}
