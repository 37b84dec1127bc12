/*
 * Groups one parent folder's images; count is stored separately from imageList's size.
 */
package com.jalneria.mydaily.tool.pic;

import java.util.List;

public class ImageBucket {
    //父文件夹名称
    public String bucketName;
    //该文件夹下具备的文件数量
    public int count = 0;
    //文件夹下的所有图片
    public List<ImageItem> imageList;
}
