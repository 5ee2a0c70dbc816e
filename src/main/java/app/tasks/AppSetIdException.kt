package app.tasks

/** The app set ID or one of its times could not be stored. */
class AppSetIdException(message: String) : Exception(message)
