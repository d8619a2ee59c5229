package com.lanretro.fileiterator;

/**
 * An exception thrown when file iteration has been cancelled by
 * {@link FileIterator#cancel}.
 *
 */
class FileIterationCancelledException extends Exception
{
    /**
     * Thrown by checkCancelled once cancel() has set the flag.
     */
    FileIterationCancelledException()
    {
        super("File iterating has been cancelled.");
    }
}
