package cn.jalderix.global.model;

/**
 * 定义一个Model接口表明要把json转换成model
 * 
 * 
 */
public interface HWModel {

	/**
	 * 用于把json转换成model 需要替换的key
	 * 返回 [key,value] key json 中存在的key ,value 需要替换成的内容,null 表示没有替换
	 * @return
	 */
	String[] replaceKeyFromPropertyName();

}
