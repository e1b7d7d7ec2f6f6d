/*
 * Converts numeric error codes into Android string resource IDs, so callers can show a localized
 * message for a code. A static table is filled once when the class loads. The lookup method reads
 * that table and falls back to a sentinel when a code is missing.
 */
package com.talrarex.adver.presentation.util;

import com.talrarex.showmaker.R;

import java.util.HashMap;

/**
 * 功能：将错误码转换为错误提示字符串
 */
public class ErrorCodeUtils {

    /**
     * Filled by the instance initializer of an anonymous HashMap subclass. Keys are error codes
     * and values are R.string IDs, and nothing here changes the table after class loading.
     */
    private static HashMap<Integer,Integer> errorCodeMap = new HashMap<Integer,Integer>(){
        {
            put(0,R.string.error_code_0);
            put(1001,R.string.error_code_1001);
            put(1002,R.string.error_code_1002);
            put(2001,R.string.error_code_2001);
            put(2002,R.string.error_code_2002);
            put(2003,R.string.error_code_2003);
            put(2004,R.string.error_code_2004);
            put(2005,R.string.error_code_2005);
            put(3001,R.string.error_code_3001);
            put(3002,R.string.error_code_3002);
            put(3003,R.string.error_code_3003);
            put(3004,R.string.error_code_3004);
            put(3005,R.string.error_code_3005);
            put(3006,R.string.error_code_3006);
            put(3007,R.string.error_code_3007);
            put(3008,R.string.error_code_3008);
            put(3009,R.string.error_code_3009);
            put(3010,R.string.error_code_3010);
            put(4001,R.string.error_code_4001);
            put(4002,R.string.error_code_4002);
            put(5001,R.string.error_code_5001);
            put(5002,R.string.error_code_5002);
            put(5003,R.string.error_code_5003);
            put(6001,R.string.error_code_6001);
            put(6002,R.string.error_code_6002);
        }
    };

    /**
     * 将错误码转换为错误提示字符串的资源ID
     * @param err 错误码
     * @return 如果HashMap中已存在该错误码，则返回相应的错误提示字符串资源ID，否则返回-1000
     */
    public static int getErrorCodeStr(int err){
       // The containsKey check keeps get from returning a null that would fail to unbox. For
       // example, err 1001 yields R.string.error_code_1001, while err 9999 yields -1000, so
       // callers must check for -1000 before passing the result to getString.
       return  errorCodeMap.containsKey(err)? errorCodeMap.get(err):-1000;
    }
}
