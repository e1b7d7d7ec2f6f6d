package com.talrarex.adver.presentation.view.adapter;

import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;

import java.util.List;

/**
 * Callbacks from ProgramListAdapter: after setPrograms, and with the size on every refresh.
 */
public interface ProgramListAdapter$AddProgramListPuTo {
        public void onProgramsLoaded(List<ProgramListBeanModel> colletions);
        public void onCountChanged(int newCount);
    }
