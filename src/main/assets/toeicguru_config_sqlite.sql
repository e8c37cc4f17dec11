INSERT OR IGNORE INTO AppConfig (id) VALUES (1);
UPDATE AppConfig SET packageServer = 'http://127.0.0.1:8000/' WHERE id = 1 AND packageServer IS NULL;
