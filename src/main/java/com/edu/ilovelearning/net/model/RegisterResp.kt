/*
 * Registration response that adds nothing to BaseResp's code and msg.
 */
package com.edu.ilovelearning.net.model

class RegisterResp : BaseResp()
