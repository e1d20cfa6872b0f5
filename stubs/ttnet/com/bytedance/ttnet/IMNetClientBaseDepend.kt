// Stands in for TTNet's app dependency contract (com.bytedance.ttnet.IMNetClientBaseDepend).
package com.bytedance.ttnet

interface IMNetClientBaseDepend
