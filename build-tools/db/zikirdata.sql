CREATE TABLE android_metadata(locale TEXT);
INSERT INTO android_metadata VALUES('tr_TR');
CREATE TABLE zikir_tablosu (_id INTEGER PRIMARY KEY AUTOINCREMENT, zikir_baslik TEXT NOT NULL, zikir_icerik TEXT NOT NULL, zikir_notlar TEXT, zikir_sayisi INTEGER NOT NULL, timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP,zikir_baslik_en TEXT, zikir_icerik_en TEXT, zikir_notlar_en TEXT);
-- _id, zikir_baslik, zikir_icerik, zikir_notlar, zikir_sayisi (toplam çekilen), timestamp, zikir_baslik_en, zikir_icerik_en, zikir_notlar_en
INSERT INTO zikir_tablosu VALUES
(1,'Sübhânallah','سُبْحَانَ اللّٰهِ'||char(10,10)||'Allah''ı bütün eksikliklerden tenzih ederim.','Namazlardan sonra 33 defa çekilir.',0,'2024-01-01 00:00:05','Subhanallah','سُبْحَانَ اللّٰهِ'||char(10,10)||'Glory be to Allah.','Recited 33 times after each prayer.'),
(2,'Lâ ilâhe illallah','لَا إِلٰهَ إِلَّا اللّٰهُ'||char(10,10)||'Allah''tan başka ilah yoktur.','Zikrin en faziletlisidir (Tirmizî).',0,'2024-01-01 00:00:04','La ilaha illallah','لَا إِلٰهَ إِلَّا اللّٰهُ'||char(10,10)||'There is no deity but Allah.','The best remembrance (Tirmidhi).'),
(3,'Estağfirullah','أَسْتَغْفِرُ اللّٰهَ'||char(10,10)||'Allah''tan bağışlanma dilerim.','Peygamberimiz günde yüz defa istiğfar ederdi (Müslim).',0,'2024-01-01 00:00:03','Astaghfirullah','أَسْتَغْفِرُ اللّٰهَ'||char(10,10)||'I seek forgiveness from Allah.','The Prophet sought forgiveness a hundred times a day (Muslim).'),
(4,'Elhamdülillah','اَلْحَمْدُ لِلّٰهِ'||char(10,10)||'Hamd Allah''a mahsustur.','Namazlardan sonra 33 defa çekilir.',0,'2024-01-01 00:00:02','Alhamdulillah','اَلْحَمْدُ لِلّٰهِ'||char(10,10)||'All praise is due to Allah.','Recited 33 times after each prayer.'),
(5,'Allahu Ekber','اَللّٰهُ أَكْبَرُ'||char(10,10)||'Allah en büyüktür.','Namazlardan sonra 33 defa çekilir.',0,'2024-01-01 00:00:01','Allahu Akbar','اَللّٰهُ أَكْبَرُ'||char(10,10)||'Allah is the Greatest.','Recited 33 times after each prayer.'),
(5000,'Online Zikir','Dünyanın dört bir yanından kullanıcılarla birlikte çekilen ortak zikir.','',0,'2024-01-01 00:00:06','Online Dhikr','A shared dhikr recited together with users around the world.','');
PRAGMA user_version = 1;
