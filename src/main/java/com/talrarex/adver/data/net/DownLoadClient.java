/*
 * Empty class with no fields or methods; it holds no state and does nothing.
 */
package com.talrarex.adver.data.net;

public class DownLoadClient {
}
