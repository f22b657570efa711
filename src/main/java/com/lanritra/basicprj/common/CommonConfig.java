package com.lanritra.basicprj.common;

/**
 * 公共配置
 */
public class CommonConfig {

    //渠道类型，7和9渠道的请求以state为"0"表示成功
    public static int channelType;
}
