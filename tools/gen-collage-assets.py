# Writes the plain grid templates src/main/assets/collageinfo/{N}pics/{k}/CollageConfigInfo.xml
# that the collage tables load, plus tiny solid masks and backgrounds.
import os, re, glob, zlib, struct
root = '/work/main/src/main/assets/collageinfo'
src = '/work/main/src/main/java/com/tormerix/app/photo/piceditor/collage/layouts'
folders = set()
for f in glob.glob(src + '/*.java'):
    t = open(f).read()
    folders |= set(re.findall(r'"(collageinfo/\d+pics/\d+/)"', t))
    folders |= set('collageinfo/3pics/%s/' % k for k in re.findall(r'f_dir \+ "(\d+)/"', t))
pngs = set()
for f in glob.glob(src + '/*.java'):
    pngs |= set(re.findall(r'"(collageinfo/[^"]+\.png)"', open(f).read()))

def variants(n):
    out = []
    for rows in range(1, n + 1):
        if rows > 1 and n // rows < 1:
            break
        base, extra = divmod(n, rows)
        for shift in range(rows if extra else 1):
            dist = [base + (1 if (i - shift) % rows < extra else 0) for i in range(rows)]
            if max(dist) > 5 or rows > 5:
                continue
            for tr in (False, True):
                out.append((dist, tr))
    return out

def cells(dist, tr):
    S = 3060
    res, line = [], len(dist)  # row lines 1..rows-1, column lines after
    for i, cols in enumerate(dist):
        y0, y1 = S * i // len(dist), S * (i + 1) // len(dist)
        rl0 = i if i > 0 else 0
        rl1 = i + 1 if i < len(dist) - 1 else 0
        first = line
        for j in range(cols):
            x0, x1 = S * j // cols, S * (j + 1) // cols
            cl0 = first + j - 1 if j > 0 else 0
            cl1 = first + j if j < cols - 1 else 0
            pts = [(x0, y0, cl0, rl0), (x1, y0, cl1, rl0), (x1, y1, cl1, rl1), (x0, y1, cl0, rl1)]
            if tr:
                pts = [(y, x, r, c) for (x, y, c, r) in pts]
            res.append(pts)
        line += cols - 1
    return res

for folder in sorted(folders):
    n, k = map(int, re.match(r'collageinfo/(\d+)pics/(\d+)/', folder).groups())
    vs = variants(n)
    dist, tr = vs[(k - 1) % len(vs)]
    items = ''.join('<collageItem><galmeTra><collagePoints>%s</collagePoints></galmeTra></collageItem>'
                    % ''.join(('{%d,%d,%d,%d}' if p[2] or p[3] else '{%d,%d}') % (p if p[2] or p[3] else p[:2]) for p in c) for c in cells(dist, tr))
    xml = ('<?xml version="1.0" encoding="utf-8"?>\n<template><collage><collageId>g%d_%d</collageId>'
           '<collageVersion>1</collageVersion><width>3060</width><height>3060</height><collageTotal>%d</collageTotal>'
           '</collage><collageItems>%s</collageItems></template>\n') % (n, k, n, items)
    os.makedirs(os.path.join('/work/main/src/main/assets', folder), exist_ok=True)
    open(os.path.join('/work/main/src/main/assets', folder, 'CollageConfigInfo.xml'), 'w').write(xml)

def png(path, rgba):
    raw = b'\x00' + bytes(rgba)
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 1, 1, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)

palette = [(0xF4, 0xC2, 0xC2), (0xC2, 0xE0, 0xF4), (0xD4, 0xF4, 0xC2), (0xF4, 0xE8, 0xC2)]
for i, p in enumerate(sorted(pngs)):
    if '/mask/' in p:
        png('/work/main/src/main/assets/' + p, (255, 255, 255, 255))
    else:
        png('/work/main/src/main/assets/' + p, palette[i % 4] + (255,))
print(len(folders), 'templates', len(pngs), 'pngs')
