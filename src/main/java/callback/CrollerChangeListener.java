/*
 * Declares four callbacks a Croller reports to: progress with the Croller, angle alone, start and
 * stop.
 */
package callback;

import belnenix.superhearing.boostclearhear.view.seekbarHandlerView.crollerTest.Croller;

public interface CrollerChangeListener {
    void onProgressChanged(Croller croller, int progress);

    void onAngleChanged(float angle);

    void onStart(Croller croller);

    void onStop(Croller croller);
}
