-- Sample rows for the example.
SELECT 1 FROM INFORMATION_SCHEMA.SYSTEM_USERS
/
