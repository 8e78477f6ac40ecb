<%-- Stand-in for the hosting console's message bar include: the plug-in's pages call nothing in it. --%>
