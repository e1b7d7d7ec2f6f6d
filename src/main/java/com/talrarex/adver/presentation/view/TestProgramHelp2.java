/*
 * Step-two help contract: shows or updates a title and text, moves between steps, hides, finishes,
 * and reports whether it is done.
 */
package com.talrarex.adver.presentation.view;

public interface TestProgramHelp2 {
    void showStepTwoHint();
    void showStepTwoText(String title, String text);
    void updateStepTwoText(String title, String text);
    void setStepTwoVisible(boolean visible);
    void setStepTwo(int step);
    void nextStepTwo();
    void prevStepTwo();
    void hideStepTwoHint();
    void finishStepTwo();
    boolean isStepTwoDone();
}
