/*
 * Contract for base screens: give a layout id, build the UI, open activities.
 */
package cn.dallatra.vmat;

public interface IView {

    /**
     * 初始化UI，在Activity、Fragment或者Dialog里直接重写就好
     */
    void initUI();

    int layoutId();

    /**
     * 封装了启动Activity，仅仅使用方便些
     */
    void startActivity(Class clazz);

}
