package com.github.mikephil.charting.components;

/**
 * Stand-in for the charting library's YAxis, which Maven Central does not serve. The stand-in
 * chart has one value axis, on the left.
 */
public class YAxis {
    /**
     * The library also has RIGHT.
     */
    public enum AxisDependency {
        LEFT
    }
}
