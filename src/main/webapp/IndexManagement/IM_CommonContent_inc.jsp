<%-- Common content for the Index Management pages: none yet. --%>
