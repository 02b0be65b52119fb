/*
 * Lists the ways to import, each with the label shown for it.
 */
package com.dalrator.listeningplayer.model

enum class ImportWay(val displayedName: String) {
    LOCAL("手机导入"),
    PC("电脑导入"),
    TEXT("文本导入"),
    EXCESSIVE("超速导入");
}
