package widgets

/** Applies valueSource's current value to animatedTarget on each animation update. */
class AnimatedHost(var animatedTarget: Target?, val valueSource: Source) {
    fun interface Target {
        fun applyValue(value: Float)
    }

    fun interface Source {
        fun currentValue(): Float
    }
}
