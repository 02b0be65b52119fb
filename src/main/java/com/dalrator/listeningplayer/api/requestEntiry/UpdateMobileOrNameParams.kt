/*
 * Profile update request; mobile and nickname are both nullable, so either may be null.
 */
package com.dalrator.listeningplayer.api.requestEntiry

data class UpdateMobileOrNameParams(val mobile:String?,val nickname:String?)
