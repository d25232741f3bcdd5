function s = soectrogram(x, window, noverlap, nfft, fs, freqrange, spectrumtype, freqloc)
%SOECTROGRAM Spectrogram of the signal vector x, returned and drawn in dB.
%   window is a length (a Hamming window of that length) or a window vector.
%   Segments of numel(window) samples step by numel(window)-noverlap, each
%   windowed and given an nfft-point FFT. s has a row for each frequency and
%   a column for each segment.
%   freqrange: 'onesided' or 'twosided'; spectrumtype: 'psd' or 'power';
%   freqloc: 'yaxis' or 'xaxis', the axis that shows frequency.
if isscalar(window)
  w = 0.54 - 0.46 * cos(2 * pi * (0:window - 1)' / (window - 1));
else
  w = window(:);
end
n = numel(w);
step = n - noverlap;
k = floor((numel(x) - n) / step) + 1;
x = x(:);
X = fft(x((1:n)' + (0:k - 1) * step) .* w, nfft);
switch spectrumtype
  case 'psd'
    s = abs(X) .^ 2 / (fs * sum(w .^ 2));
  case 'power'
    s = abs(X) .^ 2 / sum(w) ^ 2;
  otherwise
    error('soectrogram: spectrumtype must be ''psd'' or ''power''');
end
switch freqrange
  case 'onesided'
    s = s(1:floor(nfft / 2) + 1, :);
    s(2:end, :) = 2 * s(2:end, :);
  case 'twosided'
  otherwise
    error('soectrogram: freqrange must be ''onesided'' or ''twosided''');
end
f = (0:size(s, 1) - 1) * fs / nfft;
t = ((0:k - 1) * step + (n - 1) / 2) / fs;
switch freqloc
  case 'yaxis'
    imagesc(t, f, 10 * log10(s));
    xlabel('Time (s)');
    ylabel('Frequency (Hz)');
  case 'xaxis'
    imagesc(f, t, 10 * log10(s'));
    xlabel('Frequency (Hz)');
    ylabel('Time (s)');
  otherwise
    error('soectrogram: freqloc must be ''yaxis'' or ''xaxis''');
end
axis xy;
colorbar;
title('Spectrogram');
end
