package com.example.admin;

/**
 * A head-office notice from the notice poll, read and answered as Custreply does.
 */
public class Kongreply extends Custreply {
}
