package failure.logging

/** The shared view-model factory under the name the dual frame list uses (FailureLogger, 1). */
typealias LoggingViewModelFactory = factory.ViewModelFactory
