/*
 * Holds the mutable base URL that each new ApiService reads once.
 */
package com.obmetra.radio1.api

class ServerInfo {
    companion object {
        var baseUrl = "http://www.radio-browser.info/webservice/"
    }
}
