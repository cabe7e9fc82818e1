/*
 * Registration request carrying a nullable, mutable user name and password.
 */
package com.edu.ilovelearning.net.model

class RegisterReq{
    var userName :String? = null
    var userPass :String? = null
}
