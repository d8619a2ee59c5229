package com.lanretro.starmobile.ncw.collector.handler.upload;

/**
 * Where and how ReportUploader posts a report: the upload URL and, when both are set, the Basic
 * Authentication user name and password.
 */
public final class UploadRequest {
    public boolean enabled = false;
    public String url = null;
    public String username = null;
    public String password = null;
}
