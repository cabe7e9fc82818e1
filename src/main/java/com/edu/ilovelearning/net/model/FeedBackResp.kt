package com.edu.ilovelearning.net.model

/**
 * 作用: 反馈返回体
 */
class FeedBackResp : BaseResp()
