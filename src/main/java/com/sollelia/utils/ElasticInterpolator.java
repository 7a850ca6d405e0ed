package com.sollelia.utils;

import android.view.animation.Interpolator;

/**
 * Eases an animation with a damped wobble around the end value. At time 0 the result is 0; with
 * decay 1 and frequency 10, time 1 gives about 1.309, an overshoot.
 */
public class ElasticInterpolator implements Interpolator {
    private double decay = 1.0D;
    private double frequency = 10.0D;

    public ElasticInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    // Damped oscillation: 1 - e^(-t / decay) * cos(frequency * t)
    @Override
    public float getInterpolation(float time) {
        double envelope = Math.pow(Math.E, -time / this.decay) * -1.0D;
        return (float)(envelope * Math.cos(this.frequency * time) + 1.0D);
    }
}
