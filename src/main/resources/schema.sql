-- Schéma školní databáze v rozsahu, který čte databaze.Data

CREATE TABLE fakulty (
	zkratka varchar(10) PRIMARY KEY
);

CREATE TABLE obory (
	kod varchar(10) PRIMARY KEY,
	nazev varchar(100) NOT NULL,
	fakulta varchar(10) NOT NULL REFERENCES fakulty
);

CREATE TABLE statuty (
	kod varchar(2) PRIMARY KEY,
	nazev varchar(50) NOT NULL
);

-- doporučený ročník a semestr (ZS, LS) předmětu
CREATE TABLE predmety (
	kod varchar(20) PRIMARY KEY,
	fakulta varchar(10) NOT NULL REFERENCES fakulty,
	rocnik integer NOT NULL,
	semestr char(2) NOT NULL
);

-- obory, pro které je předmět určen, a jeho statut v nich
CREATE TABLE predmety_obory (
	predmet varchar(20) REFERENCES predmety,
	obor varchar(10) REFERENCES obory,
	statut varchar(2) NOT NULL REFERENCES statuty,
	PRIMARY KEY (predmet, obor)
);

-- počty studentů zapsaných do předmětu a z nich opakujících v jednotlivých letech
CREATE TABLE zapisy (
	predmet varchar(20) REFERENCES predmety,
	semestr char(2),
	rok integer,
	zapsano integer NOT NULL,
	opakuje integer NOT NULL,
	PRIMARY KEY (predmet, semestr, rok)
);

-- počty studentů oboru v jednotlivých ročnících a letech
CREATE TABLE rocniky (
	obor varchar(10) REFERENCES obory,
	rok integer,
	rocnik integer,
	pocet integer NOT NULL,
	PRIMARY KEY (obor, rok, rocnik)
);
