/*
 * Models one entry in a grid of tools, identified by an integer type from 1 to 10 that matches the
 * companion constants. getName and getIconRes turn that type into a label and an icon resource,
 * and onClick opens the matching screen from the current top activity. Types YMSJB, SGTZ and SGYC
 * open directly, while every other type goes through UserStore.checkLogin first. MRNF, SSJ and LCB
 * also record a page event with Analytics.trackPage.
 */
package com.solnevik.babycarer.beans.item

import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.R
import com.solnevik.babycarer.pages.breastmilk.BreastAndMilkActivity
import com.solnevik.babycarer.pages.growth.GrowthTrendActivity
import com.solnevik.babycarer.pages.knowledge.KnowledgeListActivity
import com.solnevik.babycarer.pages.milestone.MineMilestoneActivity
import com.solnevik.babycarer.pages.note.NoteListActivity
import com.solnevik.babycarer.pages.recipe.RecipeListActivity as BabyFoodActivity
import com.solnevik.babycarer.pages.recipe.CanEatActivity
import com.solnevik.babycarer.pages.recipe.MontherCookBookActivity
import com.solnevik.babycarer.pages.vaccine.VaccineActivity
import com.solnevik.babycarer.web.WebActivity
import unnamed.Analytics
import unnamed.UserStore

data class ChildCareToolsItem(val type: Int = 0) {
    /**
     * Any type outside 1–10, including the default 0, gets an empty label.
     */
    fun getName(): String {
        return when (type) {
            3 -> {
                "宝宝辅食"
            }
            4 -> {
                "宝妈食谱"
            }
            5 -> {
                "能不能吃"
            }
            6 -> {
                "育儿知识"
            }
            7 -> {
                "母乳奶粉"
            }
            1 -> {
                "疫苗时间表"
            }
            8 -> {
                "随手记"
            }
            9 -> {
                "里程碑"
            }
            2 -> {
                "成长曲线"
            }
            10 -> {
                "身高预测"
            }
            else -> {
                ""
            }

        }
    }

    /**
     * Unknown types fall back to the vaccine icon, so type 0 shows the same icon as type 1 but
     * with an empty label.
     */
    fun getIconRes(): Int {
        return when (type) {
            3 -> {
                R.mipmap.ic_child_care_tools_food
            }
            4 -> {
                R.mipmap.ic_child_care_tools_recipe
            }
            5 -> {
                R.mipmap.ic_child_care_tools_can_eat
            }
            6 -> {
                R.mipmap.ic_child_care_tools_knowledge
            }
            7 -> {
                R.mipmap.ic_child_care_tools_breastfeed
            }
            1 -> {
                R.mipmap.ic_child_care_tools_vaccine
            }
            8 -> {
                R.mipmap.ic_child_care_tools_note
            }
            9 -> {
                R.mipmap.ic_child_care_tools_mile_stone
            }
            2 -> {
                R.mipmap.ic_child_care_tools_growth
            }
            10 -> {
                R.mipmap.ic_child_care_tools_teight
            }
            else -> {
                R.mipmap.ic_child_care_tools_vaccine
            }
        }
    }

    fun onClick() {
        // The top activity is the context for every jump; if there is none, the click is silently
        // ignored.
        val context = ActivityUtils.getTopActivity()
        if (context == null) {
            return
        }
        // These three types skip the login check and return early. For example, type 10 (SGYC)
        // calls WebActivity.jumpInner with a fixed address and an empty second argument.
        if (listOf(YMSJB, SGTZ, SGYC).contains(type)) {
            //这几项直接打开，不经过 checkLogin
            when (type) {
                YMSJB -> {
                    VaccineActivity.jump(context)
                }
                SGTZ -> {
                    GrowthTrendActivity.jump(context)
                }
                SGYC -> {
                    WebActivity.jumpInner(context, "https://baby.example/baby_stature/", "")
                }
            }
            return
        }
        // The remaining types run inside the lambda given to checkLogin, so UserStore decides
        // whether and when navigation happens. A type that matches none of the listed cases, such
        // as 0, opens nothing.
        UserStore.checkLogin(context, null) {
            when (type) {
                BMSP -> {
                    MontherCookBookActivity.jump(context)
                }
                BBFS -> {
                    BabyFoodActivity.jump(context)
                }
                YRZS -> {
                    KnowledgeListActivity.jump(context)
                }
                MRNF -> {
                    BreastAndMilkActivity.jump(context)
                    // Tracking is called after the jump and only in this branch and the SSJ and
                    // LCB branches.
                    Analytics.trackPage("母乳奶粉记录页", "育儿管家tab")
                }
                SSJ -> {
                    NoteListActivity.jump(context)
                    Analytics.trackPage("随手记列表页", "育儿管家tab")
                }
                LCB -> {
                    MineMilestoneActivity.jump(context)
                    Analytics.trackPage("里程碑页面", "育儿管家tab")
                }
                NBNC -> {
                    CanEatActivity.jump(context)
                }
            }
        }
    }

    /**
     * These values are what type holds and what onClick compares against. getName and getIconRes
     * match on the literal numbers instead, so changing a constant here will not update those two
     * mappings.
     */
    companion object {
        const val YMSJB = 1
        const val SGTZ = 2
        const val BBFS = 3
        const val BMSP = 4
        const val NBNC = 5
        const val YRZS = 6
        const val MRNF = 7
        const val SSJ = 8
        const val LCB = 9
        const val SGYC = 10
    }
}
