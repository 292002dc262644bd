.read kuran_arapca_tr.sql
UPDATE android_metadata SET locale='en_US';
UPDATE kuran_arapcasi SET englishName=CASE number WHEN 1 THEN 'Al-Faatiha' ELSE 'Al-Baqara' END;
