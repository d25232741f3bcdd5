function matlab_noparm()
%MATLAB_NOPARM Draw the default sine wave: amplitude 1, frequency 1 Hz, phase 0.
plotsin(1, 1, 0);
end
