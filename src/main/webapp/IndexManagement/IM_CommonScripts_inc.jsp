<%-- Common scripts for the Index Management pages: none yet. --%>
