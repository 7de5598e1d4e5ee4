package com.example.admin;

/**
 * A driver message from the notice poll, read and answered as Custreply does.
 */
public class Kisareply extends Custreply {
}
