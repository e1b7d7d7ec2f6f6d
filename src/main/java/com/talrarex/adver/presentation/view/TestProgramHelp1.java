/*
 * Step-one contract of a multi-step help overlay. It sets the hint's text, position, size, color,
 * alpha, index, step, offset and padding, and controls showing, hiding, visibility, enabling and
 * cancelling. The attach methods link it to the step-two and step-three contracts.
 */
package com.talrarex.adver.presentation.view;

public interface TestProgramHelp1{
    void showHelpEnd();
    void setHelpText(String text);
    void setHelpPosition(int x,int y);
    /**
     * These take the later-step contracts, so one step-one implementation can hold the step-two
     * and step-three views.
     */
    void attachHelpView2(TestProgramHelp2 second);
    void attachHelpView3(TestProgramHelp3 third);
    void setHelpEnabled(boolean enabled);
    void setHelpCancelable(boolean cancelable);

    void setHelpSize(int size);

    void setHelpColor(int color);

    void setHelpAlpha(int alpha);

    void setHelpIndex(int index);

    void setHelpStep(int step);

    void setHelpOffset(int x, int y);

    void setHelpPadding(int padding);
    /**
     * 提示图层是否正在展示
     * @return true表示正在展示，false表示未展示。
     */
    boolean isHelpShowing();

    /**
     * 设置提示层是否显示
     * @param visible
     */
    void setHelpVisible(boolean visible);

    /**
     * 隐藏提示view
     */
    void hideHelp();

    /**
     * 显示提示文本view
     */
    void showHelpStart();
}
