package com.talrarex.adver.presentation.view;

/**
 * Program screen contract, driven by the ProgramHelp2 and ProgramHelp3 objects passed through the
 * overloaded setView.
 */
public interface ProgramHelp1{
    /**
     * 显示节目list
     * @param id
     */
    void showPopupWindow(int id);

    /**
     * 编辑模式
     * @param isMode
     */
    void showSelecedMode(int isMode,int id);


    /**
     * 设置删除节目顶部title
     * @param count
     */
    void setDelProgramTitle(int count);

    /**
     * 设置底部删除按钮可用状态
     * @param count
     */
    void setProgramDeleteEnabled(int count);

    /**
     * 显示全选UI
     */
    void showAllSelectedText();

    /**
     * 显示全不选UI
     */
    void showUNAllSelectedText(int id,int count);

    /**
     * 设置底部删除按钮可用状态
     * @param status
     */
    void setmProgramDeleteEnabled(boolean status);

    /**
     * 设置是否全选
     * @param isAll
     */
    void setIsSelectedAll(boolean isAll);

    /**
     * 设置全选、全不选_UI
     *
     */
    void setmTvDoneText(String doneText);

    /**
     * 是否正在动画
     * @return
     */
    boolean getAnimationing();

    /**
     * 设置是否正在动画（防止多次点击）
     * @param isAnimationing
     */
    void setAnimationing(boolean isAnimationing);

    /**
     * 删除出错后
     * @param id（出错位置）
     */
    void errerDelProgramResult(int id);

    /**
     * 取消删除节目动作
     */
    void breakDelUI();

    /**
     * 隐藏底部添加item按钮动画
     */
    void setMBottonOutAnimation();

    /**
     * 设置activity 选项卡按钮
     * @param id
     */
    void setCheckedTitle(int id);

    /**
     *隐藏头部节目item
     * @param id
     */
    void setTopToolbarOutAnimation(int id);

    /**
     * 设置播放、编辑模式对象
     * @param presenter
     */
    void setView(ProgramHelp2 presenter);

    /**
     * 设置删除节目集或者资讯
     * @param presenter
     */
    void setView(ProgramHelp3 presenter);



}
