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
INSERT INTO MM_PR_ITM VALUES (0, 1, '01', 'PR-1', 'A', 6, 'NOS'), (0, 1, '01', 'PR-1', 'B', 2, 'KG'), (0, 1, '01', 'PR-2', 'C', 1, 'KG')
/
INSERT INTO APP_FY VALUES (0, '01', 25, DATE '2025-04-01', DATE '2026-03-31'), (0, '01', 26, DATE '2026-04-01', DATE '2027-03-31')
/
INSERT INTO WF_USR VALUES (0, 1, '01', 7, 'MMRFQ', 'RFQ', 'WF-7', 2), (0, 1, '01', 7, 'MMPO', 'PO', 'WF-7', 3)
/
