-- Tables of the groupware database GWDB (the MariaDB stand-in for the SQL Server database the
-- servlets were written for). Column order is the order of the positional inserts in
-- PandaSoft*DBManager. Loaded by .ci/start-mariadb.sh.

CREATE TABLE Official (
  id varchar(50) NOT NULL PRIMARY KEY,
  password varchar(50),
  residentRegistrationNum varchar(50),
  firstName varchar(50),
  familyName varchar(50),
  sex int,
  age int,
  address varchar(255),
  zipCode varchar(20),
  phoneNumber varchar(50),
  email varchar(100),
  personalPhone varchar(50),
  weightWork varchar(255),
  department varchar(100),
  team varchar(100),
  orders varchar(50),
  enterCompanyDay datetime,
  homePhoneNumber varchar(50),
  faxNumber varchar(50),
  others text,
  userKind int,
  imagePath varchar(255)
);

CREATE TABLE Department (
  name varchar(100) NOT NULL PRIMARY KEY,
  weightWork varchar(255),
  phoneNumber varchar(50),
  faxNumber varchar(50),
  webURL varchar(255),
  departmentExplain text
);

CREATE TABLE Team (
  name varchar(100) NOT NULL,
  upDepartment varchar(100) NOT NULL,
  weightWork varchar(255),
  webURL varchar(255),
  developField varchar(255),
  teamExplain text,
  PRIMARY KEY (name, upDepartment)
);

CREATE TABLE BBSList (
  TeamID varchar(100),
  BBSBoardName varchar(255),
  author varchar(100),
  email varchar(100),
  title varchar(255),
  itemType varchar(50),
  content text,
  attachedFile varchar(1000),
  bbsdate date,
  viewCount int,
  reference int,
  step int,
  lev int,
  num int NOT NULL AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE BBSDocumentState (
  id varchar(50),
  num int
);

CREATE TABLE BBSOptionProperty (
  ID varchar(50) NOT NULL PRIMARY KEY,
  FirstBoard varchar(255),
  Period int,
  SortMethod varchar(50),
  numOfItemsInPage int,
  title varchar(255),
  author varchar(255),
  content varchar(255)
);

CREATE TABLE BBSBoardName (
  Team varchar(100),
  Department varchar(100),
  BoardName varchar(255)
);

CREATE TABLE club (
  id varchar(50),
  name varchar(100),
  memeberName varchar(100)
);

CREATE TABLE EDAdocument (
  docID varchar(100) NOT NULL PRIMARY KEY,
  initDay datetime,
  initPersonID varchar(100),
  conditionCode varchar(50),
  title varchar(255),
  comment text,
  docCount int
);

CREATE TABLE EDApath (
  docID varchar(100),
  personID varchar(100),
  sequence int,
  conditionCode varchar(50),
  description text,
  type int,
  workDate varchar(30)
);

CREATE TABLE EDAfileaccess (
  docID varchar(100),
  fileName varchar(255),
  filePath varchar(255),
  fileSize int
);

CREATE TABLE EDAlist (
  docID varchar(100),
  personID varchar(100),
  listID varchar(50),
  visited varchar(10)
);

CREATE TABLE EDAOption (
  personID varchar(100) NOT NULL PRIMARY KEY,
  ingBoxSort varchar(50),
  ingSortMethod varchar(10),
  completeBoxSort varchar(50),
  completeSortMethod varchar(10),
  rejectBoxSort varchar(50),
  rejectSortMethod varchar(10),
  publicBoxSort varchar(50),
  publicSortMethod varchar(10),
  defaultPath varchar(255),
  numOfItem int
);

CREATE TABLE EDAStorepath (
  owner varchar(100),
  courseName int,
  personID varchar(100),
  sequence int,
  type int
);
