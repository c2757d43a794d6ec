// Stand-in for an unidentified SDK's status listener that AppUtils' abstract loader members take
// (type only: nothing calls a member of it).
package listener

interface StatusListener
