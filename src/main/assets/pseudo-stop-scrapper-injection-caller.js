// Injected when the analysis ends: removes the scanning line of the start script.
(function () {
  var line = document.getElementById('bridelin-scan');
  if (!line) return;
  clearInterval(Number(line.dataset.timer));
  line.remove();
})();
