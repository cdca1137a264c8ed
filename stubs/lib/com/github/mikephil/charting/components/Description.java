// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the chart's
// description text; this stand-in only keeps whether it is on (the app switches it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
