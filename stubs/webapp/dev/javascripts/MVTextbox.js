// Stand-in for the hosting console's multi-valued text box script: the plug-in's pages call nothing in it.
