/*
 * Serializable wrapper around a list of ScreenListBeanModel entries; the list starts empty rather
 * than null.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScreenListSelectModel implements Serializable {
    public List<ScreenListBeanModel> screenListBeanModels = new ArrayList<>();
}
