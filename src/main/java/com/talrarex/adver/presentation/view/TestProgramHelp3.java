/*
 * Step-three help contract: shows titled text, steps forward or back, toggles the hint, finishes,
 * and reports whether it is done.
 */
package com.talrarex.adver.presentation.view;

public interface TestProgramHelp3 {
    void showStepThreeText(String title, String text);
    void setStepThreeVisible(boolean visible);
    void setStepThree(int step);
    void nextStepThree();
    void prevStepThree();
    void showStepThreeHint();
    void hideStepThreeHint();
    void finishStepThree();
    boolean isStepThreeDone();
}
