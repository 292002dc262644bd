CREATE TABLE android_metadata(locale TEXT);
INSERT INTO android_metadata VALUES('tr_TR');
CREATE TABLE kuran_arapcasi (_id INTEGER PRIMARY KEY AUTOINCREMENT, number INTEGER NOT NULL, name TEXT NOT NULL, englishName TEXT NOT NULL, englishNameTranslation TEXT NOT NULL, revelationType TEXT NOT NULL, ayetnumber INTEGER NOT NULL, text TEXT NOT NULL, numberInSurah INTEGER NOT NULL, juz INTEGER NOT NULL, manzil INTEGER NOT NULL, page INTEGER NOT NULL, ruku INTEGER NOT NULL, hizbQuarter INTEGER NOT NULL, sajda TEXT NOT NULL, ayet_okundumu INTEGER NOT NULL, sure_okundumu INTEGER NOT NULL, cuz_okundumu INTEGER NOT NULL);
-- sure: number, name, englishName (Türkçe adı, KuranIndirOnetimeWorker gibi), englishNameTranslation, revelationType
CREATE TEMP TABLE sure(s,ad,ad_tr,anlam,tur);
INSERT INTO sure VALUES(1,'سُورَةُ ٱلْفَاتِحَةِ','Fâtiha Sûresi','The Opening','Meccan'),(2,'سُورَةُ البَقَرَةِ','Bakara Sûresi','The Cow','Medinan');
-- ayet: ayetnumber, text (quran-uthmani)
CREATE TEMP TABLE ayet(a,t);
INSERT INTO ayet VALUES
(1,'بِسْمِ ٱللَّهِ ٱلرَّحْمَٰنِ ٱلرَّحِيمِ'),
(2,'ٱلْحَمْدُ لِلَّهِ رَبِّ ٱلْعَٰلَمِينَ'),
(3,'ٱلرَّحْمَٰنِ ٱلرَّحِيمِ'),
(4,'مَٰلِكِ يَوْمِ ٱلدِّينِ'),
(5,'إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِينُ'),
(6,'ٱهْدِنَا ٱلصِّرَٰطَ ٱلْمُسْتَقِيمَ'),
(7,'صِرَٰطَ ٱلَّذِينَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ ٱلْمَغْضُوبِ عَلَيْهِمْ وَلَا ٱلضَّآلِّينَ'),
(8,'الٓمٓ'),
(9,'ذَٰلِكَ ٱلْكِتَٰبُ لَا رَيْبَ ۛ فِيهِ ۛ هُدًى لِّلْمُتَّقِينَ'),
(10,'ٱلَّذِينَ يُؤْمِنُونَ بِٱلْغَيْبِ وَيُقِيمُونَ ٱلصَّلَوٰةَ وَمِمَّا رَزَقْنَٰهُمْ يُنفِقُونَ'),
(11,'وَٱلَّذِينَ يُؤْمِنُونَ بِمَآ أُنزِلَ إِلَيْكَ وَمَآ أُنزِلَ مِن قَبْلِكَ وَبِٱلْءَاخِرَةِ هُمْ يُوقِنُونَ'),
(12,'أُو۟لَٰٓئِكَ عَلَىٰ هُدًى مِّن رَّبِّهِمْ ۖ وَأُو۟لَٰٓئِكَ هُمُ ٱلْمُفْلِحُونَ');
-- 1-7 Fâtiha (sayfa 1, rükû 1), 8-12 Bakara 1-5 (sayfa 2, rükû 2); hepsi cüz 1, menzil 1, hizbQuarter 1
INSERT INTO kuran_arapcasi (number,name,englishName,englishNameTranslation,revelationType,ayetnumber,text,numberInSurah,juz,manzil,page,ruku,hizbQuarter,sajda,ayet_okundumu,sure_okundumu,cuz_okundumu)
SELECT s,ad,ad_tr,anlam,tur,a,t,a-7*(s-1),1,1,s,s,1,'false',0,0,0 FROM ayet JOIN sure ON s=1+(a>7) ORDER BY a;
PRAGMA user_version = 1;
