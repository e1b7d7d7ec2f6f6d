package com.talrarex.adver.presentation.view.component.picturesview;

import android.graphics.Bitmap;

/**
 * One cell of BaseAdapter: type 1 is a picture (source path, cropped path, thumbnail), type 0 the
 * "add" cell.
 */
public class CModel {
    private int type;
    private String pathSource;
    private String pathCrop;
    private Bitmap bitmap;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPathSource() {
        return pathSource;
    }

    public void setPathSource(String pathSource) {
        this.pathSource = pathSource;
    }

    public String getPathCrop() {
        return pathCrop;
    }

    public void setPathCrop(String pathCrop) {
        this.pathCrop = pathCrop;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
