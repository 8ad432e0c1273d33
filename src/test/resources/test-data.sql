-- Rows of the tests' own: cloud 0000, location 1, org 01 (also the head office).
INSERT INTO APP_ITM VALUES ('0000', 1, '01', 'A', 'Item A'), ('0000', 1, '02', 'B', 'Item B of head office 02')
/
INSERT INTO APP_UOM VALUES ('NOS', 1), ('KG', 2)
/
INSERT INTO SLS_SO_ITM VALUES ('0000', 1, '01', 'SO-1', 'A', 3), ('0000', 1, '01', 'SO-2', 'B', 4)
/
INSERT INTO MM_PO_ITM VALUES ('0000', 1, '01', 'PO-1', 'A', 'Old', 5, DATE '2026-01-01', 10, 10),
    ('0000', 1, '01', 'PO-2', 'A', 'New', 7, DATE '2026-06-01', 10, 4), ('0000', 1, '02', 'PO-3', 'A', 'Org 02', 1, DATE '2026-07-01', 1, 0)
/
INSERT INTO MM_PR VALUES (0, 1, '01', 'PR-1', 'A', NULL), (0, 1, '01', 'PR-2', 'A', NULL), (0, 1, '01', 'PR-3', 'R', NULL)
/
