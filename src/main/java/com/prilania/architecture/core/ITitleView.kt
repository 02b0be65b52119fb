package com.prilania.architecture.core

import androidx.viewbinding.ViewBinding

/**
 * 标题View
 */
interface ITitleView<B : ViewBinding> {

    /**
     * 绑定视图
     * @param binding ViewBinding
     */
    fun onBindView(binding: B)

    /**
     * 用于生成ViewBinding绑定实例
     */
    val bindingCreator: () -> B

    /**
     * 获取ViewBinding绑定实例
     * @return B
     */
    val binding: B
}
