package com.dalrator.listeningplayer.view

import android.os.Bundle

import com.prilania.tools.intentExtra
import com.prilania.tools.safeIntentExtra
import com.dalrator.listeningplayer.R

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

@AndroidEntryPoint
class MediaListActivity : Hilt_MediaListActivity(), MediaListFragment.ToOpenNewFolderAction {

    private val folderId: String by safeIntentExtra("folderId")
    private val folderName: String? by intentExtra("folderName")

    override fun showTitle() = false

    override fun observe() = Unit

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The first fragment goes in without a back stack entry, so pressing back from it leaves
        // the activity instead of showing an empty container. A recreated activity has its
        // fragments back already.
        if (savedInstanceState == null) addMediaFragment(folderId, folderName, true)
    }

    private fun addMediaFragment(folderId: String?, folderName: String?, first: Boolean) {
        val fragment = MediaListFragment.newInstance(folderId, folderName.orEmpty())
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.page_slide_from_right,
            R.anim.page_slide_to_left,
            R.anim.page_slide_from_left,
            R.anim.page_slide_to_right,
        ).add(R.id.flFragmentContainer, fragment)
        // Each opened folder gets its own back stack entry, named with a random UUID so names
        // never collide; back then pops one folder level.
        if (!first) transaction.addToBackStack(UUID.randomUUID().toString())
        transaction.commit()
    }

    override fun toOpenNewFolder(folderId: String, folderName: String) {
        addMediaFragment(folderId, folderName, false)
    }

}
