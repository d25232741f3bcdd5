function plotsin(amplitude, frequency, phase)
%PLOTSIN Plot amplitude*sin(2*pi*frequency*t + phase) for t from 0 to 1 s.
t = linspace(0, 1, 1000);
plot(t, amplitude * sin(2 * pi * frequency * t + phase));
xlabel('Time (s)');
ylabel('Amplitude');
title(sprintf('Amplitude %g, frequency %g Hz, phase %g rad', amplitude, frequency, phase));
end
