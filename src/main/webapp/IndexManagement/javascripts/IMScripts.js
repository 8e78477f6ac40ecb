// Index Management scripts: the list page's actions, each posted with the list page's form, so
// that the checked selectedIndexes and the new index's fields go with it.

function submitIndexAction(sAction)
{
    with (document.IndexManagerMainPageForm)
    {
        IMAction.value = sAction;
        submit();
    }
}

function submitCreateIndex()
{
    submitIndexAction("CreateIndex");
}

function submitDeleteIndex()
{
    submitIndexAction("DeleteIndex");
}

function submitChangeIndexState()
{
    submitIndexAction("ChangeIndexState");
}
