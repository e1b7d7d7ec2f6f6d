/*
 * Converts network entities for model listings and common status replies into domain objects, and
 * saves a Retrofit response body to a file. Each entity overload returns null for null input and
 * otherwise copies fields one by one. The DataModel overload calls the ModelsBean overload for
 * each element and drops null results. The file overload copies the body to disk in 4096-byte
 * blocks and returns the written path, or an empty string when the response is absent,
 * unsuccessful or the copy fails.
 */
package com.talrarex.adver.data.entity.mapper.mapper;

import android.util.Log;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.ModelEntity;
import com.talrarex.adver.data.entity.entity.ModelsBean;
import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataModel;
import com.talrarex.adver.domain.DataModelBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ModelEntityMapper {

    public ModelEntityMapper() {
    }

    /**
     * Builds the bean list and then copies count and the shared errorCode/result/msg status
     * fields; getModels() is iterated directly, so it must return a non-null list.
     */
    public DataModel transform(ModelEntity modelEntity) {
        DataModel dataModel = null;
        if (modelEntity != null) {
            dataModel = new DataModel();
            List<ModelsBean> models = modelEntity.getModels();
            List<DataModelBean> dataList = new ArrayList<>();
            DataModelBean bean = null;
            for (ModelsBean b : models) {
                bean = transform(b);
                // A null element maps to null and is skipped, so the result can hold fewer beans
                // than the source list.
                if (null != bean)
                    dataList.add(bean);
            }
            dataModel.setModels(dataList);
            dataModel.setCount(modelEntity.getCount());
            dataModel.errorCode = modelEntity.errorCode;
            dataModel.result = modelEntity.result;
            dataModel.msg = modelEntity.msg;
        }
        return dataModel;
    }

    /**
     * Copies the bean field by field; the two boolean flags are read through isIsBuy and isIsMark.
     */
    public DataModelBean transform(ModelsBean bean) {
        DataModelBean dataModelBean = null;
        if (null != bean) {
            dataModelBean = new DataModelBean();
            dataModelBean.setModelId(bean.getModelId());
            dataModelBean.setPrice(bean.getPrice());
            dataModelBean.setDes(bean.getDes());
            dataModelBean.setImg(bean.getImg());
            dataModelBean.setName(bean.getName());
            dataModelBean.setPay(bean.getPay());
            dataModelBean.setRet(bean.getRet());
            dataModelBean.setIsBuy(bean.isIsBuy());
            dataModelBean.setIsMark(bean.isIsMark());
        }
        return dataModelBean;
    }

    /**
     * Copies only the three shared status fields.
     */
    public Common transform(CommonEntity ce) {
        Common common = null;
        if (null != ce) {
            common = new Common();
            common.errorCode = ce.errorCode;
            common.msg = ce.msg;
            common.result = ce.result;
        }
        return common;
    }

    //将响应内容保存到文件
    public String transform(Response<ResponseBody> response,File file){
        // An empty string is the failure result and is kept unless the response exists and reports
        // success.
        String pathName = "";
        if(response!=null&&response.isSuccessful()){
            InputStream is= response.body().byteStream();
            // The path is recorded before copying and reset to empty in the catch, so a copy that
            // fails partway through never reports a path.
            pathName = file.getPath();
            try {
                OutputStream os = new FileOutputStream(file);
                // read returns -1 at end of stream, and only the temp bytes actually filled are
                // written from each block; a body of 10000 bytes goes out as 4096, 4096 and 1808.
                byte[] b = new byte[4096];
                int temp;
                try {
                    while ((temp=is.read(b))!=-1){
                        os.write(b,0,temp);
                    }
                    os.flush();
                }finally {
                    // The inner finally closes the output stream even when a write throws, and the
                    // exception then reaches the outer catch.
                    os.close();
                }
            } catch (Exception e) {
                Log.e("modelentityMapper", "===e=="+e.getMessage());
                e.printStackTrace();
                pathName = "";
            }finally {
                // The input stream is closed after every copy attempt, whether it succeeded or
                // failed; an error on close is only printed.
                if(is!=null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }

        return pathName;
    }
}
