INSERT OR IGNORE INTO AppConfig (id, packageServer) VALUES (1, 'http://127.0.0.1:8000/');
