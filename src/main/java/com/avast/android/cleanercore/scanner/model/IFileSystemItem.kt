/*
 * Adds no members to IGroupItem. DirectoryItem and FileItem implement it.
 */
package com.avast.android.cleanercore.scanner.model

interface IFileSystemItem : IGroupItem
