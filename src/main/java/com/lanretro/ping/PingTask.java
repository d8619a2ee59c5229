package com.lanretro.ping;

/**
 * PingTask Object
 */
class PingTask {
    /**
     * Row Id of the ping task in the database
     */
    int id;

    /**
     * Json object sent in body of ping
     */
    String content;

    /**
     * Message identifier for the new ping
     */
    String mid;
}
