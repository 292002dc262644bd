// node kuran-sql.mjs NODE_MODULES DIZIN: writes DIZIN/kuran_{arapca,meal}_{tr,en}.sql, every ayah (6236) of
// quran-json (the Arabic text, the tr.diyanet and en.sahih translations, the Turkish surah names) with the juz, manzil,
// page, ruku, hizbQuarter and sajda of quran-meta (Hafs), in the columns the app reads (KuranOkuDAO, MealDAO).
import { readFileSync, writeFileSync } from "node:fs";
import { join } from "node:path";
import { pathToFileURL } from "node:url";

const [moduller, dizin] = process.argv.slice(2);
const meta = await import(pathToFileURL(join(moduller, "quran-meta/dist/hafs.js")));
const { surahNamesEn } = await import(pathToFileURL(join(moduller, "quran-meta/dist/i18n/index.js")));
const kuran = dil => JSON.parse(readFileSync(join(moduller, "quran-json/dist/quran_" + dil + ".json"), "utf8"));
const sureler = { tr: kuran("tr"), en: kuran("en") };

const q = s => "'" + String(s).replaceAll("'", "''") + "'";
// englishName: without apostrophes, as KuranIndirOnetimeWorker writes it; Turkish names as "Fâtiha Sûresi"
const sureAdi = (dil, no) => (dil === "tr" ? sureler.tr[no - 1].translation + " Sûresi" : surahNamesEn[no][0]).replaceAll("'", "");

const sutunlar = "number INTEGER NOT NULL, name TEXT NOT NULL, englishName TEXT NOT NULL, englishNameTranslation TEXT NOT NULL, "
    + "revelationType TEXT NOT NULL, ayetnumber INTEGER NOT NULL, text TEXT NOT NULL, numberInSurah INTEGER NOT NULL, juz INTEGER NOT NULL, "
    + "manzil INTEGER NOT NULL, page INTEGER NOT NULL, ruku INTEGER NOT NULL, hizbQuarter INTEGER NOT NULL, sajda TEXT NOT NULL";
const okundu = ", ayet_okundumu INTEGER NOT NULL, sure_okundumu INTEGER NOT NULL, cuz_okundumu INTEGER NOT NULL";

for (const [veritabani, tablo, arapca] of [["kuran_arapca", "kuran_arapcasi", true], ["kuran_meal", "kuran_meali", false]])
    for (const dil of ["tr", "en"]) {
        const satirlar = [];
        let ayetNo = 0;
        for (const sure of sureler[dil]) {
            const s = meta.getSurahMeta(sure.id);
            for (const ayet of sure.verses) {
                const m = meta.getAyahMeta(++ayetNo);
                if (m.surah !== sure.id || m.ayah !== ayet.id) throw new Error("quran-meta " + m.surah + ":" + m.ayah + " != " + sure.id + ":" + ayet.id);
                satirlar.push("(" + [sure.id, q(s.name), q(sureAdi(dil, sure.id)), q(surahNamesEn[sure.id][1]), q(s.isMeccan ? "Meccan" : "Medinan"),
                    ayetNo, q(arapca ? ayet.text : ayet.translation), ayet.id, m.juz, meta.findManzilByAyahId(ayetNo), m.page, m.ruku,
                    m.rubAlHizbId, q(m.isSajdahAyah)].concat(arapca ? [0, 0, 0] : []).join(",") + ")");
            }
        }
        if (ayetNo !== meta.meta.numAyahs) throw new Error(ayetNo + " ayahs");
        writeFileSync(join(dizin, veritabani + "_" + dil + ".sql"), "CREATE TABLE android_metadata(locale TEXT);\n"
            + "INSERT INTO android_metadata VALUES(" + q(dil === "tr" ? "tr_TR" : "en_US") + ");\n"
            + "CREATE TABLE " + tablo + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + sutunlar + (arapca ? okundu : "") + ");\n"
            + "BEGIN;\nINSERT INTO " + tablo + " (" + (sutunlar + (arapca ? okundu : "")).replace(/ [A-Z][A-Z ]+/g, "")
            + ") VALUES\n" + satirlar.join(",\n") + ";\nCOMMIT;\nPRAGMA user_version = 1;\n");
    }
