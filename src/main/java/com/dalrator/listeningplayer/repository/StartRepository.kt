package com.dalrator.listeningplayer.repository

import com.prilania.architecture.core.BaseRepository
import com.prilania.persistence.persistence
import com.prilania.persistence.persistenceBoolean
import com.dalrator.listeningplayer.BuildConfig
import javax.inject.Inject

/** 启动相关：隐私政策同意、引导页、登录状态 */
class StartRepository @Inject constructor() : BaseRepository() {

    /** 是否已同意隐私政策，未同意前每次启动都要询问 */
    var privacyPolicyAgreed by persistenceBoolean("privacy_policy_agreed", false)

    /**
     * The guide shows again whenever this build's BuildConfig.guideIndex is newer than the index
     * the user has already seen.
     */
    fun needGuide(): Boolean =
        (persistence.getString("guide_index")?.toIntOrNull() ?: 0) < BuildConfig.guideIndex

    /**
     * Stored as a string. needGuide parses it back, and any value that fails to parse counts as 0,
     * so the guide shows again.
     */
    fun setLocalGuideIndex(index: Int) {
        persistence.saveString("guide_index", index.toString())
    }

    fun isLogged(): Boolean = persistence.getBoolean("is_logged")
}
