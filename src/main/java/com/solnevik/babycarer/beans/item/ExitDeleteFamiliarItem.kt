package com.solnevik.babycarer.beans.item

//占位item
class ExitDeleteFamiliarItem {
}
