// Injected while the app analyses the page: a scanning line sweeps over it until the stop script removes it.
(function () {
  if (document.getElementById('bridelin-scan')) return;
  var line = document.createElement('div');
  line.id = 'bridelin-scan';
  line.style.cssText = 'position:fixed;left:0;right:0;top:0;height:4px;z-index:2147483647;' +
    'background:#7C4DFF;box-shadow:0 0 12px #7C4DFF;pointer-events:none;';
  document.body.appendChild(line);
  var top = 0;
  line.dataset.timer = setInterval(function () {
    top = (top + 4) % window.innerHeight;
    line.style.top = top + 'px';
  }, 16);
})();
