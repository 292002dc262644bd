CREATE TABLE android_metadata(locale TEXT);
INSERT INTO android_metadata VALUES('en_US');
CREATE TABLE kuran_meali (_id INTEGER PRIMARY KEY AUTOINCREMENT, number INTEGER NOT NULL, name TEXT NOT NULL, englishName TEXT NOT NULL, englishNameTranslation TEXT NOT NULL, revelationType TEXT NOT NULL, ayetnumber INTEGER NOT NULL, text TEXT NOT NULL, numberInSurah INTEGER NOT NULL, juz INTEGER NOT NULL, manzil INTEGER NOT NULL, page INTEGER NOT NULL, ruku INTEGER NOT NULL, hizbQuarter INTEGER NOT NULL, sajda TEXT NOT NULL);
CREATE TEMP TABLE sure(s,ad,ad_en,anlam,tur);
INSERT INTO sure VALUES(1,'سُورَةُ ٱلْفَاتِحَةِ','Al-Faatiha','The Opening','Meccan'),(2,'سُورَةُ البَقَرَةِ','Al-Baqara','The Cow','Medinan');
-- ayet: ayetnumber, text (en.sahih)
CREATE TEMP TABLE ayet(a,t);
INSERT INTO ayet VALUES
(1,'In the name of Allah, the Entirely Merciful, the Especially Merciful.'),
(2,'[All] praise is [due] to Allah, Lord of the worlds -'),
(3,'The Entirely Merciful, the Especially Merciful,'),
(4,'Sovereign of the Day of Recompense.'),
(5,'It is You we worship and You we ask for help.'),
(6,'Guide us to the straight path -'),
(7,'The path of those upon whom You have bestowed favor, not of those who have evoked [Your] anger or of those who are astray.'),
(8,'Alif, Lam, Meem.'),
(9,'This is the Book about which there is no doubt, a guidance for those conscious of Allah -'),
(10,'Who believe in the unseen, establish prayer, and spend out of what We have provided for them,'),
(11,'And who believe in what has been revealed to you, [O Muhammad], and what was revealed before you, and of the Hereafter they are certain [in faith].'),
(12,'Those are upon [right] guidance from their Lord, and it is those who are the successful.');
INSERT INTO kuran_meali (number,name,englishName,englishNameTranslation,revelationType,ayetnumber,text,numberInSurah,juz,manzil,page,ruku,hizbQuarter,sajda)
SELECT s,ad,ad_en,anlam,tur,a,t,a-7*(s-1),1,1,s,s,1,'false' FROM ayet JOIN sure ON s=1+(a>7) ORDER BY a;
PRAGMA user_version = 1;
