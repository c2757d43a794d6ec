// Stand-in for an unidentified SDK's result callback that AppUtils' abstract loader members take
// (type only: nothing calls a member of it).
package callback

interface ResultCallback
