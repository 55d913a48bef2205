package app.share

/** Submits the entered password and opens the review screen when it is accepted. */
class ReviewFlow(private val viewModel: SendViewModel, private val reviewManager: f2.F_2, private val busy: r0.V_2<Boolean>, private val input: r0.V_2<String>, private val error: r0.V_2<String?>) {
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
            f2.F_2.m(reviewManager, "review", built.a(), 4)
        }
    }
}
