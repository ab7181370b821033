package callerid

import app.callerid.ArqamRepository

/** Name of the caller-ID repository used by the search and recap view-model factories. */
interface AppRepository : ArqamRepository
