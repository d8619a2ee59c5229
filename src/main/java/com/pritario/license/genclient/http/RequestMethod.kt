/*
 * HTTP methods a RequestConfig can name; toHttpMethod maps them to ktor's.
 */
package com.pritario.license.genclient.http

enum class RequestMethod { GET, DELETE, HEAD, OPTIONS, PATCH, POST, PUT }
