// Stand-in for the Moloco SDK's stream media downloader.
package Y1

class o_2
