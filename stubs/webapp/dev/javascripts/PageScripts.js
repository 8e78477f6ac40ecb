// Stand-in for the hosting console's page scripts: only what the plug-in's pages call, and the
// book's page switch, which posts only when the page's isPageValid(), if it has one, agrees.

function hasString(s)
{
    return (null != s) && (0 < s.length);
}

function showCurrentPage()
{
    document.forms[0].submit();
}

function showBookPage(sPage)
{
    if (typeof isPageValid == "function" && !isPageValid())
    {
        return;
    }
    with (document.forms[0])
    {
        bookPage.value = sPage;
        submit();
    }
}
