CREATE TABLE android_metadata(locale TEXT);
INSERT INTO android_metadata VALUES('tr_TR');
CREATE TABLE kuran_meali (_id INTEGER PRIMARY KEY AUTOINCREMENT, number INTEGER NOT NULL, name TEXT NOT NULL, englishName TEXT NOT NULL, englishNameTranslation TEXT NOT NULL, revelationType TEXT NOT NULL, ayetnumber INTEGER NOT NULL, text TEXT NOT NULL, numberInSurah INTEGER NOT NULL, juz INTEGER NOT NULL, manzil INTEGER NOT NULL, page INTEGER NOT NULL, ruku INTEGER NOT NULL, hizbQuarter INTEGER NOT NULL, sajda TEXT NOT NULL);
CREATE TEMP TABLE sure(s,ad,ad_tr,anlam,tur);
INSERT INTO sure VALUES(1,'سُورَةُ ٱلْفَاتِحَةِ','Fâtiha Sûresi','The Opening','Meccan'),(2,'سُورَةُ البَقَرَةِ','Bakara Sûresi','The Cow','Medinan');
-- ayet: ayetnumber, text (tr.diyanet)
CREATE TEMP TABLE ayet(a,t);
INSERT INTO ayet VALUES
(1,'Rahmân ve Rahîm olan Allah''ın adıyla.'),
(2,'Hamd, âlemlerin Rabbi Allah''a mahsustur.'),
(3,'O, Rahmân''dır ve Rahîm''dir.'),
(4,'Din gününün (hesap gününün) mâlikidir.'),
(5,'(Rabbimiz!) Yalnız sana ibadet eder ve yalnız senden yardım dileriz.'),
(6,'Bize doğru yolu göster.'),
(7,'Kendilerine lütuf ve ikramda bulunduğun kimselerin yoluna; gazaba uğramışların ve sapmışlarınkine değil.'),
(8,'Elif Lâm Mîm.'),
(9,'O kitap (Kur''an); onda asla şüphe yoktur. O, Allah''a karşı gelmekten sakınanlar için bir yol göstericidir.'),
(10,'Onlar gayba inanırlar, namazı kılarlar, kendilerine verdiğimiz rızıktan Allah yolunda harcarlar.'),
(11,'Onlar, sana indirilene ve senden önce indirilenlere inanırlar. Ahirete de kesin olarak inanırlar.'),
(12,'İşte onlar Rablerinden gelen bir hidayet üzeredirler ve onlar kurtuluşa erenlerin ta kendileridir.');
INSERT INTO kuran_meali (number,name,englishName,englishNameTranslation,revelationType,ayetnumber,text,numberInSurah,juz,manzil,page,ruku,hizbQuarter,sajda)
SELECT s,ad,ad_tr,anlam,tur,a,t,a-7*(s-1),1,1,s,s,1,'false' FROM ayet JOIN sure ON s=1+(a>7) ORDER BY a;
PRAGMA user_version = 1;
