// Injected with the text of a found passage: marks its first occurrence in the page and scrolls to it.
(function () {
  var text = "BRIDELIN_SEARCH_TEXT";
  document.querySelectorAll('mark.bridelin-highlight').forEach(function (mark) {
    mark.replaceWith(document.createTextNode(mark.textContent));
  });
  if (!text) return;
  var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT);
  var node;
  while ((node = walker.nextNode())) {
    var index = node.nodeValue.indexOf(text);
    if (index < 0) continue;
    var found = node.splitText(index);
    found.splitText(text.length);
    var mark = document.createElement('mark');
    mark.className = 'bridelin-highlight';
    found.parentNode.replaceChild(mark, found);
    mark.appendChild(found);
    mark.scrollIntoView({ block: 'center' });
    return;
  }
})();
