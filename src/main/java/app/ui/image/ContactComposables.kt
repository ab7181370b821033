package app.ui.image

/** The type CastLambda casts its argument to. */
class ContactComposables
