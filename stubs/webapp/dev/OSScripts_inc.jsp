<%-- Stand-in for the hosting console's OS scripts include: the plug-in's pages call nothing in it. --%>
