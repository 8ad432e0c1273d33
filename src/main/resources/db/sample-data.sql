-- Sample rows for the example: cloud 0000, location 1, org 01 (also the head office).
INSERT INTO APP_ITM VALUES ('0000', 1, '01', 'ITM-1', 'Steel bolt M8'), ('0000', 1, '01', 'ITM-2', 'Copper wire'),
    ('0000', 1, '02', 'ITM-3', 'Item of another head office')
/
INSERT INTO APP_UOM VALUES ('NOS', 1), ('KG', 2)
/
INSERT INTO SLS_SO_ITM VALUES ('0000', 1, '01', 'SO-1', 'ITM-1', 40), ('0000', 1, '01', 'SO-2', 'ITM-2', 5)
/
INSERT INTO MM_PO_ITM VALUES
    ('0000', 1, '01', 'PO-1', 'ITM-1', 'Acme Fasteners', 2.50, DATE '2026-10-01', 100, 100),
    ('0000', 1, '01', 'PO-2', 'ITM-1', 'Bolt House', 2.10, DATE '2026-11-05', 50, 20),
    ('0000', 1, '01', 'PO-3', 'ITM-1', 'Acme Fasteners', 2.40, DATE '2026-12-01', 80, 0)
/
INSERT INTO MM_PR VALUES (0, 1, '01', 'PR-1', 'A', NULL), (0, 1, '01', 'PR-2', 'A', NULL), (0, 1, '01', 'PR-3', 'R', NULL)
/
INSERT INTO MM_PR_ITM VALUES (0, 1, '01', 'PR-1', 'ITM-1', 25, 'NOS'), (0, 1, '01', 'PR-1', 'ITM-2', 3, 'KG')
/
INSERT INTO APP_FY VALUES (0, '01', 2026, DATE '2026-04-01', DATE '2027-03-31')
/
INSERT INTO WF_USR VALUES (0, 1, '01', 7, 'MMRFQ', 'RFQ', 'WF-1', 1), (0, 1, '01', 8, 'MMRFQ', 'RFQ', 'WF-1', 2)
/
