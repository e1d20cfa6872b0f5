package com.solnevik.babycarer.database
