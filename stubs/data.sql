-- Náhrada školní databáze (stand-in): ukázková data vymyšlená ručně pro vyzkoušení programu
-- a pro testy. Nejsou to skutečné údaje žádné školy.

INSERT INTO fakulty VALUES ('FAV'), ('FEL');

INSERT INTO obory VALUES
	('INF', 'Informatika', 'FAV'),
	('MAT', 'Matematika', 'FAV'),
	('GEO', 'Geomatika', 'FAV'),
	('ELT', 'Elektrotechnika', 'FEL'),
	('KYB', 'Kybernetika', 'FEL');

INSERT INTO statuty VALUES ('A', 'Povinný'), ('B', 'Povinně volitelný'), ('C', 'Volitelný');

INSERT INTO predmety VALUES
	('KIV/UPG', 'FAV', 1, 'ZS'),
	('KMA/MA1', 'FAV', 1, 'LS'),
	('KIV/OS', 'FAV', 2, 'ZS'),
	('KIV/PT', 'FAV', 2, 'ZS'),
	('KMA/NM', 'FAV', 2, 'ZS'),
	('KIV/DB', 'FAV', 2, 'LS'),
	('KIV/PIA', 'FAV', 3, 'ZS'),
	('KIV/ZSWI', 'FAV', 3, 'LS'),
	('KIV/BIT', 'FAV', 3, 'LS'),
	('KET/ZE', 'FEL', 1, 'ZS'),
	('KEV/EM', 'FEL', 1, 'LS'),
	('KET/TE', 'FEL', 2, 'ZS'),
	('KAE/VS', 'FEL', 2, 'LS'),
	('KKY/SA', 'FEL', 3, 'ZS'),
	('KKY/RT', 'FEL', 3, 'LS');

INSERT INTO predmety_obory VALUES
	('KIV/UPG', 'INF', 'A'),
	('KMA/MA1', 'MAT', 'A'), ('KMA/MA1', 'INF', 'B'),
	('KIV/OS', 'INF', 'A'),
	('KIV/PT', 'INF', 'A'), ('KIV/PT', 'MAT', 'B'),
	('KMA/NM', 'MAT', 'A'), ('KMA/NM', 'GEO', 'C'),
	('KIV/DB', 'INF', 'A'), ('KIV/DB', 'GEO', 'B'),
	('KIV/PIA', 'INF', 'A'),
	('KIV/ZSWI', 'INF', 'A'), ('KIV/ZSWI', 'MAT', 'B'),
	('KIV/BIT', 'INF', 'C'),
	('KET/ZE', 'ELT', 'A'),
	('KEV/EM', 'ELT', 'A'), ('KEV/EM', 'KYB', 'B'),
	('KET/TE', 'ELT', 'A'),
	('KAE/VS', 'ELT', 'A'), ('KAE/VS', 'KYB', 'A'),
	('KKY/SA', 'KYB', 'A'),
	('KKY/RT', 'KYB', 'A'), ('KKY/RT', 'ELT', 'C');

-- předmět, semestr, rok, zapsaní, z nich opakující
INSERT INTO zapisy VALUES
	('KIV/UPG', 'ZS', 2021, 60, 6), ('KIV/UPG', 'ZS', 2022, 75, 15), ('KIV/UPG', 'ZS', 2023, 60, 6),
	('KIV/UPG', 'ZS', 2024, 75, 15), ('KIV/UPG', 'ZS', 2025, 75, 15),
	('KMA/MA1', 'LS', 2020, 150, 20), ('KMA/MA1', 'LS', 2021, 160, 25), ('KMA/MA1', 'LS', 2022, 190, 30),
	('KMA/MA1', 'LS', 2023, 150, 20), ('KMA/MA1', 'LS', 2024, 200, 35), ('KMA/MA1', 'LS', 2025, 160, 25),
	('KIV/OS', 'ZS', 2020, 70, 7), ('KIV/OS', 'ZS', 2021, 72, 8), ('KIV/OS', 'ZS', 2022, 68, 6),
	('KIV/OS', 'ZS', 2023, 75, 9), ('KIV/OS', 'ZS', 2024, 70, 7), ('KIV/OS', 'ZS', 2025, 80, 10),
	('KIV/PT', 'ZS', 2021, 80, 8), ('KIV/PT', 'ZS', 2022, 80, 8), ('KIV/PT', 'ZS', 2023, 75, 15),
	('KIV/PT', 'ZS', 2024, 80, 16), ('KIV/PT', 'ZS', 2025, 100, 10),
	('KMA/NM', 'ZS', 2021, 60, 5), ('KMA/NM', 'ZS', 2022, 58, 6), ('KMA/NM', 'ZS', 2023, 62, 7),
	('KMA/NM', 'ZS', 2024, 60, 5), ('KMA/NM', 'ZS', 2025, 75, 8),
	('KIV/DB', 'LS', 2021, 90, 9), ('KIV/DB', 'LS', 2022, 95, 10), ('KIV/DB', 'LS', 2023, 100, 12),
	('KIV/DB', 'LS', 2024, 92, 8), ('KIV/DB', 'LS', 2025, 105, 11),
	('KIV/PIA', 'ZS', 2021, 40, 4), ('KIV/PIA', 'ZS', 2022, 42, 3), ('KIV/PIA', 'ZS', 2023, 45, 5),
	('KIV/PIA', 'ZS', 2024, 44, 4), ('KIV/PIA', 'ZS', 2025, 41, 3),
	('KIV/ZSWI', 'LS', 2020, 100, 10), ('KIV/ZSWI', 'LS', 2021, 105, 9), ('KIV/ZSWI', 'LS', 2022, 98, 11),
	('KIV/ZSWI', 'LS', 2023, 102, 8), ('KIV/ZSWI', 'LS', 2024, 95, 10), ('KIV/ZSWI', 'LS', 2025, 110, 12),
	('KIV/BIT', 'LS', 2025, 30, 2),
	('KET/ZE', 'ZS', 2021, 130, 15), ('KET/ZE', 'ZS', 2022, 120, 12), ('KET/ZE', 'ZS', 2023, 140, 18),
	('KET/ZE', 'ZS', 2024, 135, 14), ('KET/ZE', 'ZS', 2025, 128, 13),
	('KEV/EM', 'LS', 2020, 180, 20), ('KEV/EM', 'LS', 2021, 170, 18), ('KEV/EM', 'LS', 2022, 175, 22),
	('KEV/EM', 'LS', 2023, 200, 25), ('KEV/EM', 'LS', 2024, 190, 21), ('KEV/EM', 'LS', 2025, 185, 19),
	('KET/TE', 'ZS', 2021, 100, 10), ('KET/TE', 'ZS', 2022, 95, 9), ('KET/TE', 'ZS', 2023, 105, 12),
	('KET/TE', 'ZS', 2024, 110, 11), ('KET/TE', 'ZS', 2025, 102, 10),
	('KAE/VS', 'LS', 2021, 150, 14), ('KAE/VS', 'LS', 2022, 140, 13), ('KAE/VS', 'LS', 2023, 145, 15),
	('KAE/VS', 'LS', 2024, 160, 16), ('KAE/VS', 'LS', 2025, 155, 12),
	('KKY/SA', 'ZS', 2021, 35, 3), ('KKY/SA', 'ZS', 2022, 38, 4), ('KKY/SA', 'ZS', 2023, 33, 2),
	('KKY/SA', 'ZS', 2024, 30, 3), ('KKY/SA', 'ZS', 2025, 36, 4),
	('KKY/RT', 'LS', 2020, 110, 9), ('KKY/RT', 'LS', 2021, 115, 11), ('KKY/RT', 'LS', 2022, 105, 8),
	('KKY/RT', 'LS', 2023, 112, 10), ('KKY/RT', 'LS', 2024, 108, 9), ('KKY/RT', 'LS', 2025, 118, 12);

-- obor, rok, ročník, počet studentů
INSERT INTO rocniky VALUES
	('INF', 2019, 1, 120), ('INF', 2020, 1, 120), ('INF', 2021, 1, 120), ('INF', 2022, 1, 150),
	('INF', 2023, 1, 120), ('INF', 2024, 1, 150), ('INF', 2025, 1, 125),
	('INF', 2019, 2, 90), ('INF', 2020, 2, 90), ('INF', 2021, 2, 90), ('INF', 2022, 2, 90),
	('INF', 2023, 2, 90), ('INF', 2024, 2, 90), ('INF', 2025, 2, 100),
	('INF', 2019, 3, 72), ('INF', 2020, 3, 72), ('INF', 2021, 3, 72), ('INF', 2022, 3, 72),
	('INF', 2023, 3, 72), ('INF', 2024, 3, 72), ('INF', 2025, 3, 70),
	('MAT', 2019, 1, 80), ('MAT', 2020, 1, 80), ('MAT', 2021, 1, 80), ('MAT', 2022, 1, 100),
	('MAT', 2023, 1, 80), ('MAT', 2024, 1, 100), ('MAT', 2025, 1, 85),
	('MAT', 2019, 2, 70), ('MAT', 2020, 2, 70), ('MAT', 2021, 2, 70), ('MAT', 2022, 2, 70),
	('MAT', 2023, 2, 60), ('MAT', 2024, 2, 70), ('MAT', 2025, 2, 100),
	('MAT', 2019, 3, 60), ('MAT', 2020, 3, 60), ('MAT', 2021, 3, 55), ('MAT', 2022, 3, 60),
	('MAT', 2023, 3, 50), ('MAT', 2024, 3, 55), ('MAT', 2025, 3, 60),
	('GEO', 2019, 1, 40), ('GEO', 2020, 1, 45), ('GEO', 2021, 1, 40), ('GEO', 2022, 1, 50),
	('GEO', 2023, 1, 45), ('GEO', 2024, 1, 40), ('GEO', 2025, 1, 42),
	('GEO', 2019, 2, 35), ('GEO', 2020, 2, 30), ('GEO', 2021, 2, 35), ('GEO', 2022, 2, 30),
	('GEO', 2023, 2, 40), ('GEO', 2024, 2, 35), ('GEO', 2025, 2, 33),
	('GEO', 2019, 3, 30), ('GEO', 2020, 3, 30), ('GEO', 2021, 3, 25), ('GEO', 2022, 3, 30),
	('GEO', 2023, 3, 25), ('GEO', 2024, 3, 30), ('GEO', 2025, 3, 28),
	('ELT', 2019, 1, 150), ('ELT', 2020, 1, 160), ('ELT', 2021, 1, 140), ('ELT', 2022, 1, 150),
	('ELT', 2023, 1, 170), ('ELT', 2024, 1, 160), ('ELT', 2025, 1, 155),
	('ELT', 2019, 2, 120), ('ELT', 2020, 2, 115), ('ELT', 2021, 2, 125), ('ELT', 2022, 2, 110),
	('ELT', 2023, 2, 120), ('ELT', 2024, 2, 130), ('ELT', 2025, 2, 125),
	('ELT', 2019, 3, 100), ('ELT', 2020, 3, 105), ('ELT', 2021, 3, 100), ('ELT', 2022, 3, 110),
	('ELT', 2023, 3, 95), ('ELT', 2024, 3, 100), ('ELT', 2025, 3, 108),
	('KYB', 2019, 1, 60), ('KYB', 2020, 1, 70), ('KYB', 2021, 1, 65), ('KYB', 2022, 1, 60),
	('KYB', 2023, 1, 75), ('KYB', 2024, 1, 70), ('KYB', 2025, 1, 66),
	('KYB', 2019, 2, 50), ('KYB', 2020, 2, 45), ('KYB', 2021, 2, 55), ('KYB', 2022, 2, 50),
	('KYB', 2023, 2, 45), ('KYB', 2024, 2, 60), ('KYB', 2025, 2, 52),
	('KYB', 2019, 3, 40), ('KYB', 2020, 3, 45), ('KYB', 2021, 3, 40), ('KYB', 2022, 3, 45),
	('KYB', 2023, 3, 40), ('KYB', 2024, 3, 35), ('KYB', 2025, 3, 44);
