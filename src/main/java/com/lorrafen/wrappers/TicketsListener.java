package com.lorrafen.wrappers;

/**
 * Marks a ticket check that ZendeskUtils started: its count goes to the game as an
 * ETicketsCountUpdated message.
 */
public final class TicketsListener
{
}
