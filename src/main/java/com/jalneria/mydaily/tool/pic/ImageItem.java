package com.jalneria.mydaily.tool.pic;

import java.io.Serializable;

/**
 * 一个缓存图片的实体类
 */
public class ImageItem implements Serializable {
    //图片ID
    public String imageId;
    //路径
    public String imagePath;
    //缩略图路径
    public String thumbnailPath;
    //是否已经被选择
    public boolean isSelected = false;
}
