package app.analytics.server

import app.analytics.AdapterRouterHolder

/**
 * Takes the server-side events that arrive and has [dispatcher] send each one. SwitchingCallback
 * kind 23 takes `eventsloader.ServerEventsController` under this name, as the one that loads them.
 */
class ServerEventsHandler(val dispatcher: AdapterRouterHolder)
