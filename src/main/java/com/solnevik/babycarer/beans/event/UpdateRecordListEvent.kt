/*
 * Has no fields, so it carries no list contents or positions.
 */
package com.solnevik.babycarer.beans.event

class UpdateRecordListEvent {
}
