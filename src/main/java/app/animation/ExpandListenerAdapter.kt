package app.animation

/** An ExpandableLayout's onExpandListener: called with the expanded flag when an animation ends. */
class ExpandListenerAdapter(val callback: (Boolean) -> Unit)
